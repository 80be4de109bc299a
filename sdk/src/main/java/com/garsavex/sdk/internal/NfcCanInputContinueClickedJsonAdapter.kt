package com.garsavex.sdk.internal

class NfcCanInputContinueClickedJsonAdapter :
    b50<NfcCanInputContinueClicked>("KotshiJsonAdapter(NfcCanInputContinueClicked)") {
  /**
   * Whatever the object holds, the shared instance is returned. A non-object, non-null token
   * throws, naming the reader path.
   */
  override fun a(reader: un): NfcCanInputContinueClicked? =
      when(reader.o()) {
    un.b.NULL -> reader.m()
    un.b.BEGIN_OBJECT -> {
      reader.s()
      NfcCanInputContinueClicked
    }
    else -> {
      throw pn("""Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}""")
    }
  }

  override fun a(writer: zn, value: NfcCanInputContinueClicked?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("nfc_can_input_continue_clicked")
    writer.f()
  }
}
