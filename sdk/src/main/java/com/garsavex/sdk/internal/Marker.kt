package com.garsavex.sdk.internal

/**
 * Marker interface without members.
 */
interface Marker
