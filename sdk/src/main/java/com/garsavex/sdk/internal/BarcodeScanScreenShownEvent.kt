/*
 * Singleton analytics event with the fixed name barcode_scan_screen_shown.
 */
package com.garsavex.sdk.internal

internal object BarcodeScanScreenShownEvent : BaseEvent(name = "barcode_scan_screen_shown")
