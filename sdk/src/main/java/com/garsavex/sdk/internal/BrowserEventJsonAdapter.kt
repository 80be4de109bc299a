/*
 * Reads and writes the session response: the sessions list, the feature-flag map and a nested
 * config object whose only key read is intros. Reading starts from defaults (null sessions and
 * flags, an empty Config) and replaces each one whose key is found, so missing keys keep their
 * defaults. Writing names all three keys, nulls included, and always opens a config object holding
 * intros.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BrowserEventJsonAdapter(moshi: Moshi) : NamedJsonAdapter<BrowserEvent>("KotshiJsonAdapter(BrowserEvent)") {
    private val sessionsAdapter: JsonAdapter<List<VerificationSession>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VerificationSession::class.java))
    private val introsAdapter: JsonAdapter<List<TranslatedString>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TranslatedString::class.java))
    private val flagsAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
    private val options: JsonReader.Options = JsonReader.Options.of("sessions", "config", "featureFlags")
    private val configOptions: JsonReader.Options = JsonReader.Options.of("intros")

    override fun fromJson(reader: JsonReader): BrowserEvent? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var sessions: List<VerificationSession>? = null
        var config = BrowserEvent.Config()
        var featureFlags: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessions = sessionsAdapter.fromJson(reader)
                // A null config is skipped rather than stored, leaving the empty Config, because
                // the config property cannot be null.
                1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.selectName(configOptions)) {
                            // Inside config, unknown keys are skipped. For example,
                            // {"config":{"intros":null,"x":1}} gives a Config whose intros is
                            // null.
                            0 -> config = config.copy(intros = introsAdapter.fromJson(reader))
                            -1 -> { reader.skipName(); reader.skipValue() }
                        }
                    }
                    reader.endObject()
                }
                2 -> featureFlags = flagsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrowserEvent(sessions = sessions, config = config, featureFlags = featureFlags)
    }

    override fun toJson(writer: JsonWriter, value: BrowserEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("sessions")
        sessionsAdapter.toJson(writer, value.sessions)
        // The config object is written inline even when intros is null, because value.config
        // itself is never null.
        writer.name("config").beginObject().name("intros")
        introsAdapter.toJson(writer, value.config.intros)
        writer.endObject()
        writer.name("featureFlags")
        flagsAdapter.toJson(writer, value.featureFlags)
        writer.endObject()
    }
}
