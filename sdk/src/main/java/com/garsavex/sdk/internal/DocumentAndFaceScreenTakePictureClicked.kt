/*
 * Defines an analytics event for the document-and-face screen's take-picture tap.
 */
package com.garsavex.sdk.internal

object DocumentAndFaceScreenTakePictureClicked : BaseEvent(
    "document_and_face_screen_take_picture_clicked"
)
