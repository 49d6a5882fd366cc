package com.talnolix.serviceexchange

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: launches the app in Robolectric and prints its first screen. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = launchApp().get()
        println("${activity.title}\n" + screenText(activity.window.decorView).joinToString("\n"))
    }
}
