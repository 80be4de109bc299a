/*
 * Singleton analytics event sent when the document and face instructions screen continues.
 */
package com.garsavex.sdk.internal

internal object DocumentAndFaceInstructionsContinue :
    BarcodeAnalyticsEvent("document_and_face_instructions_screen_continue")
