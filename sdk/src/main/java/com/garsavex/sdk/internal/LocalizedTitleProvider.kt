/*
 * Picks the title text by country: the code NG, compared ignoring case, gets the Nigeria title,
 * and any other code gets the default title.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class LocalizedTitleProvider @Inject constructor(private val strings: LocalizedStrings) :
    CountryNameResolver {
    override fun resolve(args: CountryNameResolver.CountryArgs): String =
        (if (args.country.code.equals("NG", true)) strings.titleForNigeria() else strings.defaultTitle()).toString()
}
