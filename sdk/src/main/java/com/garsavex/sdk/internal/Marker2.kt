/*
 * Empty marker interface: implementing it adds a type and no members.
 */
package com.garsavex.sdk.internal

interface Marker2
