/*
 * Analytics event object recording a take-picture tap on the document front screen.
 */
package com.garsavex.sdk.internal

internal object DocumentFrontTakePictureClicked : BaseEvent("document_front_screen_take_picture_clicked")
