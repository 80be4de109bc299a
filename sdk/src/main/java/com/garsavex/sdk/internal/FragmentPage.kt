package com.garsavex.sdk.internal

import androidx.fragment.app.Fragment

/** A fragment screen NavigationFragmentHost shows: its page and the fragment itself. */
internal interface FragmentPage {
    val page: PageType

    fun asFragment(): Fragment = this as Fragment
}

/** The names the fragment screens use for [FragmentPage]. */
internal typealias PageScreen = FragmentPage
internal typealias FragmentHost = FragmentPage
