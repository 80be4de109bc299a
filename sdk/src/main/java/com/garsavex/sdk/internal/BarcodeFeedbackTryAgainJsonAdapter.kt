/*
 * Moshi adapter for the shared BarcodeFeedbackTryAgain instance. Reading accepts null or any
 * object and ignores the object's contents. Writing emits an object whose name field is
 * barcode_feedback_try_again.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class BarcodeFeedbackTryAgainJsonAdapter : NamedJsonAdapter<BarcodeFeedbackTryAgain>("KotshiJsonAdapter(BarcodeFeedbackTryAgain)") {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): BarcodeFeedbackTryAgain? {
		if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<BarcodeFeedbackTryAgain>()

		return when (reader.peek()) {
			JsonReader.Token.BEGIN_OBJECT -> {
				// The object's fields carry no data, so the whole value is skipped and the single
				// shared instance is returned.
				reader.skipValue()
				BarcodeFeedbackTryAgain
			}
			else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
		}
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value: BarcodeFeedbackTryAgain?) {
		if (value == null) {
			writer.nullValue()
			return
		}

		writer.beginObject()
		writer.name("name").value("barcode_feedback_try_again")
		writer.endObject()
	}

}
