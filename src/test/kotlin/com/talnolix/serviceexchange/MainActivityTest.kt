/*
 * Drives the main activity through Robolectric to check its screens, navigation and banner against
 * the in-process Firebase classes that the tests share with the app. Each test calls launch, and
 * sometimes signIn first; it then acts through click, back and idle and checks nav, Toasts and the
 * intents the activity starts. Google sign-in is simulated by returning a crafted result Intent to
 * the activity's pending request. The banner test writes ads into db and advances the clock by
 * minutes to watch the rotation and the rereads.
 */
package com.talnolix.serviceexchange

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talnolix.serviceexchange.fragments.MenuFragment
import com.talnolix.serviceexchange.model.Ads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class MainActivityTest : AppTest() {
    private fun googleResult(idToken: String?) = Intent().putExtra(
        "googleSignInAccount",
        GoogleSignInAccount.zaa("1", idToken, "ivan@mail.example", null, null, null, null, Long.MAX_VALUE, "1", emptySet<Scope>())
    )

    // Taps the sign-in button and answers the Google sign-in intent as Android would.
    private fun signInWithGoogle(resultCode: Int, data: Intent?) {
        click(R.id.sign_in_btn)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Passing started.intent back lets Robolectric match the result to the request code of the
        // pending activity-for-result call.
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        idle()
    }

    @Test
    fun startOpensSignInThroughTheDaggerTree() {
        launch()
        assertEquals(R.id.auth_fragment, nav.currentDestination!!.id)
        assertEquals(listOf("[Войти через Google]"), screenText(view(R.id.nav_host_fragment)))
        // These checks show that the Hilt-generated components back the application and the
        // activity.
        assertTrue((activity.application as App).generatedComponent() is App_HiltComponents.SingletonC)
        assertTrue(activity.generatedComponent() is App_HiltComponents.ActivityC)
    }

    @Test
    fun googleSignInOpensTheMenu() {
        launch()
        signInWithGoogle(Activity.RESULT_OK, googleResult("google-id-token"))
        assertEquals(R.id.menu_fragment, nav.currentDestination!!.id)
        assertTrue((fragment as MenuFragment).generatedComponent() is App_HiltComponents.FragmentC)
        val uid = Firebase.auth.currentUser!!.uid
        // the same Google account signs in as the same user
        Firebase.auth.currentUser = null
        signIn("google-id-token")
        assertEquals(uid, Firebase.auth.currentUser!!.uid)
    }

    @Test
    fun refusedOrFailedSignInStaysOnTheSignInScreen() {
        launch()
        signInWithGoogle(Activity.RESULT_OK, googleResult(null))
        assertEquals("Signed in failure!", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.auth_fragment, nav.currentDestination!!.id)

        // Without this reset, the failure Toast from the first attempt would still be the latest
        // one, and the null check below would fail.
        ShadowToast.reset()
        signInWithGoogle(Activity.RESULT_CANCELED, null)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(Firebase.auth.currentUser)
        assertEquals(R.id.auth_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun menuButtonsOpenTheirScreensAndFeedbackMail() {
        signIn()
        launch()
        assertEquals(R.id.menu_fragment, nav.currentDestination!!.id)
        click(R.id.worker_btn)
        assertEquals(R.id.executor_fragment, nav.currentDestination!!.id)
        back()
        click(R.id.client_btn)
        assertEquals(R.id.find_fragment, nav.currentDestination!!.id)
        back()

        click(R.id.feedback_btn)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("Новкъост - Обратная связь", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // with no mail app, the tap does nothing
        shadowOf(activity.application).checkActivities(true)
        click(R.id.feedback_btn)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backPopsOrMovesTheTaskBack() {
        signIn()
        launch()
        click(R.id.client_btn)
        back()
        assertEquals(R.id.menu_fragment, nav.currentDestination!!.id)
        // at the first screen the activity is not finished
        back()
        assertEquals(R.id.menu_fragment, nav.currentDestination!!.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bannerShowsEachAdForAMinuteThenReadsTheAdsAgain() {
        // Children are kept in a TreeMap, so they are read in key order "0" then "1", which fixes
        // which ad shows first.
        db.child("ads/0").setValue(Ads("file:///first.png", "https://first.example"))
        db.child("ads/1").setValue(Ads("file:///second.png", "https://second.example"))
        launch()
        val banner = view<View>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        assertEquals("https://first.example", shadowOf(activity).nextStartedActivity.dataString)
        idle(Duration.ofMinutes(1))
        banner.performClick()
        assertEquals("https://second.example", shadowOf(activity).nextStartedActivity.dataString)

        // Writing null removes the node, and any parent left empty goes with it, so the next read
        // finds no ads.
        db.child("ads").setValue(null)
        idle(Duration.ofMinutes(1))
        assertEquals(View.GONE, banner.visibility)
        // The new ad is written while the banner is hidden; the test expects it to show only after
        // the next minute's reread.
        db.child("ads/0").setValue(Ads("file:///third.png", "https://third.example"))
        idle(Duration.ofMinutes(1))
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        assertEquals("https://third.example", shadowOf(activity).nextStartedActivity.dataString)
    }
}
