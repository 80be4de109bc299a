package com.garsavex.sdk.internal

/** The document's QR code as the flow checks it: its text is the document number sent to the server. */
internal class QrCode(private val text: String) {
    fun value(): String = text
}

/** Reads the scanned QR text; a blank text holds no code. */
internal class QrCodeDecoder {
    fun decode(data: String): QrCode? = data.trim().takeIf { it.isNotEmpty() }?.let(::QrCode)
}
