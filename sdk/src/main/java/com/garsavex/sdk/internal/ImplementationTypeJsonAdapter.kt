/*
 * Maps ClientStartedEvent.ImplementationType constants to and from lowercase JSON strings for
 * Moshi. fromJson matches the next string against a prebuilt options table and turns the matched
 * index into a constant. toJson writes the matching string back. Null becomes JSON null in both
 * directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token as JsonToken

internal class ImplementationTypeJsonAdapter : NamedJsonAdapter<ClientStartedEvent.ImplementationType>("KotshiJsonAdapter(ClientStarted.ImplementationType)") {
    /**
     * The order of these strings sets the indices used in fromJson. Inserting or reordering one
     * changes which enum each string maps to.
     */
    private val options = JsonReader.Options.of("iframe",
        "iframe-embedded",
        "redirect",
        "sdk",
        "reactnative",
        "flutter")

    override fun fromJson(reader: JsonReader): ClientStartedEvent.ImplementationType? {
        if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull<ClientStartedEvent.ImplementationType>()

        // selectString returns -1 without consuming the value when no option matches, so the else
        // branch can still read it with nextString for the message. For example, "web" throws "...
        // but was web at path ...".
        return when (reader.selectString(options)) {
            0 -> ClientStartedEvent.ImplementationType.IFRAME
            // Matching is exact, so "SDK" or "iframe_embedded" would fall through to the else
            // branch and throw.
            1 -> ClientStartedEvent.ImplementationType.IFRAME_EMBEDDED
            2 -> ClientStartedEvent.ImplementationType.REDIRECT
            3 -> ClientStartedEvent.ImplementationType.SDK
            4 -> ClientStartedEvent.ImplementationType.REACTNATIVE
            5 -> ClientStartedEvent.ImplementationType.FLUTTER
            else -> throw JsonDataException("Expected one of [iframe, iframe-embedded, redirect, sdk, reactnative, flutter] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    /**
     * Each constant writes the same string that fromJson accepts, so values round-trip.
     */
    override fun toJson(writer: JsonWriter, value_: ClientStartedEvent.ImplementationType?) {
        when (value_) {
            null -> writer.nullValue()
            ClientStartedEvent.ImplementationType.IFRAME -> writer.value("iframe")
            ClientStartedEvent.ImplementationType.IFRAME_EMBEDDED -> writer.value("iframe-embedded")
            ClientStartedEvent.ImplementationType.REDIRECT -> writer.value("redirect")
            ClientStartedEvent.ImplementationType.SDK -> writer.value("sdk")
            ClientStartedEvent.ImplementationType.REACTNATIVE -> writer.value("reactnative")
            ClientStartedEvent.ImplementationType.FLUTTER -> writer.value("flutter")
        }
    }
}
