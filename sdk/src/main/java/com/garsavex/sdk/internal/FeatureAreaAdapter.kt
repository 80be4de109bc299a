/*
 * Converts FeatureArea values to and from bare JSON strings, one fixed lowercase string per
 * constant. JSON null maps to Kotlin null in both directions. Reading matches the next string
 * against a prebuilt options table and maps the matched index to a constant. Writing spells each
 * constant out directly. The table order, the numbered read branches and the write strings must
 * agree, so adding or renaming a constant means editing all three places.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class FeatureAreaAdapter : NamedJsonAdapter<FeatureArea>("KotshiJsonAdapter(FeatureArea)") {

  // Each position here is the index selectString returns below: "analytics_events" is 0 and
  // "unknown" is 30, so inserting an entry mid-list shifts every later branch.
  private val options: JsonReader.Options = JsonReader.Options.of("analytics_events", "camera", "session_start", "verification_flow", "instructions_screen", "privacy_policy", "permissions", "language_change", "country_selection", "document_selection", "preview_screen", "error_screen", "navigation", "upload", "inflow", "front_integration", "infrastructure", "barcode", "resubmission", "whitelabel", "nfc", "session_end", "decision_screen", "file_handling", "intro_screen", "ui_elements", "video", "auto_capture", "browserid", "address", "unknown")

  override fun fromJson(reader: JsonReader): FeatureArea? {
    // A JSON null is consumed and yields null instead of reaching selectString.
    if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull<FeatureArea>()
    // selectString returns the index of an exact match, or -1 without consuming the value. In that
    // case the else branch reads the string itself for the error message, so "Camera" or "selfie"
    // fails with a JsonDataException naming the path.
    return when(reader.selectString(options)) {
      0 -> FeatureArea.analytics_events
      1 -> FeatureArea.camera
      2 -> FeatureArea.session_start
      3 -> FeatureArea.verification_flow
      4 -> FeatureArea.instructions_screen
      5 -> FeatureArea.privacy_policy
      6 -> FeatureArea.permissions
      7 -> FeatureArea.language_change
      8 -> FeatureArea.country_selection
      9 -> FeatureArea.document_selection
      10 -> FeatureArea.preview_screen
      11 -> FeatureArea.error_screen
      12 -> FeatureArea.navigation
      13 -> FeatureArea.upload
      14 -> FeatureArea.inflow
      15 -> FeatureArea.front_integration
      16 -> FeatureArea.infrastructure
      17 -> FeatureArea.barcode
      18 -> FeatureArea.resubmission
      19 -> FeatureArea.whitelabel
      20 -> FeatureArea.nfc
      21 -> FeatureArea.session_end
      22 -> FeatureArea.decision_screen
      23 -> FeatureArea.file_handling
      24 -> FeatureArea.intro_screen
      25 -> FeatureArea.ui_elements
      26 -> FeatureArea.video
      27 -> FeatureArea.auto_capture
      28 -> FeatureArea.browserid
      29 -> FeatureArea.address
      // "unknown" is an ordinary wire value here, not a fallback: an unrecognized string still
      // throws rather than mapping to this constant.
      30 -> FeatureArea.unknown
      else -> throw JsonDataException("Expected one of [analytics_events, camera, session_start, verification_flow, instructions_screen, privacy_policy, permissions, language_change, country_selection, document_selection, preview_screen, error_screen, navigation, upload, inflow, front_integration, infrastructure, barcode, resubmission, whitelabel, nfc, session_end, decision_screen, file_handling, intro_screen, ui_elements, video, auto_capture, browserid, address, unknown] but was ${reader.nextString()} at path ${reader.getPath()}")
    }
  }

  override fun toJson(writer: JsonWriter, value: FeatureArea?) {
    // Null is written as a JSON null, and inside an object the writer's serializeNulls setting
    // decides whether the field is kept.
    if (value == null) {
      writer.nullValue()
    } else {
      // The when is exhaustive over the enum, so a new constant fails to compile here until it
      // gets a string. Each string must match its options entry: camera writes "camera", which
      // reads back as index 1 and the same constant.
      when(value) {
        FeatureArea.analytics_events -> writer.value("analytics_events")
        FeatureArea.camera -> writer.value("camera")
        FeatureArea.session_start -> writer.value("session_start")
        FeatureArea.verification_flow -> writer.value("verification_flow")
        FeatureArea.instructions_screen -> writer.value("instructions_screen")
        FeatureArea.privacy_policy -> writer.value("privacy_policy")
        FeatureArea.permissions -> writer.value("permissions")
        FeatureArea.language_change -> writer.value("language_change")
        FeatureArea.country_selection -> writer.value("country_selection")
        FeatureArea.document_selection -> writer.value("document_selection")
        FeatureArea.preview_screen -> writer.value("preview_screen")
        FeatureArea.error_screen -> writer.value("error_screen")
        FeatureArea.navigation -> writer.value("navigation")
        FeatureArea.upload -> writer.value("upload")
        FeatureArea.inflow -> writer.value("inflow")
        FeatureArea.front_integration -> writer.value("front_integration")
        FeatureArea.infrastructure -> writer.value("infrastructure")
        FeatureArea.barcode -> writer.value("barcode")
        FeatureArea.resubmission -> writer.value("resubmission")
        FeatureArea.whitelabel -> writer.value("whitelabel")
        FeatureArea.nfc -> writer.value("nfc")
        FeatureArea.session_end -> writer.value("session_end")
        FeatureArea.decision_screen -> writer.value("decision_screen")
        FeatureArea.file_handling -> writer.value("file_handling")
        FeatureArea.intro_screen -> writer.value("intro_screen")
        FeatureArea.ui_elements -> writer.value("ui_elements")
        FeatureArea.video -> writer.value("video")
        FeatureArea.auto_capture -> writer.value("auto_capture")
        FeatureArea.browserid -> writer.value("browserid")
        FeatureArea.address -> writer.value("address")
        FeatureArea.unknown -> writer.value("unknown")
      }
    }
  }
}
