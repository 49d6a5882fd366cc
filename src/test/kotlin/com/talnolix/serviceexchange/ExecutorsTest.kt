/*
 * Drives the running app through the executor features: listing executors on the menu and after a
 * search, the search and executor forms, the buttons on an executor's card, and the query
 * navigation argument. Each test writes executors into the database, signs in and launches through
 * AppTest. It then clicks, types and idles, and checks what the screens, shared preferences,
 * started intents and database hold. Several tests go back or recreate the activity before a
 * database read or write completes, then check the screen or database afterwards.
 */
package com.talnolix.serviceexchange

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talnolix.serviceexchange.adapters.ExecutorsAdapter
import com.talnolix.serviceexchange.config.allWorks
import com.talnolix.serviceexchange.databinding.ItemExecutorBinding
import com.talnolix.serviceexchange.fragments.ExecutorFragment
import com.talnolix.serviceexchange.fragments.ExecutorListFragmentArgs
import com.talnolix.serviceexchange.fragments.FindFragmentDirections
import com.talnolix.serviceexchange.model.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

class ExecutorsTest : AppTest() {
    /**
     * Sphere, type, service and city joined by semicolons. This is the order of the first four
     * entries of fields, and the same form as the query argument and an executor's workString.
     */
    private val work = "Авто;Услуги;Шиномонтаж;Назрань"
    /**
     * The executor form's work and contact inputs; the first four are also the search form's
     * inputs.
     */
    private val fields = listOf(
        R.id.sphere_input, R.id.type_input, R.id.service_input, R.id.city_input,
        R.id.name_input, R.id.time_input, R.id.address_input, R.id.phone_input
    )

    /**
     * Favourites are read back from this preference file as booleans keyed by executor name.
     */
    private fun prefs() = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /**
     * Names in adapter order, so the assertions check both which executors are shown and in what
     * order.
     */
    private fun listed() = (view<RecyclerView>(R.id.recycler).adapter as ExecutorsAdapter).items.map { it.name }

    /**
     * The success listener runs only while idle drains the main looper, so the result is read
     * after idle. Null means the read had not succeeded or found nothing under this user's id.
     */
    private fun stored(): Executor? {
        var executor: Executor? = null
        db.child("executors").child(Firebase.auth.currentUser!!.uid).get()
            .addOnSuccessListener { executor = it.getValue(Executor::class.java) }
        idle()
        return executor
    }

    private fun openSearch(work: String) {
        click(R.id.client_btn)
        (fields.take(4) zip work.split(";")).forEach { (id, value) -> type(id, value) }
        click(R.id.find_btn)
    }

    /**
     * The number of entries the service dropdown offers, compared with the services allWorks lists
     * for the chosen sphere and type.
     */
    private fun serviceChoices() = (view<TextInputLayout>(R.id.service_input).editText as AutoCompleteTextView).adapter.count

    @Test
    fun menuListsEnabledExecutorsFavouritesFirst() {
        db.child("executors/a").setValue(Executor(name = "Alpha"))
        // Beta is disabled, so only Alpha and Gamma are expected.
        db.child("executors/b").setValue(Executor(name = "Beta", enabled = false))
        db.child("executors/c").setValue(Executor(name = "Gamma"))
        signIn()
        launch()
        // The favourite is stored after launch, so the menu is left and entered again before the
        // first check.
        prefs().edit().putBoolean("Gamma", true).commit()
        click(R.id.worker_btn)
        back()
        assertEquals(listOf("Gamma", "Alpha"), listed())
        // a rotation while the menu's read is under way
        click(R.id.worker_btn)
        // pressBackAtOnce returns to the menu without idling, so recreate happens before the
        // menu's listing settles; the list after rotation must match the one before it.
        pressBackAtOnce()
        recreate()
        assertEquals(listOf("Gamma", "Alpha"), listed())
    }

