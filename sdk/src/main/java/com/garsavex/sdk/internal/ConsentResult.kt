package com.garsavex.sdk.internal

/** What the user answered on the biometric consent (returned under consent_result_key). */
internal enum class ConsentResult { ACCEPTED, DECLINED }
