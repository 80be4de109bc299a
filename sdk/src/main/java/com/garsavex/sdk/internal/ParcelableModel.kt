/*
 * Marker interface for Parcelable models that adds no members of its own.
 */
package com.garsavex.sdk.internal

import android.os.Parcelable

interface ParcelableModel : Parcelable
