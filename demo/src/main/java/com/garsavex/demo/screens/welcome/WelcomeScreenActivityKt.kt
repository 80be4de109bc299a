/*
 * Fixed phrases that applyPolicyText finds in and inserts into the privacy message.
 */
@file:JvmName("WelcomeScreenActivityKt")

package com.garsavex.demo.screens.welcome

internal const val LINK_MARKER = "__LINK__"

internal const val PP_BOLD_TEXT = "By starting"

internal const val PP_LINK_TEXT = "Privacy Policy"
