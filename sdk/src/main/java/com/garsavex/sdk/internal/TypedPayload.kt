package com.garsavex.sdk.internal

/** A value written through the adapter of its runtime class (TypedJsonAdapter). */
interface TypedPayload

internal class Envelope {
    /** Envelope content, written like a TypedPayload. */
    interface Content
}
