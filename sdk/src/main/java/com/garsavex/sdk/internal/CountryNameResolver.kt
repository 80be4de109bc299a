package com.garsavex.sdk.internal

interface CountryNameResolver : ArgsResultMapper<CountryNameResolver.CountryArgs, String> {
    fun resolve(args: CountryArgs): String
    /**
     * Holds the country whose name resolve returns as a string.
     */
    class CountryArgs(val country: Country)
}
