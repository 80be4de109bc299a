package com.garsavex.sdk.internal

class IntroScreenPolicyClickedJsonAdapter :
    b50<IntroScreenPolicyClicked>("KotshiJsonAdapter(IntroScreenPolicyClicked)") {
  override fun a(reader: un): IntroScreenPolicyClicked? =
      when(reader.o()) {
    un.b.NULL -> reader.m()
    un.b.BEGIN_OBJECT -> {
      reader.s()
      IntroScreenPolicyClicked
    }
    else -> {
      throw pn("""Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}""")
    }
  }

  /**
   * Only the fixed name is written. Reading ignores it, so both directions agree only on the
   * object shape.
   */
  override fun a(writer: zn, value: IntroScreenPolicyClicked?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    writer.a("name").b("intro_screen_policy_clicked")
    writer.f()
  }
}
