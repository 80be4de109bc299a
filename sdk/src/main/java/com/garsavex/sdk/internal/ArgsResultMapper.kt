/*
 * Maps an argument to a result; execute simply delegates to map.
 */
package com.garsavex.sdk.internal

interface ArgsResultMapper<in Args, out Result> {

    fun map(args: Args): Result

    fun execute(args: Args): Result = map(args)

}
