/*
 * Hilt application entry point; the generated base class sets up the singleton component.
 */
package com.garsavex.demo

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MainApplication : Hilt_MainApplication() {

}
