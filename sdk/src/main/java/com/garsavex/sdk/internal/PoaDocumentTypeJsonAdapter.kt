/*
 * Maps PoaDocumentType constants to and from JSON strings that spell each constant's name exactly.
 * JSON null is read and written as null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PoaDocumentTypeJsonAdapter : NamedJsonAdapter<PoaDocumentType>("KotshiJsonAdapter(PoaDocumentType)") {

  /**
   * Indices 0 to 3 follow this order and must match the when in fromJson. For example,
   * "BANK_STATEMENT" gives index 2 and so BANK_STATEMENT.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UTILITY_BILL", "INVOICE", "BANK_STATEMENT", "TAX_STATEMENT")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PoaDocumentType? {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull()
    } else {
      // Matching is exact, so any other string, including a different case such as "invoice",
      // fails with a JsonDataException that names the value and its path.
      when (reader.selectString(options)) {
        0 -> PoaDocumentType.UTILITY_BILL
        1 -> PoaDocumentType.INVOICE
        2 -> PoaDocumentType.BANK_STATEMENT
        3 -> PoaDocumentType.TAX_STATEMENT
        else -> throw JsonDataException("Expected one of [UTILITY_BILL, INVOICE, BANK_STATEMENT, TAX_STATEMENT] but was ${reader.nextString()} at path ${reader.path}")
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PoaDocumentType?) {
    if (value == null) {
      writer.nullValue()
    } else {
      // Exhaustive over the four constants, so a new constant needs both a branch here and an
      // entry in options.
      when (value) {
        PoaDocumentType.UTILITY_BILL -> {
          writer.value("UTILITY_BILL")
        }
        PoaDocumentType.INVOICE -> {
          writer.value("INVOICE")
        }
        PoaDocumentType.BANK_STATEMENT -> {
          writer.value("BANK_STATEMENT")
        }
        PoaDocumentType.TAX_STATEMENT -> {
          writer.value("TAX_STATEMENT")
        }
      }
    }
  }
}
