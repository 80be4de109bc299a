/*
 * Reads and writes WaitingRoomNetworkModel field by field with Moshi adapters. Only status is
 * required. The six other keys may be absent or null and then stay null, except pollingFrequency,
 * which keeps the constructor's value when missing. Unknown keys are skipped, and a missing status
 * throws JsonDataException with the path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomNetworkModelJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingRoomNetworkModel>("KotshiJsonAdapter(WaitingRoomNetworkModel)") {
    private val statusAdapter: JsonAdapter<WaitingRoomNetworkModel.Status> = moshi.adapter(WaitingRoomNetworkModel.Status::class.java)
    // Boxed types, via javaObjectType, so the Int and Long fields can be read from or written as
    // null.
    private val queueNumberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType)
    private val queueEstimatedTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType)
    private val queueEstimatedPrettyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val startDeadlineAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType)
    private val deadlineTimeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType)
    private val pollingFrequencyAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType)
    // Index order here must match the when branches in fromJson.
    private val options: JsonReader.Options = JsonReader.Options.of("status", "queueNumber", "queueEstimatedTime", "queueEstimatedPretty", "startDeadline", "deadlineTime", "pollingFrequency")

    override fun fromJson(reader: JsonReader): WaitingRoomNetworkModel? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var status: WaitingRoomNetworkModel.Status? = null
        var queueNumber: Int? = null
        var queueEstimatedTime: Long? = null
        var queueEstimatedPretty: String? = null
        var startDeadline: Long? = null
        var deadlineTime: Int? = null
        var pollingFrequency: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each value goes through its own adapter, so type errors come from that adapter.
                0 -> status = statusAdapter.fromJson(reader)
                1 -> queueNumber = queueNumberAdapter.fromJson(reader)
                2 -> queueEstimatedTime = queueEstimatedTimeAdapter.fromJson(reader)
                3 -> queueEstimatedPretty = queueEstimatedPrettyAdapter.fromJson(reader)
                4 -> startDeadline = startDeadlineAdapter.fromJson(reader)
                5 -> deadlineTime = deadlineTimeAdapter.fromJson(reader)
                6 -> pollingFrequency = pollingFrequencyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // status is the only required field; every other field may stay null.
        if (status == null) errors = errors.appendNullableError("status")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // Nullable fields are passed through as read, so absent and explicit null both become
        // null.
        var result = WaitingRoomNetworkModel(status = status!!, queueNumber = queueNumber, queueEstimatedTime = queueEstimatedTime, queueEstimatedPretty = queueEstimatedPretty, startDeadline = startDeadline, deadlineTime = deadlineTime)
        // pollingFrequency is only set through copy when present: {"status":…} alone keeps the
        // constructor's value, while {"pollingFrequency":5000} replaces it with 5000.
        if (pollingFrequency != null) result = result.copy(pollingFrequency = pollingFrequency)
        return result
    }

    override fun toJson(writer: JsonWriter, value: WaitingRoomNetworkModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // All seven keys are written. Null values are written as null or left out, depending on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("queueNumber")
        queueNumberAdapter.toJson(writer, value.queueNumber)
        writer.name("queueEstimatedTime")
        queueEstimatedTimeAdapter.toJson(writer, value.queueEstimatedTime)
        writer.name("queueEstimatedPretty")
        queueEstimatedPrettyAdapter.toJson(writer, value.queueEstimatedPretty)
        writer.name("startDeadline")
        startDeadlineAdapter.toJson(writer, value.startDeadline)
        writer.name("deadlineTime")
        deadlineTimeAdapter.toJson(writer, value.deadlineTime)
        writer.name("pollingFrequency")
        pollingFrequencyAdapter.toJson(writer, value.pollingFrequency)
        writer.endObject()
    }
}
