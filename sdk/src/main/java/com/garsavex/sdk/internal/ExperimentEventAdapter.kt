/*
 * Reads and writes an event JSON object that may carry an "experiments" list next to the event's
 * own fields. Reading peeks through the object once to pull out the list, then parses the whole
 * object as a BaseEvent; writing flattens the event's fields into one object and adds the list
 * under that key.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.lang.reflect.ParameterizedType

internal class ExperimentEventAdapter(moshi: Moshi) : JsonAdapter<EventWithExperiments>() {
    private val listOfExperiments: ParameterizedType = Types.newParameterizedType(MutableList::class.java, Experiment::class.java)

    private val eventAdapter: JsonAdapter<List<Experiment>> = moshi.adapter(listOfExperiments)
    private val experimentAdapter: JsonAdapter<BaseEvent> = moshi.adapter(BaseEvent::class.java)
    private val experimentsKey = "experiments";


    override fun fromJson(reader: JsonReader): EventWithExperiments {

        // peekJson reads ahead on a copy, so the original reader stays at the start of the object
        // for the BaseEvent parse below.
        val objectReader = reader.peekJson()

        var experiments: List<Experiment>? = null
        objectReader.beginObject()
        var isExperimentExist = false
        while (objectReader.hasNext()) {
            // selectName returns 0 for "experiments" and -1 for any other name, whose value is
            // skipped; scanning stops at the first match.
            when (objectReader.selectName(JsonReader.Options.of(experimentsKey))) {
                -1 -> {
                    objectReader.skipName()
                    objectReader.skipValue()
                }
                else -> {
                    isExperimentExist = true
                    experiments = eventAdapter.fromJson(objectReader)
                    break
                }
            }
        }

        if (isExperimentExist) {
            val event = experimentAdapter.fromJson(reader)
            // If the event adapter returns null for a JSON null, error throws
            // IllegalStateException.
            return EventWithExperiments(event ?: error("Can't parse event"), experiments)
        } else {
            val event = experimentAdapter.fromJson(reader)
            return EventWithExperiments(event ?: error("Can't parse event"), null)
        }


    }

    override fun toJson(writer: JsonWriter, event: EventWithExperiments?) {
        if (event == null) {
            throw IllegalArgumentException("Required value was null.")
        }

        writer.beginObject()
        // The event's own fields are written flattened into the same JSON object
        val flattenToken = writer.beginFlatten()
        val value = event.event

        experimentAdapter.toJson(writer, value)
        writer.endFlatten(flattenToken)
        // For example, event fields {"type":"x"} with one experiment are written as
        // {"type":"x","experiments":[...]}.
        writer.name(experimentsKey)
        eventAdapter.toJson(writer, event.experiments)
        writer.endObject()
    }

}
