/*
 * Maps the error severity enum to and from the lowercase JSON strings notice, error and crash,
 * passing JSON null through as null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

 internal class SeverityJsonAdapter: NamedJsonAdapter<SdkError.ErrorSeverity>("KotshiJsonAdapter(SdkError.Severity)"){

  // Option indexes 0 to 2 match the when branches below, so their order must stay aligned.
  private val options: JsonReader.Options = JsonReader.Options.of("notice", "error", "crash")

  override fun fromJson(reader: JsonReader): SdkError.ErrorSeverity? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    // selectString returns -1 for any other string without consuming it, so nextString in the
    // message reads the unmatched value.
    return when(reader.selectString(options)) {
      0 -> SdkError.ErrorSeverity.NOTICE
      1 -> SdkError.ErrorSeverity.ERROR
      2 -> SdkError.ErrorSeverity.CRASH
      else -> throw JsonDataException("Expected one of [notice, error, crash] but was ${reader.nextString()} at path ${reader.path}")
    }
  }

  override fun toJson(writer: JsonWriter, value: SdkError.ErrorSeverity?) {
    when (value) {
      null -> writer.nullValue()
      SdkError.ErrorSeverity.NOTICE -> writer.value("notice")
      SdkError.ErrorSeverity.ERROR -> writer.value("error")
      SdkError.ErrorSeverity.CRASH -> writer.value("crash")
    }
  }
}
