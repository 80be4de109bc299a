package com.garsavex.sdk.internal

internal class ProofOfAddressJsonAdapter : JsonAdapterBase<ConfigurationResponse.ProofOfAddress>("KotshiJsonAdapter(ConfigurationResponse.ProofOfAddress)") {
  private val options: JsonReader.JsonReaderOptions = JsonReader.JsonReaderOptions.a("fileSizeLimitBytes")

  override fun fromJson(reader: JsonReader): ConfigurationResponse.ProofOfAddress? {

    if (reader.o() == JsonReader.JsonToken.NULL) {
      return reader.m() as ConfigurationResponse.ProofOfAddress?
    }

    // Bit 0 marks fileSizeLimitBytes as still required and is cleared once a value is read.
    var _requestedFields = 1
    // This placeholder is never returned, because a missing field throws first.
    var fileSizeLimitBytes = 0L

    reader.b()

    while (reader.g()) {
      when (reader.a(options)) {
        0 -> {
          // An explicit JSON null leaves the bit set, so it is reported as missing.
          if (reader.o() == JsonReader.JsonToken.NULL) {
            reader.s()
          } else {
            fileSizeLimitBytes = reader.l()
            _requestedFields = _requestedFields and 1.inv()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.r()
          reader.s()
        }
      }
    }

    reader.d()

    var _errors: StringBuilder? = null
    // Any bit still set means a required field never got a non-null value.
    if (_requestedFields != 0) {
      _errors = JsonUtil.appendMissingError(_errors, "fileSizeLimitBytes")

    }
    if (_errors != null) {
      throw SdkRuntimeException(_errors.append(" (at path ").append(reader.f()).append(")").toString())
    }

    val roughResult = ConfigurationResponse.ProofOfAddress(fileSizeLimitBytes
    )

    return roughResult
  }

  override fun toJson(writer: JsonWriter, value: ConfigurationResponse.ProofOfAddress?) {
    if (value == null) {
      writer.j()
      return
    }

    writer.c()
    writer.a("fileSizeLimitBytes")
    writer.a(value.fileSizeLimitBytes)
    writer.f()
  }
}
