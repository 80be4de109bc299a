/*
 * Converts NfcMapping.Payload, an object holding an items list of MappingItem, to and from JSON.
 * The list is handled by an adapter obtained from the Moshi instance passed in, so each item's
 * format comes from whatever adapter that Moshi has for MappingItem. No field is required, and an
 * absent items key leaves items null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException
import java.lang.reflect.Type

internal class NfcMappingPayloadJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<NfcMapping.Payload>("KotshiJsonAdapter(NfcMapping.Payload)") {
    private val itemsAdapter: JsonAdapter<List<NfcMapping.MappingItem>>
    private val options: JsonReader.Options = JsonReader.Options.of("items")


    init {

        // The parameterized List<MappingItem> type makes Moshi pick a collection adapter with the
        // right element type, which a raw List class would not carry.
        val type0: Type = Types.newParameterizedType(MutableList::class.java, NfcMapping.MappingItem::class.java)
        itemsAdapter = moshi.adapter(type0)
    }


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NfcMapping.Payload? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as NfcMapping.Payload?
        }

        var __items: List<NfcMapping.MappingItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The whole array, including parsing of its elements, is handed to
                    // itemsAdapter, and if the key repeats the last occurrence wins.
                    __items = itemsAdapter.fromJson(reader)
                }          
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NfcMapping.Payload(
            items = __items

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: NfcMapping.Payload?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            writer.name("items")
            itemsAdapter.toJson(writer, input.items)
        }
        writer.endObject()
    }

}
