/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.garsavex.sdk.internal

internal interface SessionMarker
