/*
 * Reads and writes the two QrScanFailureReason values as lowercase JSON strings, mapping JSON null
 * to Kotlin null in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * JSON adapter for [QrScanFailed.QrScanFailureReason].
 * Serializes as a plain string.
 */
internal class QrScanFailedReasonJsonAdapter: NamedJsonAdapter<QrScanFailed.QrScanFailureReason>("KotshiJsonAdapter(QrScanFailed.Reason)") {
    // Option indexes match the when branches in fromJson: 0 is timeout, 1 is error.
    private val options = JsonReader.Options.of("timeout", "error")

    @Suppress("CascadeIf", "IfThenToElvis")
    override fun fromJson(reader: JsonReader): QrScanFailed.QrScanFailureReason? {
        // selectString returns -1 for any other string without consuming it, so nextString in the
        // error message can still read the rejected value.
        return if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<QrScanFailed.QrScanFailureReason>() else when (reader.selectString(options)) {
            0 -> QrScanFailed.QrScanFailureReason.TIMEOUT
            1 -> QrScanFailed.QrScanFailureReason.ERROR
            else -> throw JsonDataException("Expected one of [timeout, error] but was ${reader.nextString()} at path ${reader.getPath()}")
        }

    }

    override fun toJson(writer: JsonWriter, value: QrScanFailed.QrScanFailureReason?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        when (value) {
            QrScanFailed.QrScanFailureReason.TIMEOUT -> writer.value("timeout")
            QrScanFailed.QrScanFailureReason.ERROR -> writer.value("error")
        }
    }
}
