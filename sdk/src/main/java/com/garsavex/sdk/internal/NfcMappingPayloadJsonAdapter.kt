package com.garsavex.sdk.internal

import java.io.IOException
import java.lang.reflect.Type

internal class NfcMappingPayloadJsonAdapter(
    moshi: q40
) : b50<NfcMapping.Payload>("KotshiJsonAdapter(NfcMapping.Payload)") {
    private val itemsAdapter: nn<List<NfcMapping.MappingItem>>
    private val options: un.a = un.a.a("items")


    init {

        // The list element type is resolved once per adapter instance and reused for every read
        // and write.
        val type0: Type = tj0.a(MutableList::class.java, NfcMapping.MappingItem::class.java)
        itemsAdapter = moshi.a(type0)
    }


    @Throws(IOException::class)
    override fun a(reader: un): NfcMapping.Payload? {
        if (reader.o() === un.b.NULL) {
            return reader.m() as NfcMapping.Payload?
        }

        var __items: List<NfcMapping.MappingItem>? = null
        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                0 -> {
                    // Unlike the scalar fields elsewhere, no null check comes first. The token is
                    // handed straight to the list adapter, and items stays optional.
                    __items = itemsAdapter.a(reader)
                }          
                -1 -> {
                    // Unknown name, skip it.
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()

        return NfcMapping.Payload(
            items = __items

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: NfcMapping.Payload?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            writer.a("items")
            itemsAdapter.a(writer, input.items)
        }
        writer.f()
    }

}
