package com.garsavex.demo

import dagger.hilt.android.HiltAndroidApp

/**
 * Extends the Hilt-generated base class, which creates the application component.
 */
@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {

}
