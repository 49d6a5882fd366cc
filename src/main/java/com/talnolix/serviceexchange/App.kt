/*
 * Application class marked with @HiltAndroidApp so Hilt builds its app-level dependency component.
 */
package com.talnolix.serviceexchange

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
