package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.un.b.NULL
import java.io.IOException

internal class QrScanStartedAdapter(moshi: q40) : b50<QrScanStarted>(
  "KotshiJsonAdapter(QrScanStarted)"
) {

  private val payloadAdapter = moshi.a(QrScanStarted.QrScanStartedPayload::class.java)

  /**
   * Order matters: index 0 maps to payload and index 1 to name in the when below.
   */
  private val options = un.a.a("payload", "name")

  @Throws(IOException::class)
  override fun a(reader: un): QrScanStarted? {
    if (reader.o() == NULL) {
      return reader.m()
    }
    reader.b()
    var payloadValue: QrScanStarted.QrScanStartedPayload? = null

    while (reader.g()) {
      when (reader.a(options)) {
        0 ->
          payloadValue = payloadAdapter.a(reader)
        // The name value is not kept, because writing always emits the fixed qr_scan_started name.
        1 -> reader.n()
        -1 -> {
          // Unknown name, skip it.
          reader.r()
          reader.s()
        }
      }
    }
    reader.d()
    var exception: StringBuilder? = null
    // A missing payload throws, so the !! below never sees null.
    if (payloadValue == null) {
      exception = h10.a(exception, "payload")
    }
    if (exception != null) throw pn(exception.append(" (at path ").append(reader.f()).append(')').toString())

    return QrScanStarted(payloadValue!!)
  }

  @Throws(IOException::class)
  override fun a(writer: zn, value: QrScanStarted?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("qr_scan_started")
    writer.a("payload")
    payloadAdapter.a(writer, value.payload)
    writer.f()
  }
}
