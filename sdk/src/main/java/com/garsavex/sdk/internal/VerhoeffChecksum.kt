/*
 * Folds an array of decimal digits into one check digit in the Verhoeff style, using three fixed
 * lookup tables.
 */
package com.garsavex.sdk.internal

internal class VerhoeffChecksum {
    /**
     * Applied once to the accumulated value to produce the returned digit.
     */
    private val digitPermutation = arrayOf(0, 4, 3, 2, 1, 5, 6, 7, 8, 9)
    /**
     * Indexed as [running check][transformed digit] to combine each digit into the running value.
     */
    private val multiplicationTable = arrayOf(
        arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9),
        arrayOf(1, 2, 3, 4, 0, 6, 7, 8, 9, 5),
        arrayOf(2, 3, 4, 0, 1, 7, 8, 9, 5, 6),
        arrayOf(3, 4, 0, 1, 2, 8, 9, 5, 6, 7),
        arrayOf(4, 0, 1, 2, 3, 9, 5, 6, 7, 8),
        arrayOf(5, 9, 8, 7, 6, 0, 4, 3, 2, 1),
        arrayOf(6, 5, 9, 8, 7, 1, 0, 4, 3, 2),
        arrayOf(7, 6, 5, 9, 8, 2, 1, 0, 4, 3),
        arrayOf(8, 7, 6, 5, 9, 3, 2, 1, 0, 4),
        arrayOf(9, 8, 7, 6, 5, 4, 3, 2, 1, 0),
    )
    /**
     * Has eight rows, and the row is chosen by the digit's position from the right modulo 8.
     */
    private val inverseTable = arrayOf(
        arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9),
        arrayOf(1, 5, 7, 6, 2, 8, 3, 0, 9, 4),
        arrayOf(5, 8, 0, 3, 7, 9, 6, 1, 4, 2),
        arrayOf(8, 9, 1, 6, 0, 4, 3, 5, 2, 7),
        arrayOf(9, 4, 5, 3, 1, 2, 6, 8, 7, 0),
        arrayOf(4, 2, 8, 6, 5, 7, 3, 9, 0, 1),
        arrayOf(2, 7, 9, 3, 8, 0, 6, 4, 1, 5),
        arrayOf(7, 0, 4, 6, 9, 1, 3, 2, 5, 8),
    )

    /**
     * Every element must be 0..9, or a table lookup throws. An empty array skips the loop and
     * returns digitPermutation[0], which is 0.
     */
    fun computeCheckDigit(number: IntArray): Int {
        val numLength = number.size
        var check = 0
        var i = numLength - 1
        var j = 0
        while (i >= 0) {
            // Digits are read right to left, with j counting from 0 at the last digit. For
            // example, [5] gives inverseTable[0][5] = 5, then multiplicationTable[0][5] = 5, and
            // the method returns digitPermutation[5] = 5.
            check = multiplicationTable[check][inverseTable[j % 8][number[i]]]
            i--
            j++
        }
        return digitPermutation[check]
    }
}
