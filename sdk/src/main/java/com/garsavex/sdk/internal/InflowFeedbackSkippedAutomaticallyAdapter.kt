/*
 * Maps the payload of the automatically skipped inflow-feedback event to a JSON object with the
 * keys verification_state and attempts, and back. The state goes through a Moshi adapter for Step
 * created at construction, and attempts is a JSON number held as a Long. On reading, unknown keys
 * are skipped and absent keys leave their fields null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress("UNCHECKED_CAST", "ConvertSecondaryConstructorToPrimary", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantBackticks", "LargeClass", "LongMethod", "PropertyName")
internal class InflowFeedbackSkippedAutomaticallyAdapter(moshi: Moshi) : NamedJsonAdapter<InflowFeedbackSkippedEvent.Payload>("KotshiJsonAdapter(InflowFeedbackSkippedAutomatically.Payload)") {
  private val stepsAdapter: JsonAdapter<Step> = moshi.adapter(Step::class.javaObjectType)

  // Index 0 and index 1 here must match the branches of the when in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("verification_state", "attempts")

  public override fun fromJson(reader: JsonReader): InflowFeedbackSkippedEvent.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var verificationState: Step? = null
    var attempts: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> verificationState = stepsAdapter.fromJson(reader)
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
                 reader.skipValue()
             } else {
                 // nextLong accepts only a value that is exactly representable as a Long, so 3
                 // gives 3 while 2.5 fails with a JsonDataException.
                 attempts = reader.nextLong()
             }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InflowFeedbackSkippedEvent.Payload(
        verificationState = verificationState,
        attempts = attempts
    )
  }

  public override fun toJson(writer: JsonWriter, value: InflowFeedbackSkippedEvent.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("verification_state")
    stepsAdapter.toJson(writer, value.verificationState)
    writer.name("attempts")
    // A null count goes through the nullable Number overload and is written as JSON null.
    writer.value(value.attempts)
    writer.endObject()
  }
}
