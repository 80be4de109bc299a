package com.garsavex.sdk.internal

import java.io.IOException

/**
 * A class which is able to translate between [BarcodeScanFailed] and its JSON representation.
 * @see BarcodeScanFailed
 */
class BarcodeScanFailedAdapter (moshi: q40) : b50<BarcodeScanFailed>("KotshiJsonAdapter(BarcodeScanFailed)") {
  private val payloadAdapter: nn<BarcodeScanFailed.Payload> = moshi.a(BarcodeScanFailed.Payload::class.java)

  /**
   * Order matters: index 0 is payload and 1 is name in the when below.
   */
  private val options: un.a = un.a.a("payload", "name")

  @Throws(IOException::class)
  override fun a(reader: un): BarcodeScanFailed? {
    if (reader.o() == un.b.NULL) {
      return reader.m()
    }
    var payload : BarcodeScanFailed.Payload? = null

    reader.b()
    while (reader.g()) {
      when (reader.a(options)) {
        0 -> {
          payload = payloadAdapter.a(reader)
        }
        // Name is not stored, because writing always emits the fixed value barcode_scan_failed.
        1 -> reader.n()
        -1 -> { // Unknown name, skip
          reader.r()
          reader.s()
        }
      }
    }
    reader.d()
    var exception: StringBuilder? = null
    // A missing payload fails with an error that carries the reader's path, rather than producing
    // null.
    if (payload == null) {
      exception = h10.a(exception, "payload", null, 2, null)
    }
    val report = exception
    if (report != null) {
      throw pn(report.append(" (at path ").append(reader.f()).append(')').toString())
    }
    return BarcodeScanFailed(
        payload = payload!!
    )
  }

  @Throws(IOException::class)
  override fun a(writer: zn, value: BarcodeScanFailed?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("barcode_scan_failed")
    writer.a("payload")
    payloadAdapter.a(writer, value.payload)
    writer.f()
  }
}
