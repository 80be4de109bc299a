package com.garsavex.sdk.internal

sealed class UploadResponse {

    /**
     * Tells whether the response carries no failure details. Only Image can return false.
     */
    abstract fun isEmpty(): Boolean

    data class Image(
        val id: String,
        val metadata: ImageMetadata? = null,
        val mrz: Mrz? = null,
        val detectedDocument: DetectedDocument? = null,
        val specimen: Specimen? = null,
        val failedReasonDetails: List<FailedReasonDetails>? = null
    ) : UploadResponse() {
        /**
         * Counts as empty when the server sent no failure reasons. A null list and an empty list
         * both count, whatever id, mrz or document fields hold.
         */
        override fun isEmpty(): Boolean = failedReasonDetails.isNullOrEmpty()

        data class DetectedDocument(
            val country: String?,
            val type: String?
        )

        data class FailedReasonDetails(
            val name: String?,
            val title: KeyValue?,
            val description: KeyValue?,
            val question: KeyValue?,
            val assets: List<Asset>?
        ) {
            data class KeyValue(
                val key: String?,
                val value: String?
            )

            data class Asset(
                val illustrationUrl: String?,
                val isValid: Boolean?,
                val label: String?
            )
        }

        data class Specimen(
            val capabilities: Capabilities?
        ) {
            data class Capabilities(
                val excludedContexts: List<String>?,
                val barcodes: List<Barcode>?,
                val nfc: Nfc?
            ) {
                data class Barcode(
                    @JsonName(name = "name")
                    val name: BarcodeType,
                    @JsonName(name = "side")
                    val side: BarcodeSide
                )

                enum class BarcodeType {
                    @JsonName(name = "pdf_417")
                    PDF_417,

                    @JsonName(name = "other_2d")
                    OTHER_2D,

                    UNKNOWN
                }

                enum class BarcodeSide {
                    @JsonName(name = "front")
                    FRONT,

                    @JsonName(name = "back")
                    BACK,
                }

                data class Nfc(
                    @JsonName(name = "supported")
                    val supported: Boolean?,
                )
            }
        }
    }

    data class Video(
        val id: String,
        val metadata: VideoMetadata? = null
    ) : UploadResponse() {
        /**
         * A video response has no failure details, so it always reports empty.
         */
        override fun isEmpty(): Boolean = true
    }

    data class Blob(
        @JsonName(name = "id")
        val id: String,
        @JsonName(name = "metadata")
        val metadata: BlobMetadata? = null
    ) : UploadResponse() {
        /**
         * A blob response has no failure details, so it always reports empty.
         */
        override fun isEmpty(): Boolean = true
    }

    data class AddressImage(
        val id: String,
        val metadata: ImageMetadata? = null,
    ) : UploadResponse() {
        /**
         * An address image has no failure details, unlike Image, so it always reports empty.
         */
        override fun isEmpty(): Boolean = true
    }
}
