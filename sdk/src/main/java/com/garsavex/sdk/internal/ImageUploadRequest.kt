/*
 * One picture upload: its file, flags and route data; the first four values also go to MediaItem.
 */
package com.garsavex.sdk.internal

import java.io.File

internal data class ImageUploadRequest(
    val verificationId: String,
    val picture: File,
    val mainContext: String,
    val required: Boolean,
    val uploadOnLast: Boolean,
    val savePicture: Boolean,
    val type: String,
    val language: String,
    val imageData: ImageUploadData
) : MediaItem(verificationId, picture, mainContext, type)
