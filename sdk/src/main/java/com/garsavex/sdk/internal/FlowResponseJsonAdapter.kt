/*
 * Converts FlowResponse to and from JSON objects whose only recognized key is groups. The list of
 * Group values is handled by an adapter obtained from Moshi. Reading requires groups to be
 * present, skips every other key, and reports a missing groups together with the reader path.
 * Writing always emits the groups key.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class FlowResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<FlowResponse>("KotshiJsonAdapter(FlowResponse)") {
    // Built once per adapter from a List<Group> parameterized type, so each nested Group is parsed
    // by whatever adapter Moshi has registered for it.
    private val groupsAdapter: JsonAdapter<List<FlowResponse.Group>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlowResponse.Group::class.java))
    private val groupsOptions: JsonReader.Options = JsonReader.Options.of("groups")

    override fun fromJson(reader: JsonReader): FlowResponse? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var _builder: StringBuilder? = null
        var _groups: List<FlowResponse.Group>? = null
        while (reader.hasNext()) {
            when (reader.selectName(groupsOptions)) {
                0 -> {
                    // groups
                    _groups = groupsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Collect missing required properties before failing
        if (_groups == null) {
            // An absent key and a key whose value read as null both leave _groups null, so both
            // are reported here before the non-null assertion below.
            _builder = _builder.appendNullableError("groups")
        }
        if (_builder != null) {
            throw JsonDataException(_builder.append(" (at path ").append(reader.path).append(')').toString())
        }

        return FlowResponse(
            groups = _groups!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FlowResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }
}
