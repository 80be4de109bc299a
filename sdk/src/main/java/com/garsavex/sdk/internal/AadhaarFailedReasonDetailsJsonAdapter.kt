/*
 * Converts the failed-reason details of an Aadhaar input response between JSON and the model.
 * Reading requires a name, keeps the class default for description when that key is absent, and
 * skips unknown keys. Writing always emits both keys. The name's JSON form is decided by a
 * separate adapter obtained from the given Moshi instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

// Kotshi JsonAdapter for AadhaarInputResponse.FailedReasonDetails
@Suppress("UncheckedCast", "ReplaceArrayOfWithLiteral", "UnnecessaryOptInAnnotation")
@OptIn(ExperimentalStdlibApi::class)
internal class AadhaarFailedReasonDetailsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AadhaarInputResponse.FailedReasonDetails>("KotshiJsonAdapter(AadhaarInputResponse.FailedReasonDetails)") {
  private val failedReasonCodeAdapter: JsonAdapter<AadhaarInputResponse.FailedReasonCode> = moshi.adapter(AadhaarInputResponse.FailedReasonCode::class.javaObjectType)
  // Key order matters: selectName returns 0 for "name" and 1 for "description", matching the
  // branches in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description")

  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): AadhaarInputResponse.FailedReasonDetails? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    // Presence is tracked apart from the value, because an explicit JSON null leaves description
    // null yet must still override the class default.
    var descriptionIsSet = false
    reader.beginObject()
    var name: AadhaarInputResponse.FailedReasonCode? = null
    var description: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> 
          name = failedReasonCodeAdapter.fromJson(reader)
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            description = reader.nextString()
          }
          descriptionIsSet = true
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var errorBuilder: StringBuilder? = null
    // A missing name, or one the code adapter returned as null, ends in a JsonDataException whose
    // message closes with the reader's path.
    if (name == null) {
      errorBuilder = errorBuilder.appendNullableError("name")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    val _result = AadhaarInputResponse.FailedReasonDetails(name = name!!)
    // description keeps the class default unless it was present in the JSON
    return _result.copy(description = if (descriptionIsSet) description else _result.description)
  }

  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: AadhaarInputResponse.FailedReasonDetails?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name")
    failedReasonCodeAdapter.toJson(writer, value.name)
    writer.name("description")
    writer.value(value.description)
    writer.endObject()
  }
}
