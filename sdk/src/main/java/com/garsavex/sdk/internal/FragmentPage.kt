package com.garsavex.sdk.internal

import androidx.fragment.app.Fragment

/** The fragment screens NavigationFragmentHost shows: their page, and the fragment itself. */
internal interface FragmentPage {
    val page: PageType

    fun asFragment(): Fragment = this as Fragment
}

internal typealias PageScreen = FragmentPage
internal typealias FragmentHost = FragmentPage
