/*
 * Adds login navigation to the view contract of GarsavexFlowMVP.
 */
package com.garsavex.demo.screens.welcome

import com.garsavex.demo.base.GarsavexFlowMVP

interface WelcomeMVP : GarsavexFlowMVP {

    interface View : GarsavexFlowMVP.View {
        fun navigateToLogin()
    }
}
