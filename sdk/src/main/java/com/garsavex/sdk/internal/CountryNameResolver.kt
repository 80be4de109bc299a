/*
 * Turns a Country into a string; map only delegates, so implementers write just resolve.
 */
package com.garsavex.sdk.internal

internal interface CountryNameResolver : ArgsResultMapper<CountryNameResolver.CountryArgs, String> {
    fun resolve(args: CountryArgs): String

    override fun map(args: CountryArgs): String = resolve(args)
    class CountryArgs(val country: Country)
}
