package com.garsavex.sdk.internal

class PassportScreenShownJsonAdapter(moshi: q40) : b50<PassportScreenShown>
("KotshiJsonAdapter(PassportScreenShown)") {
  private val payloadAdapter: nn<PassportScreenShown.Payload> =
      moshi.a(PassportScreenShown.Payload::class.java)

  private val options: un.a = un.a.a("payload", "name")

  override fun a(reader: un): PassportScreenShown? {
    if (reader.o() == un.b.NULL) {
      return reader.m()
    }
    reader.b()
    var payload: PassportScreenShown.Payload? = null
    while (reader.g()) {
      when (reader.a(options)) {
        0 -> {
          payload = payloadAdapter.a(reader)
        }
        // The name value is read and dropped, so an object with any name still parses as
        // PassportScreenShown.
        1 -> {
          reader.n()
        }
        -1 -> {
          reader.r()
          reader.s()
        }
        else -> {}
      }
    }
    reader.d()
    var exception: StringBuilder? = null
    if (payload == null) {
      exception = h10.a(exception, "payload")
    }
    if (exception != null) {
      val sb: StringBuilder = exception.append(""" (at path """)
      .append(reader.f())
      val suffix: String = """)"""
      val s: String = sb.append(suffix).toString()
      throw pn(s)
    }
    // payload cannot be null here, because the check above throws first.
    return PassportScreenShown (payload!!)
  }

  override fun a(writer: zn, value: PassportScreenShown?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("passport_screen_shown")
    writer.a("payload")
    payloadAdapter.a(writer, value.payload)
    writer.f()
  }
}
