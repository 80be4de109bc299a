/*
 * Categories used to tag logged errors, each with a human-readable display name. In this code,
 * flow failures are logged as NETWORK and a missing step list is logged as NAVIGATION.
 */
package com.garsavex.sdk.internal

enum class ErrorCategory(val displayName: String) {
    AUDIO("Audio"),
    BARCODE("Barcode"),
    BRANDING("Branding"),
    BROWSER_ID("Browser ID"),
    CAMERA("Camera"),
    DETECTION("Detection"),
    FILE_PICKER("File Picker"),
    FILE_STORAGE("File Storage"),
    INFLOW("Inflow"),
    LEAVE_USER_WAITING("Leave User Waiting"),
    NAVIGATION("Navigation"),
    NETWORK("Network"),
    NFC("NFC"),
    PERMISSIONS("Permissions"),
    PHOTO("Photo"),
    RESUBMISSION("Resubmission"),
    TRANSLATION("Translation"),
    UI("UI"),
    VIDEO("Video"),
    QR_CODE("QR Code")
}
