package com.garsavex.sdk.internal

class NfcPaceFailedPayloadJsonAdapter(moshi: q40) : b50<NfcPaceFailed.Payload>("KotshiJsonAdapter(NfcPaceFailed.Payload)") {
  private val mappingAdapter: nn<PaceAlgorithm> =
      moshi.a(PaceAlgorithm::class.java)

  private val stepAdapter: nn<NfcPaceStep> = moshi.a(NfcPaceStep::class.java)

  private val options: un.a = un.a.a("protocol", "parameterId",
      "sw1", "sw2", "response", "step")

  /**
   * Unlike the other adapters here, no property is required. Absent keys and JSON nulls both leave
   * the field null, and nothing throws.
   */
  override fun a(reader: un): NfcPaceFailed.Payload? {
    if (reader.o() == un.b.NULL) {
      return reader.m()
    }
    reader.b()
    var protocol: PaceAlgorithm? = null
    // parameterId is read as a long into a nullable Long, so null can stand for absent or null.
    var parameterId: Long? = null
    var sw1: String? = null
    var sw2: String? = null
    var response: String? = null
    var step: NfcPaceStep? = null
    while (reader.g()) {
      when (reader.a(options)) {
        0 -> {
          // protocol and step have no null check here, so a JSON null is left to their own
          // adapters.
          protocol = mappingAdapter.a(reader)
        }
        1 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            parameterId = reader.l()
          }
        }
        2 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            sw1 = reader.n()
          }
        }
        3 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            sw2 = reader.n()
          }
        }
        4 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            response = reader.n()
          }
        }
        5 -> {
          step = stepAdapter.a(reader)
        }
        -1 -> {
          reader.r()
          reader.s()
        }
        else -> {}
      }
    }
    reader.d()
    return NfcPaceFailed.Payload (protocol, parameterId, sw1, sw2, response, step)
  }

  override fun a(writer: zn, value: NfcPaceFailed.Payload?) {
    if (value == null) {
      writer.j()
      return
    }
    // Every key is always written, whether its value is null or not, in the same order as options.
    writer.c()
    writer.a("protocol")
    mappingAdapter.a(writer, value.protocol)
    writer.a("parameterId")
    writer.a(value.parameterId)
    writer.a("sw1")
    writer.b(value.sw1)
    writer.a("sw2")
    writer.b(value.sw2)
    writer.a("response")
    writer.b(value.response)
    writer.a("step")
    stepAdapter.a(writer, value.step)
    writer.f()
  }
}
