package com.garsavex.sdk.internal

class DocumentChangedJsonAdapter(moshi: q40) : b50<DocumentChanged>
("KotshiJsonAdapter(DocumentChanged)") {
  private val payloadAdapter: nn<DocumentChanged.Payload> =
      moshi.a(DocumentChanged.Payload::class.java)

  private val options: un.a = un.a.a("payload", "name")

  override fun a(reader: un): DocumentChanged? {
    if (reader.o() == un.b.NULL) {
      return reader.m()
    }
    reader.b()
    var payload: DocumentChanged.Payload? = null
    while (reader.g()) {
      when (reader.a(options)) {
        0 -> {
          payload = payloadAdapter.a(reader)
        }
        // The name value is read and dropped. It is never compared with the document_changed
        // constant that the writer emits.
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
    // payload is never null here, because a missing or null payload has already thrown above.
    return DocumentChanged (payload!!)
  }

  override fun a(writer: zn, value: DocumentChanged?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("document_changed")
    writer.a("payload")
    payloadAdapter.a(writer, value.payload)
    writer.f()
  }
}
