package com.garsavex.sdk.internal

// Weighted sum of the character values with the repeating weights 7, 3, 1, taken modulo 10.
internal fun computeCheckDigit(value: String): String =
    value.asSequence()
        .map { charToDigit(it) }
        .zip(generateSequence(sequenceOf(7, 3, 1)) { it }.flatten(), { a, b -> a * b })
        .sum()
        .rem(10)
        .toString()

/**
 * Digits map to 0 to 9 and letters of either case to 10 to 35. Every other character, such as '<',
 * counts 0. Example: "AB" gives 10*7 + 11*3 = 103, so the check digit is "3".
 */
internal fun charToDigit(char: Char): Int =
    when (char.uppercaseChar()) {
        in '0'..'9' -> char.uppercaseChar() - '0'
        in 'A'..'Z' -> char.uppercaseChar() - 'A' + 10
        else -> 0
    }
