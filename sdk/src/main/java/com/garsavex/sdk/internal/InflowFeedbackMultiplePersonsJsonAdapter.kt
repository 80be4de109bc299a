package com.garsavex.sdk.internal

import java.io.IOException

internal class InflowFeedbackMultiplePersonsJsonAdapter : b50<MultiplePersonsFeedback>("KotshiJsonAdapter(InflowFeedbackMultiplePersons)") {

    @Throws(IOException::class)
    override fun a(reader: un): MultiplePersonsFeedback? {
        // This type has no fields, so an object's contents are discarded and the single instance
        // is returned. Any token other than an object or null throws with the path.
        when (reader.o())
        {
            un.b.NULL -> return reader.m() as MultiplePersonsFeedback?
            un.b.BEGIN_OBJECT ->
            {
                reader.s()
                return MultiplePersonsFeedback
            }
            else -> throw pn("Expected BEGIN_OBJECT but was " + reader.o() + " at path " + reader.f())
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: MultiplePersonsFeedback?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            writer.a("name").b("inflow_feedback_multiple_persons")
        }
        writer.f()
    }
}
