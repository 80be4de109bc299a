/*
 * Turns a QR code flow step into its screen state; front and back scans get the same localized
 * title and instruction, and any other step throws IllegalArgumentException, so callers may pass
 * only the two QR steps.
 */
package com.garsavex.sdk.internal

internal class QrCodeStateMapper (private val strings: LocalizedStrings) {

        fun toQrCodeState(flowStep: InflowStep) =
            when (flowStep) {
                InflowStep.SCAN_QRCODE_FRONT -> QrCodeState(
                    title = strings.qrCodeTitle(),
                    instruction = strings.qrCodeInstruction()
                )
                InflowStep.SCAN_QRCODE_BACK -> QrCodeState(
                    title = strings.qrCodeTitle(),
                    instruction = strings.qrCodeInstruction()
                )
                else -> throw IllegalArgumentException("Unexpected QR code step!")
            }
    }
