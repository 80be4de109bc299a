/*
 * Toolbar view model that loads a branding logo when it receives a LoadLogo action. It decides
 * whether loading is needed, fetches the drawable on the networkIO dispatcher, and posts the
 * result to main, where it replaces ToolbarState.logo.
 */
package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable
import java.io.IOException
import javax.inject.Inject

internal class LogoLoader @Inject constructor(
        private val featureFlags: FeatureFlags,
        private val resourcesProvider: GarsavexResourcesProvider,
        private val schedulers: DispatcherProvider
) : BaseViewModel<ToolbarState, ToolbarAction, ToolbarEffect>(ToolbarState(logo = null)) {

    private fun loadLogo(isDefaultLogo: Boolean) {
        // Loading is skipped only when the flag allows a default logo and isDefaultLogo is true;
        // for example, isDefaultLogo = true with the flag off still loads.
        if (!featureFlags.isDefaultLogoAllowed() || !isDefaultLogo) {
            schedulers.networkIO.post { loadLogoDrawable() }
        }
    }

    private fun loadLogoDrawable() {
        try {
            val t = resourcesProvider.loadBrandingDrawable()
            logger.log("Error loading logo image")
            // The state update is posted to main rather than run on the IO thread.
            schedulers.main.post { showLogo(t) }
        } catch (e: IOException) {
            // On IOException the logo keeps its previous value, which starts as null.
            logger.log("Error loading logo image", e)
        }
    }

    private fun showLogo(drawable: Drawable?) {
        updateState(state.value.copy(logo = drawable))
    }

    override fun onAction(action: ToolbarAction) {
        when (action) {
            is ToolbarAction.LoadLogo -> loadLogo(action.isDefaultLogo)
        }
    }
}
