/*
 * Models the server's reply to an upload as a closed set of variants: image, video, blob and
 * address image. Each variant says through isEmpty whether it carries feedback, and
 * hasInflowFeedback is just the negation of that. As a result, only an Image that lists failure
 * reasons yields feedback. The nested types follow the image reply's JSON, and the Json
 * annotations give Moshi the wire names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

sealed class UploadResponse {

    // Each variant decides what counts as empty, and hasInflowFeedback depends on that decision.
    abstract fun isEmpty(): Boolean

    // An Image with one FailedReasonDetails entry gives true here, while every other variant gives
    // false.
    fun hasInflowFeedback() = !isEmpty()

    data class Image(
        val id: String,
        val metadata: ImageMetadata? = null,
        val mrz: Mrz? = null,
        val detectedDocument: DetectedDocument? = null,
        val specimen: Specimen? = null,
        val failedReasonDetails: List<FailedReasonDetails>? = null
    ) : UploadResponse() {
        // Null and an empty list both count as empty.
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
                    @Json(name = "name")
                    val name: BarcodeType,
                    @Json(name = "side")
                    val side: BarcodeSide
                )

                /**
                 * UNKNOWN has no Json name, so Moshi matches it only by its constant name.
                 */
                enum class BarcodeType {
                    @Json(name = "pdf_417")
                    PDF_417,

                    @Json(name = "other_2d")
                    OTHER_2D,

                    UNKNOWN
                }

                /**
                 * Only front and back are mapped, and unlike BarcodeType there is no fallback
                 * constant.
                 */
                enum class BarcodeSide {
                    @Json(name = "front")
                    FRONT,

                    @Json(name = "back")
                    BACK,
                }

                data class Nfc(
                    @Json(name = "supported")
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
         * Always empty, so a video upload never reports inflow feedback.
         */
        override fun isEmpty(): Boolean = true
    }

    data class Blob(
        @Json(name = "id")
        val id: String,
        @Json(name = "metadata")
        val metadata: BlobMetadata? = null
    ) : UploadResponse() {
        /**
         * Always empty, like Video.
         */
        override fun isEmpty(): Boolean = true
    }

    data class AddressImage(
        val id: String,
        val metadata: ImageMetadata? = null,
    ) : UploadResponse() {
        /**
         * Always empty, even though it shares ImageMetadata with Image.
         */
        override fun isEmpty(): Boolean = true
    }
}
