package com.garsavex.sdk.internal

internal class PassportSignatureScreenShownPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PassportSignatureScreenShown.Payload>("KotshiJsonAdapter(PassportSignatureScreenShown.Payload)") {
    private val typeAdapter: JsonAdapter<PassportSignatureScreenShown.PassportSignatureScreenShownType> = moshi.adapter(PassportSignatureScreenShown.PassportSignatureScreenShownType::class.java)
    
    private val typeOptions: JsonReader.Options = JsonReader.Options.of("type")

    override fun fromJson(reader: JsonReader): PassportSignatureScreenShown.Payload? {
        if (reader.o() == JsonReader.Token.NULL) return reader.m()
        // type starts null and stays null when the key is absent, and this optional field raises
        // no error.
        var _type: PassportSignatureScreenShown.PassportSignatureScreenShownType? = null
        
        reader.b()
        while (reader.g()) {
            // Unknown keys are passed over so that payloads with extra fields still decode.
            when (reader.a(typeOptions)) {
                0 -> {
                    // type
                    _type = typeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()
        
        return PassportSignatureScreenShown.Payload(
            type = _type
        )
    }

    override fun toJson(writer: JsonWriter, value: PassportSignatureScreenShown.Payload?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("type")
        // A null type is passed to typeAdapter unchanged, and the "type" key is always written.
        typeAdapter.toJson(writer, value.type)
        writer.f()
    }
}
