/*
 * Maps the crash report payload to a JSON object with message, severity, feature, device and
 * exceptions, each value going through an adapter fetched from the given Moshi at construction.
 * Reading skips unknown keys and gathers every missing required field, which is all of them but
 * feature, into a single JsonDataException. Writing always emits the five keys in that fixed
 * order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CrashReportPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CrashReport.Payload>("KotshiJsonAdapter(CrashReport.Payload)") {
    // The three String adapters share one type but are kept one per property.
    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val severityAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val featureAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val deviceAdapter: JsonAdapter<CrashReport.SentryReportDevice> = moshi.adapter(CrashReport.SentryReportDevice::class.java)
    // The parameterized type makes Moshi resolve an adapter for a list of Detail, so each element
    // goes through whichever Detail adapter that Moshi holds.
    private val exceptionsAdapter: JsonAdapter<List<CrashReport.Detail>> = moshi.adapter(Types.newParameterizedType(List::class.java, CrashReport.Detail::class.java))
    // The order here sets the indices selectName returns below, 0 for message up to 4 for
    // exceptions.
    private val options: JsonReader.Options = JsonReader.Options.of("message", "severity", "feature", "device", "exceptions")

    override fun fromJson(reader: JsonReader): CrashReport.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var message: String? = null
        var severity: String? = null
        var feature: String? = null
        var device: CrashReport.SentryReportDevice? = null
        var exceptions: List<CrashReport.Detail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = messageAdapter.fromJson(reader)
                1 -> severity = severityAdapter.fromJson(reader)
                // feature may stay null; it is the only optional field of the payload.
                2 -> feature = featureAdapter.fromJson(reader)
                3 -> device = deviceAdapter.fromJson(reader)
                4 -> exceptions = exceptionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // feature is not checked, so e.g. an object holding only message and severity fails naming
        // device and exceptions.
        if (message == null) errors = errors.appendNullableError("message")
        if (severity == null) errors = errors.appendNullableError("severity")
        if (device == null) errors = errors.appendNullableError("device")
        if (exceptions == null) errors = errors.appendNullableError("exceptions")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = CrashReport.Payload(message = message!!, severity = severity!!, feature = feature, device = device!!, exceptions = exceptions!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: CrashReport.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("severity")
        severityAdapter.toJson(writer, value.severity)
        writer.name("feature")
        // feature goes through its adapter even when it is null.
        featureAdapter.toJson(writer, value.feature)
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.name("exceptions")
        exceptionsAdapter.toJson(writer, value.exceptions)
        writer.endObject()
    }
}
