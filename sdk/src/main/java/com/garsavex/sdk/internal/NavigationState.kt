package com.garsavex.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the flow stands: its screen list with the current index, the modal screens on top, and the
 * languages offered. It travels in GarsavexActivity's intent and is held by the NavigationManager.
 */
@Parcelize
internal data class NavigationState(
    val screens: List<FlowScreen>,
    val index: Int,
    val availableLanguages: List<SupportedLanguage> = emptyList(),
    val modalScreens: List<ModalScreen> = emptyList(),
) : Parcelable {

    val step: FlowScreen get() = screens[index]

    /**
     * What the renderer shows (the current screen, the modal screens, the languages); null before the first screen list
     * is set. Screens put in after the current one (the Aadhaar screens after the Flow screen) don't show it anew.
     */
    val captureState: NavigationState? get() = if (screens.isEmpty()) null else NavigationState(listOf(step), 0, availableLanguages, modalScreens)

    companion object {
        fun initial() = NavigationState(emptyList(), 0)

        operator fun invoke(
            navSteps: List<FlowScreen>,
            currentStep: Int,
            availableLanguages: List<SupportedLanguage>,
            modalScreens: List<ModalScreen> = emptyList(),
        ) = NavigationState(screens = navSteps, index = currentStep, availableLanguages, modalScreens)
    }
}
