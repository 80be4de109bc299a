/*
 * Groups the presenter lifecycle contract and the view feedback contract for model-view-presenter
 * screens.
 */
package com.garsavex.demo.base

interface BaseMVP {

    interface BasePresenter {
        fun start()

        fun cancel()
    }

    interface BaseView {
        fun showToast(msg: String)

        fun showProgress()

        fun stopProgress()

    }
}
