package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.un.b.BEGIN_OBJECT
import com.garsavex.sdk.internal.un.b.NULL
import java.io.IOException

internal class PortraitFeedbackTryAgainAdapter : b50<PortraitFeedbackTryAgain>(
  "KotshiJsonAdapter(PortraitFeedbackTryAgain)"
) {

  @Throws(IOException::class)
  override fun a(reader: un): PortraitFeedbackTryAgain? {
    return when (reader.o()) {
      BEGIN_OBJECT -> {
        // The type holds no state, so any object yields the single instance and its fields are not
        // read.
        reader.s()
        PortraitFeedbackTryAgain
      }
      NULL -> reader.m()
      else -> throw pn("Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}")
    }
  }

  @Throws(IOException::class)
  override fun a(writer: zn, value: PortraitFeedbackTryAgain?) {
    if (value == null) {
      writer.j()
      return
    }
    writer.c()
    // Only the name is written, because nothing else identifies this event.
    writer.a("name").b("portrait_feedback_try_again")
    writer.f()
  }
}
