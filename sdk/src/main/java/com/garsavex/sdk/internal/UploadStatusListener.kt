/*
 * Callback contract for an upload's lifecycle (start, pause, resume, retry, cancel, completion,
 * errors), plus setters and a suspending delay.
 */
package com.garsavex.sdk.internal

internal interface UploadStatusListener {

    fun onStart()

    fun setUploadManager(uploadManager: UploadManager)

    suspend fun delayUntil(startTime: Long)

    fun onError(throwable: Throwable, shouldRetry: Boolean)

    fun onPause()

    fun onRetry()

    fun onComplete()

    fun setSessionToken(pendingMedia: List<MediaItem>)

    fun onResume()

    fun onCancel()
}
