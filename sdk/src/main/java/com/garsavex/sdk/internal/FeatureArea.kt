package com.garsavex.sdk.internal

/** The product area an error report is filed under; FeatureAreaAdapter writes each constant under its own name. */
enum class FeatureArea { analytics_events, camera, session_start, verification_flow, instructions_screen, privacy_policy, permissions, language_change, country_selection, document_selection, preview_screen, error_screen, navigation, upload, inflow, front_integration, infrastructure, barcode, resubmission, whitelabel, nfc, session_end, decision_screen, file_handling, intro_screen, ui_elements, video, auto_capture, browserid, address, unknown }