    @Test
    fun searchFormBuildsTheQueryOnlyWhenAllFourAreChosen() {
        signIn()
        launch()
        click(R.id.client_btn)
        assertFalse(view<View>(R.id.find_btn).isEnabled)
        type(R.id.sphere_input, "Авто")
        type(R.id.type_input, "Услуги")
        // Choosing sphere and type fills the service dropdown with the allWorks entries for that
        // pair.
        assertEquals(allWorks["Авто"]!!["Услуги"]!!.size, serviceChoices())
        type(R.id.city_input, "Назрань")
        assertFalse(view<View>(R.id.find_btn).isEnabled)
        // the service chosen last enables the button too
        type(R.id.service_input, "Шиномонтаж")
        assertTrue(view<View>(R.id.find_btn).isEnabled)
        click(R.id.find_btn)
        assertEquals(R.id.executor_list_fragment, nav.currentDestination!!.id)
        assertEquals(work, nav.currentBackStackEntry!!.arguments!!.getString("query"))
    }

    @Test
    fun searchListsEnabledExactMatchesFavouritesFirstAndGoesBack() {
        db.child("executors/a").setValue(Executor(name = "Alpha", workString = work))
        db.child("executors/b").setValue(Executor(name = "Beta", workString = work, enabled = false))
        // Gamma's workString ends with an extra semicolon, so it does not equal the query and is
        // left out, like the disabled Beta. Delta is a favourite and comes before Alpha.
        db.child("executors/c").setValue(Executor(name = "Gamma", workString = "$work;"))
        db.child("executors/d").setValue(Executor(name = "Delta", workString = work))
        signIn()
        launch()
        prefs().edit().putBoolean("Delta", true).commit()
        openSearch(work)
        assertEquals(listOf("Delta", "Alpha"), listed())
        clickToolbarArrow()
        assertEquals(R.id.find_fragment, nav.currentDestination!!.id)
        // back before the list's read completes
        view<View>(R.id.find_btn).performClick()
        pressBackAtOnce()
        idle()
        assertEquals(R.id.find_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun executorCardShowsTheExecutorAndItsButtonsWork() {
        db.child("executors/a").setValue(
            Executor("Alpha", "", "9-18", "Назрань, ул. Мира 1", work, "+7 (900) 123-45-67", "alpha")
        )
        db.child("executors/b").setValue(Executor(name = "Beta", workString = work))
        signIn()
        launch()
        openSearch(work)
        val rows = view<RecyclerView>(R.id.recycler)
        val alpha = ItemExecutorBinding.bind(rows.getChildAt(0)!!)
        assertEquals(
            listOf("Alpha", "Часы работы: 9-18", "Адрес: Назрань, ул. Мира 1", "[Позвонить]", "[Telegram]"),
            screenText(alpha.root)
        )
        // Beta is built without a telegram value, so its row hides the Telegram button.
        assertFalse(ItemExecutorBinding.bind(rows.getChildAt(1)!!).textBtn.isShown)

        val star = alpha.favImage
        assertEquals(R.drawable.ic_fav_border, shadowOf(star.drawable).createdFromResId)
        star.performClick()
        assertTrue(prefs().getBoolean("Alpha", false))
        assertEquals(R.drawable.ic_fav, shadowOf(star.drawable).createdFromResId)
        star.performClick()
        assertFalse(prefs().getBoolean("Alpha", true))
        assertEquals(R.drawable.ic_fav_border, shadowOf(star.drawable).createdFromResId)

        alpha.callBtn.performClick()
        val dial = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the digits of "+7 (900) 123-45-67" remain in the dial URI, giving 79001234567.
        assertEquals("tel:79001234567", dial.dataString)
        alpha.textBtn.performClick()
        assertEquals("tg://resolve?domain=alpha", shadowOf(activity.application).nextStartedActivity.dataString)
        // without Telegram the web link opens
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/alpha"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // With checking on, starting an intent that no activity resolves throws. So the tg link,
        // which has no handler, gives way to the web link registered above.
        shadowOf(activity.application).checkActivities(true)
        alpha.textBtn.performClick()
        assertEquals("https://t.me/alpha", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    @Test
    fun newExecutorFillsTheFormAndSavesWithALogo() {
        signIn()
        launch()
        // back before the stored card is read
        view<View>(R.id.worker_btn).performClick()
        pressBackAtOnce()
        idle()
        click(R.id.worker_btn)
        assertTrue(fields.all { text(it).isEmpty() })
        // Eight values for the eight fields: the four parts of work, then name, hours, address and
        // phone.
        val values = work.split(";") + listOf("Alpha", "9-18", "Назрань", "+7 900 123-45-67")
        // the service typed last enables the button too
        (fields zip values).sortedBy { it.first == R.id.service_input }.forEach { (id, value) ->
            assertFalse(view<View>(R.id.save_btn).isEnabled)
            // sortedBy puts false before true and keeps the rest in order, so only the service
            // pair moves to the end. The save button must stay disabled through the first seven
            // values.
            type(id, value)
        }
        assertTrue(view<View>(R.id.save_btn).isEnabled)
        // This link is stored as the bare handle "alpha", as the saved card below shows.
        type(R.id.telegram_input, "https://t.me/alpha")

        val logo = File.createTempFile("logo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        click(R.id.set_image_btn)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("image/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Answers the pending request with the temporary file, as if the user had picked it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        click(R.id.save_btn)
        assertEquals("Сохранено!", ShadowToast.getTextOfLatestToast())
        val saved = stored()!!
        // saved.image is taken from the result itself, since its URL is not known in advance;
        // enabled defaults to true.
        assertEquals(Executor("Alpha", saved.image, "9-18", "Назрань", work, "+7 900 123-45-67", "alpha", true), saved)
        assertEquals(listOf<Byte>(1, 2, 3), URL(saved.image).readBytes().toList())

        // the saved card is listed on the menu, found by the search and read back by the form
        back()
        assertEquals(listOf("Alpha"), listed())
        openSearch(work)
        assertEquals(listOf("Alpha"), listed())
        // From the result list, two backs pass the search form and return to the menu.
        repeat(2) { back() }
        click(R.id.worker_btn)
        assertEquals("alpha", text(R.id.telegram_input))
    }

    @Test
    fun storedCardPrefillsTheFormAndKeepsItsLogo() {
        signIn()
        val uid = Firebase.auth.currentUser!!.uid
        db.child("executors").child(uid).setValue(
            Executor("Alpha", "file:///logo.png", "9-18", "Назрань", work, "89001234567", "alpha", false)
        )
        launch()
        click(R.id.worker_btn)
        // The form shows the stored values unchanged, including the phone in its stored form.
        assertEquals(work.split(";") + listOf("Alpha", "9-18", "Назрань", "89001234567", "alpha"),
            (fields + R.id.telegram_input).map { text(it) })
        assertEquals(allWorks["Авто"]!!["Услуги"]!!.size, serviceChoices())
        assertFalse((fragment as ExecutorFragment).binding.switchEnabled.isChecked)
        type(R.id.phone_input, "")
        assertFalse(view<View>(R.id.save_btn).isEnabled)
        type(R.id.phone_input, "@not-a-link")
        type(R.id.telegram_input, "@alpha_bot")
        // saved, then left before the write completes
        view<View>(R.id.save_btn).performClick()
        pressBackAtOnce()
        idle()
        // The write still lands after leaving. The phone "@not-a-link" is stored as typed, the
        // telegram loses its leading @, and the image and disabled state are kept from the stored
        // card.
        assertEquals(Executor("Alpha", "file:///logo.png", "9-18", "Назрань", work, "@not-a-link", "alpha_bot", false), stored())
    }

    @Test
    fun queryArgumentTravelsAndRejectsNull() {
        val directions = FindFragmentDirections.startExecutorListFragment(work)
        assertEquals(R.id.start_executor_list_fragment, directions.actionId)
        assertEquals(work, ExecutorListFragmentArgs.fromBundle(directions.arguments).query)
        // A missing query defaults to the empty string, both from a Bundle and from a
        // SavedStateHandle.
        assertEquals("", ExecutorListFragmentArgs.fromBundle(Bundle()).query)
        assertEquals("", ExecutorListFragmentArgs.fromSavedStateHandle(SavedStateHandle()).query)
        val nullQuery = Bundle().apply { putString("query", null) }
        // An explicit null is rejected rather than defaulted.
        assertThrows(IllegalArgumentException::class.java) { ExecutorListFragmentArgs.fromBundle(nullQuery) }
        assertThrows(IllegalArgumentException::class.java) {
            ExecutorListFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("query" to null)))
        }
    }
}
