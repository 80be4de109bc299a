/*
 * Singleton BaseEvent carrying the fixed name for the Poa screen take-picture click.
 */
package com.garsavex.sdk.internal

internal object PoaScreenTakePictureClicked : BaseEvent("poa_screen_take_picture_clicked")
