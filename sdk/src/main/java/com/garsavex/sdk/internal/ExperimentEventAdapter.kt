package com.garsavex.sdk.internal

import java.lang.reflect.ParameterizedType

/**
 * Reads and writes an event together with an optional experiments list kept under experimentsKey
 * in the same JSON object.
 */
internal class ExperimentEventAdapter(moshi: q40) : nn<EventWithExperiments>() {
    private val listOfExperiments: ParameterizedType = tj0.a(MutableList::class.java, Experiment::class.java)

    private val eventAdapter: nn<List<Experiment>> = moshi.a(listOfExperiments)
    private val experimentAdapter: nn<BaseEvent> = moshi.a(BaseEvent::class.java)
    private val experimentsKey = "experiments";


    override fun a(reader: un): EventWithExperiments {

        val objectReader = reader.p()

        var experiments: List<Experiment>? = null
        objectReader.b()
        var isExperimentExist = false
        while (objectReader.g()) {
            // -1 means the name is not experimentsKey, so the entry is passed over. The first
            // match is read and ends the scan.
            when (objectReader.a(un.a.a(experimentsKey))) {
                -1 -> {
                    objectReader.r()
                    objectReader.s()
                }
                else -> {
                    isExperimentExist = true
                    experiments = eventAdapter.a(objectReader)
                    break
                }
            }
        }

        // experiments stays null when the key was never found. In both branches the event is read
        // from reader, and a null event raises IllegalStateException.
        if (isExperimentExist) {
            val event = experimentAdapter.a(reader)
            return EventWithExperiments(event ?: error("Can't parse event"), experiments)
        } else {
            val event = experimentAdapter.a(reader)
            return EventWithExperiments(event ?: error("Can't parse event"), null)
        }


    }

    override fun a(writer: zn, event: EventWithExperiments?) {
        // A null event is rejected rather than written as JSON null.
        if (event == null) {
            throw IllegalArgumentException("Required value was null.")
        }

        writer.c()
        // The event's own fields are written flattened into the same JSON object
        val flattenToken = writer.b()
        val value = event.event

        experimentAdapter.a(writer, value)
        writer.a(flattenToken)
        writer.a(experimentsKey)
        eventAdapter.a(writer, event.experiments)
        writer.f()
    }

}
