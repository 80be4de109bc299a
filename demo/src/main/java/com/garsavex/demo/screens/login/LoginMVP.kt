package com.garsavex.demo.screens.login

import com.garsavex.demo.base.GarsavexFlowMVP

/**
 * Login screen contract: after login it starts the flow for the user's session.
 */
interface LoginMVP : GarsavexFlowMVP {

    interface View : GarsavexFlowMVP.View
}
