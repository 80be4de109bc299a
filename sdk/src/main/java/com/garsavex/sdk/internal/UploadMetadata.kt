package com.garsavex.sdk.internal

/** Metadata of an uploaded item (FlowRoute.screen): image, video or blob metadata. */
interface UploadMetadata
