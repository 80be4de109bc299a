package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PoaDocumentTypeJsonAdapter : NamedJsonAdapter<DocumentType2>("KotshiJsonAdapter(PoaDocumentType)") {

  /**
   * Wire strings equal the enum constant names, and their index order must match the when in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UTILITY_BILL", "INVOICE", "BANK_STATEMENT", "TAX_STATEMENT")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DocumentType2? {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull()
    } else {
      // An unrecognised string throws, naming the value and its path. selectString left the token
      // unread so nextString can report it.
      when (reader.selectString(options)) {
        0 -> DocumentType2.UTILITY_BILL
        1 -> DocumentType2.INVOICE
        2 -> DocumentType2.BANK_STATEMENT
        3 -> DocumentType2.TAX_STATEMENT
        else -> throw JsonDataException("Expected one of [UTILITY_BILL, INVOICE, BANK_STATEMENT, TAX_STATEMENT] but was ${reader.nextString()} at path ${reader.path}")
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DocumentType2?) {
    if (value == null) {
      writer.nullValue()
    } else {
      when (value) {
        DocumentType2.UTILITY_BILL -> {
          writer.value("UTILITY_BILL")
        }
        DocumentType2.INVOICE -> {
          writer.value("INVOICE")
        }
        DocumentType2.BANK_STATEMENT -> {
          writer.value("BANK_STATEMENT")
        }
        DocumentType2.TAX_STATEMENT -> {
          writer.value("TAX_STATEMENT")
        }
      }
    }
  }
}
