package com.garsavex.sdk.internal

/** A captured item queued for upload (UploadItem.media). Only the type is declared here; its members belong to the upload flow. */
internal open class MediaItem
