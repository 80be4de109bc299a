/*
 * Reads and writes Experiment as a JSON object with two keys: featureFlagKey as a string and
 * featureFlagVariation as an arbitrary value. The variation passes through a Moshi adapter for
 * Any, so it keeps whatever shape that adapter produces, such as a string, number, boolean, list
 * or map. Reading collects both fields first, then reports the missing ones together in a single
 * JsonDataException before building the Experiment.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress(
 "UNCHECKED_CAST",
 "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
 "MemberVisibilityCanBePrivate",
 "DeprecatedCallableAddReplaceWith",
 "RedundantVisibilityModifier",
 "CanBeVal",
 "RemoveRedundantQualifierName",
 "ClassName",
 "REDUNDANT_PROJECTION",
 "VARIABLE_WITH_REDUNDANT_INITIALIZER",
)
internal class ExperimentJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Experiment>("KotshiJsonAdapter(Experiment)") {

  // Generic adapter obtained from the Moshi instance passed in, used for the variation in both
  // directions.
  private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)
  // Index order matches the when branches in fromJson: 0 is the key and 1 is the variation.
  private val options = JsonReader.Options.of("featureFlagKey", "featureFlagVariation")


  override fun fromJson(reader: JsonReader): Experiment? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    reader.beginObject()

    var featureFlagKey: String? = null
    var featureFlagVariation: Any? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null key is consumed and skipped, leaving featureFlagKey null so the check after
        // the loop reports it.
        0 -> featureFlagKey = if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
          continue
        } else {
          reader.nextString()
        }
        // If the Any adapter yields null here, the variation is treated as missing by the check
        // below.
        1 -> featureFlagVariation = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown property
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()

    var errorBuilder: StringBuilder? = null
    if (featureFlagKey == null) {
        errorBuilder = errorBuilder.appendNullableError("featureFlagKey")
    }
    if (featureFlagVariation == null) {
        errorBuilder = errorBuilder.appendNullableError("featureFlagVariation")
    }

    // When both keys are absent, both appendNullableError calls feed one builder, so a single
    // exception carries both names plus the reader path.
    errorBuilder?.let { throw  JsonDataException(it.append(" (at path ${reader.path})").toString()) }

    return com.garsavex.sdk.internal.Experiment(
    featureFlagKey = featureFlagKey!!,
    featureFlagVariation = featureFlagVariation!!)
  }

  override fun toJson(writer: JsonWriter, value: Experiment?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("featureFlagKey")
    writer.value(value.featureFlagKey)
    writer.name("featureFlagVariation")
    valueAdapter.toJson(writer, value.featureFlagVariation)
    writer.endObject()
  }

}
