/*
 * Converts the PageType constants to and from bare JSON strings, using one fixed string per
 * constant that is spelled exactly like the constant's name. Reading matches the string against a
 * prebuilt option list and maps the resulting index to a constant, and writing picks the string
 * through one branch per constant. The two directions mirror each other: every string fromJson
 * accepts is one that toJson emits, so a page that is written out reads back as the same constant.
 * Apart from the option list, no state is kept between calls.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress("UNCHECKED_CAST", "ConvertSecondaryConstructorToPrimary", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantBackticks", "LargeClass", "LongMethod", "PropertyName")
internal class PageAdapter : NamedJsonAdapter<PageType>("KotshiJsonAdapter(Page)") {
  // These 48 names sit at positions 0 through 47, which are the indexes selectString returns, so
  // their order is bound to the branches in fromJson. Inserting a name in the middle would shift
  // every later index and send "nfc", for example, to the wrong constant. A new name belongs at
  // the end, together with a matching branch, an entry in the error message and a toJson case.
  private val options: JsonReader.Options = JsonReader.Options.of("waiting_room", "intro",
      "document", "country", "portrait_instructions", "portrait", "portrait_preview",
      "passport_instructions", "passport", "passport_preview", "passport_with_signature",
      "document_front_instructions", "document_front", "document_front_preview",
      "document_back_instructions", "document_back", "document_back_preview",
      "document_and_face_instructions", "document_and_face", "document_and_face_preview",
      "barcode_instructions", "nfc_instructions", "nfc_confirm_document", "nfc", "nfc_error",
      "mrz_manual_input", "barcode", "qr_code", "aadhaar_number_input", "aadhaar_consent",
      "aadhaar_otp_input", "aadhaar_finished", "error", "leave_user_waiting", "upload", "finished",
      "resubmission_feedback", "inflow_at_end", "consent", "proof_of_address_document",
      "proof_of_address", "passport_signature_context", "nfc_chip_confirmation", "nfc_can_number",
      "nfc_can_number_info", "flow", "web_view", "unknown")

  // Returns null for a JSON null and otherwise consumes exactly one string token. Matching is
  // exact and case-sensitive, so "Intro" or " intro" fails instead of matching intro.
  public override fun fromJson(reader: JsonReader): PageType? {
    when {
      reader.peek() == JsonReader.Token.NULL -> return reader.nextNull()
      else -> {
        // selectString consumes the string only when it matches. On a miss it returns -1 and
        // leaves the token unread, which lets the else branch still call nextString to put the
        // rejected value into its message.
        return when (reader.selectString(options)) {
          // Index 0 is the first option, waiting_room, and each following branch steps up by one
          // in the same order as the list.
          0 -> PageType.waiting_room
          1 -> PageType.intro
          2 -> PageType.document
          3 -> PageType.country
          4 -> PageType.portrait_instructions
          5 -> PageType.portrait
          6 -> PageType.portrait_preview
          7 -> PageType.passport_instructions
          8 -> PageType.passport
          9 -> PageType.passport_preview
          10 -> PageType.passport_with_signature
          11 -> PageType.document_front_instructions
          12 -> PageType.document_front
          13 -> PageType.document_front_preview
          14 -> PageType.document_back_instructions
          15 -> PageType.document_back
          16 -> PageType.document_back_preview
          17 -> PageType.document_and_face_instructions
          18 -> PageType.document_and_face
          19 -> PageType.document_and_face_preview
          20 -> PageType.barcode_instructions
          21 -> PageType.nfc_instructions
          22 -> PageType.nfc_confirm_document
          // nfc sits at 23, right after nfc_confirm_document at 22. Names such as nfc and
          // nfc_error are separate options and are never matched by prefix.
          23 -> PageType.nfc
          24 -> PageType.nfc_error
          25 -> PageType.mrz_manual_input
          26 -> PageType.barcode
          27 -> PageType.qr_code
          28 -> PageType.aadhaar_number_input
          29 -> PageType.aadhaar_consent
          30 -> PageType.aadhaar_otp_input
          31 -> PageType.aadhaar_finished
          32 -> PageType.error
          33 -> PageType.leave_user_waiting
          34 -> PageType.upload
          35 -> PageType.finished
          36 -> PageType.resubmission_feedback
          37 -> PageType.inflow_at_end
          38 -> PageType.consent
          39 -> PageType.proof_of_address_document
          40 -> PageType.proof_of_address
          41 -> PageType.passport_signature_context
          42 -> PageType.nfc_chip_confirmation
          43 -> PageType.nfc_can_number
          44 -> PageType.nfc_can_number_info
          45 -> PageType.flow
          46 -> PageType.web_view
          // The literal unknown is an ordinary option at 47. Strings outside the list do not fall
          // back to it and instead reach the else branch, which throws JsonDataException;
          // "selfie", for example, fails with a message listing every accepted name, the rejected
          // value and the reader path.
          47 -> PageType.unknown
          else -> throw JsonDataException("Expected one of [waiting_room, intro, document, country, portrait_instructions, portrait, portrait_preview, passport_instructions, passport, passport_preview, passport_with_signature, document_front_instructions, document_front, document_front_preview, document_back_instructions, document_back, document_back_preview, document_and_face_instructions, document_and_face, document_and_face_preview, barcode_instructions, nfc_instructions, nfc_confirm_document, nfc, nfc_error, mrz_manual_input, barcode, qr_code, aadhaar_number_input, aadhaar_consent, aadhaar_otp_input, aadhaar_finished, error, leave_user_waiting, upload, finished, resubmission_feedback, inflow_at_end, consent, proof_of_address_document, proof_of_address, passport_signature_context, nfc_chip_confirmation, nfc_can_number, nfc_can_number_info, flow, web_view, unknown] but was " + reader.nextString() + " at path " + reader.getPath())
        }
      }
    }
  }

  // Writes each constant as its matching string, so PageType.nfc_error is emitted as "nfc_error"
  // and reads back through index 24 as the same constant.
  public override fun toJson(writer: JsonWriter, value: PageType?) {
    when(value) {
      // A null page is written as JSON null, and a writer that drops nulls omits the enclosing key
      // instead.
      null -> writer.nullValue()
      PageType.waiting_room -> writer.value("waiting_room")
      PageType.intro -> writer.value("intro")
      PageType.document -> writer.value("document")
      PageType.country -> writer.value("country")
      PageType.portrait_instructions -> writer.value("portrait_instructions")
      PageType.portrait -> writer.value("portrait")
      PageType.portrait_preview -> writer.value("portrait_preview")
      PageType.passport_instructions -> writer.value("passport_instructions")
      PageType.passport -> writer.value("passport")
      PageType.passport_preview -> writer.value("passport_preview")
      PageType.passport_with_signature -> writer.value("passport_with_signature")
      PageType.document_front_instructions -> writer.value("document_front_instructions")
      PageType.document_front -> writer.value("document_front")
      PageType.document_front_preview -> writer.value("document_front_preview")
      PageType.document_back_instructions -> writer.value("document_back_instructions")
      PageType.document_back -> writer.value("document_back")
      PageType.document_back_preview -> writer.value("document_back_preview")
      PageType.document_and_face_instructions -> writer.value("document_and_face_instructions")
      PageType.document_and_face -> writer.value("document_and_face")
      PageType.document_and_face_preview -> writer.value("document_and_face_preview")
      PageType.barcode_instructions -> writer.value("barcode_instructions")
      PageType.nfc_instructions -> writer.value("nfc_instructions")
      PageType.nfc_confirm_document -> writer.value("nfc_confirm_document")
      PageType.nfc -> writer.value("nfc")
      PageType.nfc_error -> writer.value("nfc_error")
      PageType.mrz_manual_input -> writer.value("mrz_manual_input")
      PageType.barcode -> writer.value("barcode")
      PageType.qr_code -> writer.value("qr_code")
      PageType.aadhaar_number_input -> writer.value("aadhaar_number_input")
      PageType.aadhaar_consent -> writer.value("aadhaar_consent")
      PageType.aadhaar_otp_input -> writer.value("aadhaar_otp_input")
      PageType.aadhaar_finished -> writer.value("aadhaar_finished")
      PageType.error -> writer.value("error")
      PageType.leave_user_waiting -> writer.value("leave_user_waiting")
      PageType.upload -> writer.value("upload")
      PageType.finished -> writer.value("finished")
      PageType.resubmission_feedback -> writer.value("resubmission_feedback")
      PageType.inflow_at_end -> writer.value("inflow_at_end")
      PageType.consent -> writer.value("consent")
      PageType.proof_of_address_document -> writer.value("proof_of_address_document")
      PageType.proof_of_address -> writer.value("proof_of_address")
      PageType.passport_signature_context -> writer.value("passport_signature_context")
      PageType.nfc_chip_confirmation -> writer.value("nfc_chip_confirmation")
      PageType.nfc_can_number -> writer.value("nfc_can_number")
      PageType.nfc_can_number_info -> writer.value("nfc_can_number_info")
      PageType.flow -> writer.value("flow")
      PageType.web_view -> writer.value("web_view")
      // The last branches mirror the tail of the option list. A constant added to PageType needs
      // its own branch here, spelled exactly like its option, so that reading and writing agree.
      PageType.unknown -> writer.value("unknown")
    }
  }
}
