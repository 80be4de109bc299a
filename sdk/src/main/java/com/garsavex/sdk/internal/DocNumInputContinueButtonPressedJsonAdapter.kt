package com.garsavex.sdk.internal

class DocNumInputContinueButtonPressedJsonAdapter :
    b50<DocNumInputContinueButtonPressed>
("KotshiJsonAdapter(DocNumInputContinueButtonPressed)") {
  /**
   * The object's contents are passed over unread, and any object yields the one shared instance.
   * Any token other than null or an object throws.
   */
  override fun a(reader: un): DocNumInputContinueButtonPressed? =
      when(reader.o()) {
    un.b.NULL -> reader.m()
    un.b.BEGIN_OBJECT -> {
      reader.s()
      DocNumInputContinueButtonPressed
    }
    else -> {
      throw pn("""Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}""")
    }
  }

  override fun a(writer: zn, value: DocNumInputContinueButtonPressed?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("doc_num_input_continue_button_pressed")
    writer.f()
  }
}
