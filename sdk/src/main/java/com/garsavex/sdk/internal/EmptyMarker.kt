/*
 * Declares a member-less interface, so implementing it adds only a type.
 */
package com.garsavex.sdk.internal

interface EmptyMarker
