package com.garsavex.sdk.internal

/**
 * Reads and writes ConfigurationResponse.Nfc. All nine properties are required, and reading fails
 * with one error naming every absent property.
 */
class ConfigurationNfcJsonAdapter(moshi: q40) : b50<ConfigurationResponse.Nfc>
("KotshiJsonAdapter(ConfigurationResponse.Nfc)") {
  private val stringListAdapter: nn<List<String>> =
      moshi.a(tj0.a(List::class.java, String::class.java))

  /**
   * The when branches below are positions in this list: 0 is scanRetryCount and 8 is
   * connectionLostDelayMs. Reordering names here without renumbering the branches reads values
   * into the wrong fields.
   */
  private val options: un.a = un.a.a (
      "scanRetryCount", "scanTimeoutMs", "chunkSizeMin", "chunkSizeMax", "chunkSizeDefault",
      "supportedCountries", "connectTimeMinThresholdMs", "reminderTimeThresholdMs",
      "connectionLostDelayMs" )

  override fun a(reader: un): ConfigurationResponse.Nfc? {
    if (reader.o() == un.b.NULL) {
      return reader.m()
    }
    reader.b()
    // A Set flag becomes 1 only when a non-null value is read. The zero defaults below are never
    // returned, because a flag left at 0 throws.
    var scanRetryCountSet: Int = 0
    var scanTimeoutMsSet: Int = 0
    var chunkSizeMinSet: Int = 0
    var chunkSizeMaxSet: Int = 0
    var chunkSizeDefaultSet: Int = 0
    var connectTimeMinThresholdMsSet: Int = 0
    var reminderTimeThresholdMsSet: Int = 0
    var connectionLostDelayMsSet: Int = 0
    var scanRetryCount: Int = 0
    var scanTimeoutMs: Long = 0L
    var chunkSizeMin: Int = 0
    var chunkSizeMax: Int = 0
    var chunkSizeDefault: Int = 0
    var supportedCountries: List<String>? = null
    var connectTimeMinThresholdMs: Long = 0L
    var reminderTimeThresholdMs: Long = 0L
    var connectionLostDelayMs: Long = 0L
    while (reader.g()) {
      when (reader.a(options)) {
        0 -> {
          // A JSON null leaves the flag at 0, so an explicit null is reported as missing, just
          // like an absent key.
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            scanRetryCount = reader.k()
            scanRetryCountSet = 1
          }
        }
        1 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            scanTimeoutMs = reader.l()
            scanTimeoutMsSet = 1
          }
        }
        2 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            chunkSizeMin = reader.k()
            chunkSizeMinSet = 1
          }
        }
        3 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            chunkSizeMax = reader.k()
            chunkSizeMaxSet = 1
          }
        }
        4 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            chunkSizeDefault = reader.k()
            chunkSizeDefaultSet = 1
          }
        }
        5 -> {
          // The list has no flag. A null from its adapter, or an absent key, leaves it null, and
          // that counts as missing.
          supportedCountries = stringListAdapter.a(reader)
        }
        6 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            connectTimeMinThresholdMs = reader.l()
            connectTimeMinThresholdMsSet = 1
          }
        }
        7 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            reminderTimeThresholdMs = reader.l()
            reminderTimeThresholdMsSet = 1
          }
        }
        8 -> {
          if (reader.o() == un.b.NULL) {
            reader.s()
          } else {
            connectionLostDelayMs = reader.l()
            connectionLostDelayMsSet = 1
          }
        }
        -1 -> {
          // Keys not in options land here and are passed over, so extra fields do not fail the
          // read.
          reader.r()
          reader.s()
        }
        else -> {}
      }
    }
    reader.d()
    // Collects the names of all required properties that were not read
    var exception: StringBuilder? = null
    if (scanRetryCountSet == 0) {
      exception = h10.a(exception, "scanRetryCount")
    }
    if (scanTimeoutMsSet == 0) {
      exception = h10.a(exception, "scanTimeoutMs")
    }
    if (chunkSizeMinSet == 0) {
      exception = h10.a(exception, "chunkSizeMin")
    }
    if (chunkSizeMaxSet == 0) {
      exception = h10.a(exception, "chunkSizeMax")
    }
    if (chunkSizeDefaultSet == 0) {
      exception = h10.a(exception, "chunkSizeDefault")
    }
    if (supportedCountries == null) {
      exception = h10.a(exception, "supportedCountries")
    }
    if (connectTimeMinThresholdMsSet == 0) {
      exception = h10.a(exception, "connectTimeMinThresholdMs")
    }
    if (reminderTimeThresholdMsSet == 0) {
      exception = h10.a(exception, "reminderTimeThresholdMs")
    }
    if (connectionLostDelayMsSet == 0) {
      exception = h10.a(exception, "connectionLostDelayMs")
    }
    // Missing names are all gathered before anything throws, so one exception lists every one,
    // followed by the reader path.
    if (exception != null) {
      val sb: StringBuilder = exception.append(""" (at path """)
      .append(reader.f())
      val suffix: String = """)"""
      val s: String = sb.append(suffix).toString()
      throw pn(s)
    }
    // The !! cannot throw, since a null supportedCountries has already thrown above.
    return ConfigurationResponse.Nfc (scanRetryCount, scanTimeoutMs, chunkSizeMin, chunkSizeMax
        , chunkSizeDefault, supportedCountries!!, connectTimeMinThresholdMs,
        reminderTimeThresholdMs, connectionLostDelayMs)
  }

  override fun a(writer: zn, value: ConfigurationResponse.Nfc?) {
    if (value == null) {
      writer.j()
      return
    }
    // Every property is always written, in the same order as options.
    writer.c()
    writer.a("scanRetryCount")
    writer.a(value.scanRetryCount)
    writer.a("scanTimeoutMs")
    writer.a(value.scanTimeoutMs)
    writer.a("chunkSizeMin")
    writer.a(value.chunkSizeMin)
    writer.a("chunkSizeMax")
    writer.a(value.chunkSizeMax)
    writer.a("chunkSizeDefault")
    writer.a(value.chunkSizeDefault)
    writer.a("supportedCountries")
    stringListAdapter.a(writer, value.supportedCountries)
    writer.a("connectTimeMinThresholdMs")
    writer.a(value.connectTimeMinThresholdMs)
    writer.a("reminderTimeThresholdMs")
    writer.a(value.reminderTimeThresholdMs)
    writer.a("connectionLostDelayMs")
    writer.a(value.connectionLostDelayMs)
    writer.f()
  }
}
