package com.talnolix.serviceexchange

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the app as Android does: Robolectric creates App from the manifest, then the launcher activity. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activity, intent).setup().also { idle() }
}

/** Runs what the main thread has due, plus the frames and tasks of the next few milliseconds. */
fun idle(duration: Duration = Duration.ofMillis(50)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

/** The visible texts of a screen, buttons in brackets and inputs by their hints, in layout order. */
fun screenText(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextInputLayout -> listOf("${view.hint}: ${view.editText!!.text}")
    view is Button -> listOf("[${view.text}]")
    view is TextView -> listOfNotNull(view.text.toString().ifEmpty { null })
    view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
    else -> emptyList()
}

/** The running app for a test, with the Firebase stand-ins emptied and no one signed in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var controller: ActivityController<Activity>
    val activity get() = controller.get() as MainActivity

    val db: DatabaseReference get() = Firebase.database.reference

    val nav get() = activity.findNavController(R.id.nav_host_fragment)

    val screens get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager

    val fragment: Fragment get() = screens.primaryNavigationFragment!!

    @Before
    fun emptyStandIns() {
        db.setValue(null)
        Firebase.auth.currentUser = null
    }

    fun signIn(token: String = "user-token") =
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(token, null))

    fun launch() {
        controller = launchApp()
    }

    /** Recreates the activity, as a rotation does. */
    fun recreate() {
        controller.recreate()
        idle()
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Completes the screen change under way, then goes back before the main thread runs anything else, such as a read's result. */
    fun pressBackAtOnce() {
        screens.executePendingTransactions()
        activity.onBackPressedDispatcher.onBackPressed()
        screens.executePendingTransactions()
    }

    fun type(id: Int, text: String) {
        view<TextInputLayout>(id).editText!!.setText(text)
        idle()
    }

    fun text(id: Int) = view<TextInputLayout>(id).editText!!.text.toString()

    fun clickToolbarArrow() {
        val toolbar = view<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }
}
