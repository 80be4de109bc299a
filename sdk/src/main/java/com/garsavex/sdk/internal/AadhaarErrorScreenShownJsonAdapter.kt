package com.garsavex.sdk.internal

class AadhaarErrorScreenShownJsonAdapter : JsonAdapterBase<AadhaarErrorScreenShown>("KotshiJsonAdapter(AadhaarErrorScreenShown)") {
    override fun fromJson(reader: JsonReader): AadhaarErrorScreenShown? {
      when (reader.o()) {
        JsonReader.JsonToken.NULL -> return reader.m() as AadhaarErrorScreenShown?
        JsonReader.JsonToken.BEGIN_OBJECT -> {
          // Any object returns the same AadhaarErrorScreenShown instance, and none of its content
          // is kept.
          reader.s()
          return AadhaarErrorScreenShown
        }
        else -> throw SdkRuntimeException("Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}")
      }
    }

    override fun toJson(writer: JsonWriter, value: AadhaarErrorScreenShown?) {
        if (value == null) {
            writer.j()
            return
        }

        writer.c()
        // The output holds only the fixed event name.
        writer.a("name").b("aadhaar_error_screen_shown")
        writer.f()
    }
}
