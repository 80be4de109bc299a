/*
 * Parameterless singleton analytics event for the take-picture click on the passport signature
 * screen.
 */
package com.garsavex.sdk.internal

internal object PassportSignatureTakePictureClickedEvent : BaseEvent("passport_signature_screen_take_picture_clicked")
