package com.garsavex.sdk.internal

/** Whether the intro is skipped (NfcAvailabilityCheck): true goes straight on. */
internal interface CameraSource : ResultSupplier<Boolean>
