/*
 * Upload metadata holding one context string; as a data class, equality compares that string.
 */
package com.garsavex.sdk.internal

data class ImageMetadata(val context: String) : UploadMetadata
