package com.garsavex.sdk.internal

/** Kind of uploaded media (UploadDataKindAdapter). */
enum class DataType { IMAGES, VIDEOS, BLOBS }
