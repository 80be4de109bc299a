/*
 * Declares the capture session contract. Media enters through addMedia or uploadMedia and is read
 * back grouped by InflowStep. The session also holds the country, document type, capture context
 * and parameters.
 */
package com.garsavex.sdk.internal

// Session that stores steps and media selected and/or captured for the user.
internal interface DocumentSession {
    suspend fun uploadMedia(media: MediaItem): UploadItem
    fun clearMedia()
    fun addMedia(media: MediaItem)
    fun getMediaByStep(): Map<InflowStep, List<UploadItem>>
    fun getSelectedCountry(): Country?
    fun setSelectedCountry(country: Country)
    fun setPreselectedDocumentType(documentType: String, preselectedDocumentType: String)
    fun setCaptureContext(context: PhotoContext)
    fun setDocumentType(documentType: String)
    fun getDocumentType(): String?
    fun isComplete(): Boolean
    fun getCaptureState(): VerificationState
    val sessionId: String?
    fun getCaptureSession(): Session
    fun setParameters(parameters: Parameters)
    fun isReady(): Boolean
    fun finishCapture()
}
