package com.talnolix.serviceexchange

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper

/** Starts the app as Android does: Robolectric creates App from the manifest, then the launcher activity starts. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activity, intent).setup().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The visible texts of a screen, buttons in brackets and inputs by their hints, in layout order. */
fun screenText(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextInputLayout -> listOf("${view.hint}: ${view.editText!!.text}")
    view is Button -> listOf("[${view.text}]")
    view is TextView -> listOfNotNull(view.text.toString().ifEmpty { null })
    view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
    else -> emptyList()
}
