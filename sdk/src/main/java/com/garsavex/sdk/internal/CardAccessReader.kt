/*
 * Picks the authentication protocol for an NFC document chip. It selects the master file, then
 * reads and parses the EF.CardAccess file. If parsing yields any PaceInfo entries, PACE is used
 * with the first entry; otherwise it falls back to BAC. Errors from selecting or reading are only
 * logged, so a failing chip ends up on BAC. Each call to authenticate sends one analytics event
 * naming the chosen type.
 */
package com.garsavex.sdk.internal

internal class CardAccessReader(
    private val chip: CardChannel,
    private val reader: CardFileReader,
    private val chunkSize: Int,
    private val analytics: Analytics,
    private val cardAccessFactory: (ByteArray) -> ItemsProvider<PaceInfo> = { fileBytes ->
        CardAccessPaceParser(fileBytes, analytics)
    },

) : Marker2 {
    private val log = Logger.create(Marker2::class.java.simpleName)
    // Lazy, so the BAC handler is built only the first time BAC is chosen and is then reused.
    val bacHandler by lazy { BacProtocol(CipherProvider) }

    // Returns null when the read gives null, gives an empty array or throws. Exceptions from the
    // parser factory are caught here as well, because it runs inside the try.
    private fun readCardAccessFile(): ItemsProvider<PaceInfo>? {
        try {
            val cardAccessFileBytes = reader.readFile(
                chip = chip,
                fileIdMsb = 0x01,
                fileIdLsb = 0x1C,
                fileName = "EF.CardAccess",
                chunkSize = chunkSize,
                probeTlvLen = false
            )
            return if (cardAccessFileBytes != null && cardAccessFileBytes.isNotEmpty()) {
                log.info("Successfully read EF.CardAccess file")
                cardAccessFactory(cardAccessFileBytes)
            } else {
                log.info("EF.CardAccess file is empty")
                null
            }
        } catch (e: Exception) {
            log.error("Error reading EF.CardAccess file: ${e.message}", e)
        }
        return null
    }

    // The outcome is only logged. A failed select does not stop authenticate from going on to read
    // the file.
    private fun selectMasterFile() {
        try {
            val reply = chip.transmit(selectMasterFileCommand)
            val isDefaultFileSelected = reply.isSuccess
            log.debug("Selecting master file succeeded: $isDefaultFileSelected")
        } catch (e: Exception) {
            log.info("Error selecting master file: ${e.message}", e)
        }
    }

    fun authenticate(): NfcChipAuthenticator {
        selectMasterFile()

        val cardAccessFileParser = readCardAccessFile()
        val publicKeys = cardAccessFileParser?.items

        // A parser that returns no entries also falls back to BAC.
        return if (cardAccessFileParser == null || publicKeys.isNullOrEmpty()) {
            sendEvent(analytics, NfcAuth.create(NfcAuth.NfcAuthType.BAC))
            return bacHandler
        } else {
            sendEvent(analytics, NfcAuth.create(NfcAuth.NfcAuthType.PACE))
            return PaceProtocol(
                cardAccessFileParser,
                CipherProvider,
                PaceKeyOperationsImpl(
                    paceInfo = publicKeys.first(),
                    keyProvider = EcdhKeyProvider()
                )
            )
        }
    }
}
