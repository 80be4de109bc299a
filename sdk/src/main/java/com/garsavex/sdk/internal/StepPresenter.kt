package com.garsavex.sdk.internal

/**
 * The scanning step's logic, told by the camera what it reads and by the screen when it pauses.
 */
internal interface StepPresenter {
    fun onStepChanged(step: CaptureStep)

    fun onCaptureStarted()

    /**
     * @param data the code read
     * @param jpegPicture the picture taken once it was read
     * @param processingTime how long the reading took, in milliseconds
     */
    fun onFrameCaptured(data: String, jpegPicture: ByteArray, processingTime: Long)

    fun onScanError(error: Throwable)

    fun scheduleTimeout()

    fun cancelTimeout()

    /** The step's timeout runs only while the screen does. */
    fun onPause() = cancelTimeout()

    fun onResume() = scheduleTimeout()
}
