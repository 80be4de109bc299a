package com.garsavex.sdk.internal

/** The intro's name for [UsStateRestrictionCheck]: a restricted US state asks for the biometric consent. */
internal typealias UjPredicate = UsStateRestrictionCheck
