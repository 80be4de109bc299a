package com.garsavex.demo.base

/**
 * Contract of the screens that start the SDK's verification flow with a session URL.
 */
interface GarsavexFlowMVP {

    interface View : BaseMVP.BaseView {
        fun startGarsavexFlow(sessionUrl: String)

        fun disableSessionGeneration()

        fun enableSessionGeneration()
    }
}
