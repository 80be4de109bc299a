package com.garsavex.sdk.internal

import androidx.fragment.app.Fragment

/**
 * A fragment screen shown by NavigationFragmentHost: the page it reports, and the fragment itself.
 */
internal interface PageScreen {
    val page: PageType

    fun asFragment(): Fragment = this as Fragment
}
