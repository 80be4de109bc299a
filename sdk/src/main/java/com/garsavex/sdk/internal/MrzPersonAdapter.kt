/*
 * Reads and writes the person section of MRZ values as a JSON object whose only recognised key is
 * dateOfBirth. Its value is kept as the string it was given, with no parsing or format check. Any
 * other key is skipped, so an object holding only unknown keys yields a person with a null
 * dateOfBirth.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress("UNCHECKED_CAST", "ConvertSecondaryConstructorToPrimary", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantBackticks", "LargeClass", "LongMethod", "PropertyName")
internal class MrzPersonAdapter : NamedJsonAdapter<Mrz.MrzValues.MrzValuesPerson>("KotshiJsonAdapter(Mrz.Values.Person)") {
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth")

  public override fun fromJson(reader: JsonReader): Mrz.MrzValues.MrzValuesPerson? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var dateOfBirth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing key both leave dateOfBirth null, and a JSON number is returned
        // by nextString as its text.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
                 reader.skipValue()
             } else {
                 dateOfBirth = reader.nextString()
             }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Mrz.MrzValues.MrzValuesPerson(
        dateOfBirth = dateOfBirth
    )
  }

  public override fun toJson(writer: JsonWriter, value: Mrz.MrzValues.MrzValuesPerson?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("dateOfBirth")
    // The key is always written, with a null value when dateOfBirth is null, unless the writer
    // drops null fields.
    writer.value(value.dateOfBirth)
    writer.endObject()
  }
}
