/*
 * Builds the chip question screen in code: a vertical column holding a title, a description, a
 * primary button and a secondary button. All texts come from LocalizedStrings and the background
 * from the branding. Analytics are sent when the view is built and when the primary button is
 * clicked. Every choice and the close go out through the Listener, so the hosting flow decides
 * what happens next.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.garsavex.views.GarsavexButton

/**
 * Asks whether the document carries a chip: yes goes on to the chip's key, no skips the chip.
 */
@SuppressLint("ViewConstructor")
internal class IntroView(
    context: Context,
    language: SupportedLanguage,
    strings: LocalizedStrings,
    resourcesProvider: GarsavexResourcesProvider,
    viewDependencies: ViewDependencies,
    analytics: Analytics,
    private val listener: Listener,
) : LinearLayout(context), ScreenController {

    interface Listener {
        fun onSkip()
        fun onStart()
        fun onTimeout()
    }

    override val page: PageType = PageType.nfc_chip_confirmation
    override val view = this

    init {
        orientation = VERTICAL
        setBackgroundColor(resourcesProvider.branding.background)
        // Sent from init, so the shown event fires once per constructed view, not each time the
        // view is attached.
        sendEvent(analytics, NfcLocateChipIconScreenShown)
        addView(TextView(context).apply { text = strings.nfcBiometricCardTitle() })
        addView(TextView(context).apply { text = strings.nfcBiometricCardDescription() })
        addView(GarsavexButton(context).apply {
            text = strings.nfcBiometricCardButtonYes()
            setClickListener {
                // The click event is sent before the listener is told, so it is recorded even if
                // the listener moves the flow away.
                sendEvent(analytics, NfcLocateChipIconYesClicked)
                listener.onTimeout()
            }
        })
        addView(GarsavexButton(context).apply {
            text = strings.nfcBiometricCardButtonNo()
            style = GarsavexButton.Style.SECONDARY
            // Unlike the primary button, this click sends no analytics event.
            setClickListener { listener.onSkip() }
        })
    }

    override fun close() = listener.onStart()
}
