package com.garsavex.sdk.internal

class ErrorScreenExitClickedJsonAdapter :
    b50<ErrorScreenExitClickedEvent>("KotshiJsonAdapter(ErrorScreenExitClicked)") {
  /**
   * Object contents are ignored and the single instance is returned. Null stays null, and any
   * other token throws with the reader path.
   */
  override fun a(reader: un): ErrorScreenExitClickedEvent? =
      when(reader.o()) {
    un.b.NULL -> reader.m()
    un.b.BEGIN_OBJECT -> {
      reader.s()
      ErrorScreenExitClickedEvent
    }
    else -> {
      throw pn("""Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}""")
    }
  }

  override fun a(writer: zn, value: ErrorScreenExitClickedEvent?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("error_screen_exit_clicked")
    writer.f()
  }
}
