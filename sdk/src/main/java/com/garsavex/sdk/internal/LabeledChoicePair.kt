/*
 * Holds a good and a bad image option, each with an optional label.
 */
package com.garsavex.sdk.internal

internal class LabeledChoicePair(val goodOption: ImageSource, val goodLabel: String?, val badOption: ImageSource, val badLabel: String?)
