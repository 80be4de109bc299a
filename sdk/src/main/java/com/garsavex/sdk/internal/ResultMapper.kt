package com.garsavex.sdk.internal

import android.net.Uri
import com.garsavex.sdk.internal.UploadResponse.Image as ImageResponse
import com.garsavex.sdk.internal.UploadResponse.Image.FailedReasonDetails
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * This class is responsible for mapping UploadResponse.ImageResponse
 * to UploadFeedback.
 */
internal class ResultMapper {

    private val log = LoggerFactory.getLogger(ResultMapper::class.java)

    /**
     * Maps UploadResponse.ImageResponse to UploadFeedback.
     * Two relevant [FailedReasonDetails.Asset] are searched for and corresponding
     * [LabeledChoicePair] created. Both valid and invalid samples are required.
     * If they are not provided, sample will not be shown.
     */
    fun map(baseUrl: String, from: ImageResponse): UploadFeedback {
        // Only the first reason is mapped; with no failed reasons the feedback is left empty.
        val failedReason = from.failedReasonDetails?.firstOrNull()
        return UploadFeedback(
            failedReason?.name,
            failedReason?.title?.value,
            failedReason?.description?.value,
            failedReason?.question?.value,
            failedReason?.assets?.let { assets ->
                pickAssetPair(baseUrl, assets)
            }
        )
    }

    /**
     * Returns null, so no sample is shown, unless both the invalid and the valid asset exist and
     * both URLs resolve. An unparseable base URL is only logged, and the paths are then parsed as
     * given.
     */
    private fun pickAssetPair(baseUrl: String, assets: List<FailedReasonDetails.Asset>): LabeledChoicePair? {
        val invalidAsset = assets.firstOrNull { it.isValid == false }
        val validAsset = assets.firstOrNull { it.isValid == true }
        return try {
            val url = baseUrl.toHttpUrlOrNull()
            if (url == null) {
                log.warn("Cannot parse base url [$baseUrl]")
            }
            // Returning here skips the pair entirely, so one missing image never produces a
            // half-filled sample.
            val invalidUri = resolveUri(url, invalidAsset?.illustrationUrl) ?: return null
            val validUri = resolveUri(url, validAsset?.illustrationUrl) ?: return null
            LabeledChoicePair(
                RemoteImageSource(
                    validUri
                ),
                validAsset?.label,
                RemoteImageSource(
                    invalidUri
                ),
                invalidAsset?.label
            )
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun resolveUri(baseUrl: HttpUrl?, imagePath: String?): Uri? {
        if (imagePath == null) {
            return null
        }
        if (baseUrl != null) {
            try {
                return Uri.parse(
                    baseUrl.newBuilder()
                        .encodedPath(imagePath)
                        .build()
                        .toString()
                )
            } catch (e: Exception) {
                log.error("Cannot parse the relative path [$imagePath]", e)
            }
        }

        // Reached when there is no base URL or joining failed, so the path is treated as a
        // complete URI.
        return try {
            Uri.parse(imagePath)
        } catch (e: Exception) {
            log.error("Cannot parse the absolute path [$imagePath]", e)
            null
        }
    }
}
