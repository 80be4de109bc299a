/*
 * Maps the PreselectedType enum to and from its lowercase JSON string form, where QUERY_PARAMS is
 * written as query-params.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.LanguageAssignedEvent.PreselectedType

internal class PreselectedTypeJsonAdapter : NamedJsonAdapter<PreselectedType>("KotshiJsonAdapter(LanguageAssigned.PreselectedType)") {

    /**
     * The position of each string here is the index selectString returns, and the when in fromJson
     * maps that index to an enum constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "integration"
        ,
        "browser"
        ,
        "user"
        ,
        "query-params"
        ,
        "sdk"
    )

    override fun fromJson(reader: JsonReader): PreselectedType? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // selectString matches exactly and leaves the token unread on a miss, so the else branch
        // can still read it for the message. For example, "Browser" returns -1 and fails with that
        // value.
        return when(reader.selectString(options)) {
            0 -> PreselectedType.INTEGRATION
            1 -> PreselectedType.BROWSER
            2 -> PreselectedType.USER
            3 -> PreselectedType.QUERY_PARAMS
            4 -> PreselectedType.SDK
            else -> throw JsonDataException("Expected one of [integration, browser, user, query-params, sdk] but was " + reader.nextString() + " at path " + reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: PreselectedType?) {
        when (value) {
            null -> writer.nullValue()
            PreselectedType.INTEGRATION -> writer.value("integration")
            PreselectedType.BROWSER -> writer.value("browser")
            PreselectedType.USER -> writer.value("user")
            PreselectedType.QUERY_PARAMS -> writer.value("query-params")
            PreselectedType.SDK -> writer.value("sdk")
        }
    }
}
