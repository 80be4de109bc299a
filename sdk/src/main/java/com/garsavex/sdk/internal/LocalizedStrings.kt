package com.garsavex.sdk.internal

/**
 * Source of every user-facing string. Members returning a non-null CharSequence include
 * leadingStepText, selfieText, selfieVariantText, customClosingText, closingText and
 * standaloneClosingText, which StatusTextBuilder adds to a list of non-null CharSequence without a
 * check. Making any of them nullable breaks that builder at compile time.
 */
interface LocalizedStrings {
    /**
     * A nullable getter may return null for its slot, so every caller needs its own fallback or
     * must skip the text.
     */
    fun textA(): CharSequence?

    fun selfieVariantText(): CharSequence

    fun textA1(): CharSequence?

    fun textA2(): CharSequence?

    fun textA3(): CharSequence?

    fun textB(): CharSequence?

    fun textB0(): CharSequence?

    fun textB1(): CharSequence?

    fun textB2(): CharSequence?

    fun textB3(): CharSequence?

    fun textC(): CharSequence?

    fun textC0(): CharSequence?

    fun textC1(): CharSequence?

    fun textC2(): CharSequence?

    fun textC3(): CharSequence

    fun textD(): CharSequence?

    fun textD0(): CharSequence?

    fun textD1(): CharSequence?

    fun textD2(): CharSequence?

    fun textD3(): CharSequence?

    fun textE(): CharSequence?

    fun textE0(): CharSequence?

    fun textE1(): CharSequence?

    fun textE2(): CharSequence?

    fun textE3(): CharSequence?

    fun textF(): CharSequence?

    fun textF0(): CharSequence?

    fun textF1(): CharSequence?

    fun textF2(): CharSequence?

    fun textF3(): CharSequence?

    fun textG(): CharSequence?

    fun textG0(): CharSequence?

    fun textG1(): CharSequence?

    fun textG2(): CharSequence?

    fun textG3(): CharSequence?

    fun textH(): CharSequence?

    fun textH0(): CharSequence?

    fun textH1(): CharSequence

    /**
     * Non-null like textH1, unlike the surrounding textH members, so callers can use it without a
     * null check.
     */
    fun textH2(): CharSequence

    fun textH3(): CharSequence?

    fun textI(): CharSequence?

    fun textI0(): CharSequence?

    fun textI1(): CharSequence?

    fun textI2(): CharSequence?

    fun textI3(): CharSequence?

    fun textJ(): CharSequence?

    fun textJ0(): CharSequence?

    fun textJ1(): CharSequence?

    fun textJ2(): CharSequence?

    fun textJ3(): CharSequence?

    fun leadingStepText(): CharSequence

    fun textK0(): CharSequence?

    fun textK1(): CharSequence?

    fun textK2(): CharSequence?

    fun textK3(): CharSequence?

    fun textL(): CharSequence?

    fun textL0(): CharSequence?

    fun textL1(): CharSequence?

    fun textL2(): CharSequence?

    fun textL3(): CharSequence?

    fun textM(): CharSequence?

    fun textM0(): CharSequence?

    fun textM1(): CharSequence?

    fun textM2(): CharSequence?

    fun textM3(): CharSequence?

    fun textN(): CharSequence?

    fun textN0(): CharSequence?

    fun textN1(): CharSequence?

    fun textN2(): CharSequence?

    fun textN3(): CharSequence?

    fun textO(): CharSequence?

    fun textO0(): CharSequence?

    fun textO1(): CharSequence?

    fun textO2(): CharSequence?

    fun textO3(): CharSequence?

    fun textP(): CharSequence?

    fun textP0(): CharSequence?

    fun textP1(): CharSequence?

    fun textP2(): CharSequence?

    fun textP3(): CharSequence?

    fun textQ(): CharSequence?

    fun textQ0(): CharSequence?

    fun textQ1(): CharSequence?

    fun textQ2(): CharSequence?

    fun textQ3(): CharSequence?

    fun textR(): CharSequence?

    fun textR0(): CharSequence?

    fun textR1(): CharSequence?

    fun textR2(): CharSequence?

    fun textR3(): CharSequence?

    fun textS(): CharSequence?

    fun textS0(): CharSequence?

    fun textS1(): CharSequence?

    fun textS2(): CharSequence?

    fun textS3(): CharSequence?

    fun textT(): CharSequence?

    fun textT0(): CharSequence?

    fun textT1(): CharSequence?

    fun textT2(): CharSequence?

    fun textT3(): CharSequence?

    fun textU(): CharSequence?

    fun textU0(): CharSequence?

    fun textU1(): CharSequence?

    fun textU2(): CharSequence?

    fun textU3(): CharSequence?

    fun textV(): CharSequence?

    fun textV0(): CharSequence?

    fun textV1(): CharSequence?

    fun textV2(): CharSequence?

    fun textV3(): CharSequence?

    fun textW(): CharSequence?

    fun textW0(): CharSequence?

    fun textW1(): CharSequence?

    fun textW2(): CharSequence?

    fun textW3(): CharSequence?

    fun textX(): CharSequence?

    fun textX0(): CharSequence?

    fun textX1(): CharSequence?

    fun textX2(): CharSequence?

    fun textX3(): CharSequence?

    fun textY(): CharSequence?

    fun customClosingText(): CharSequence

    fun textY1(): CharSequence?

    fun textY2(): CharSequence?

    fun textY3(): CharSequence?

    fun textZ(): CharSequence?

    fun textZ0(): CharSequence?

    fun textZ1(): CharSequence?

    fun textZ2(): CharSequence?

    fun textZ3(): CharSequence?

    fun labelA(): CharSequence

    /**
     * Each lookup member takes a key and may return null for any key, so a caller must handle a
     * missing result.
     */
    fun lookupA(key: String): CharSequence?

    fun labelA0(): CharSequence?

    fun labelA1(): CharSequence?

    fun labelA2(): CharSequence?

    fun labelA3(): CharSequence?

    fun labelA4(): CharSequence?

    fun labelB(): CharSequence?

    fun lookupB(key: String): CharSequence?

    fun labelB0(): CharSequence

    fun labelB1(): CharSequence?

    fun labelB2(): CharSequence?

    fun labelB3(): CharSequence?

    fun labelB4(): CharSequence?

    fun labelC(): CharSequence

    fun lookupC(key: String): CharSequence?

    fun labelC0(): CharSequence?

    fun labelC1(): CharSequence?

    fun labelC2(): CharSequence?

    fun labelC3(): CharSequence?

    fun labelC4(): CharSequence

    /**
     * Non-null like labelA, labelC, labelE and labelG, while most label getters in this interface
     * are nullable.
     */
    fun labelD(): CharSequence

    fun lookupD(key: String): CharSequence?

    fun labelD0(): CharSequence?

    fun labelD1(): CharSequence?

    fun labelD2(): CharSequence?

    fun closingText(): CharSequence

    fun labelD4(): CharSequence?

    fun labelE(): CharSequence

    fun lookupE(key: String): CharSequence?

    fun labelE0(): CharSequence?

    fun labelE1(): CharSequence?

    fun labelE2(): CharSequence?

    fun labelE3(): CharSequence?

    fun labelE4(): CharSequence?

    fun labelF(): CharSequence?

    fun lookupF(key: String): CharSequence?

    fun labelF0(): CharSequence?

    fun labelF1(): CharSequence?

    fun labelF2(): CharSequence?

    fun labelF3(): CharSequence?

    fun labelF4(): CharSequence?

    fun labelG(): CharSequence

    fun lookupG(key: String): CharSequence?

    fun labelG0(): CharSequence?

    fun labelG1(): CharSequence?

    fun labelG2(): CharSequence?

    fun labelG3(): CharSequence?

    fun standaloneClosingText(): CharSequence

    fun labelH(): CharSequence?

    fun lookupH(key: String): CharSequence?

    fun labelH0(): CharSequence?

    fun labelH1(): CharSequence?

    fun labelH2(): CharSequence?

    fun labelH3(): CharSequence?

    fun labelH4(): CharSequence?

    fun labelI(): CharSequence?

    fun lookupI(key: String): CharSequence?

    fun labelI0(): CharSequence?

    fun labelI1(): CharSequence?

    fun labelI2(): CharSequence?

    fun labelI3(): CharSequence?

    fun labelJ(): CharSequence?

    fun labelJ0(): CharSequence?

    fun labelJ1(): CharSequence?

    fun labelJ2(): CharSequence?

    fun labelJ3(): CharSequence?

    fun labelK(): CharSequence?

    fun labelK0(): CharSequence?

    fun labelK1(): CharSequence?

    fun labelK2(): CharSequence?

    fun labelK3(): CharSequence?

    fun labelL(): CharSequence?

    fun labelL0(): CharSequence?

    fun labelL1(): CharSequence?

    fun labelL2(): CharSequence?

    fun labelL3(): CharSequence?

    fun labelM(): CharSequence?

    fun labelM0(): CharSequence?

    fun labelM1(): CharSequence?

    fun labelM2(): CharSequence?

    fun labelM3(): CharSequence?

    fun labelN(): CharSequence?

    fun labelN0(): CharSequence?

    fun labelN1(): CharSequence?

    fun labelN2(): CharSequence?

    fun labelN3(): CharSequence?

    fun labelO(): CharSequence?

    fun labelO0(): CharSequence?

    fun labelO1(): CharSequence?

    fun labelO2(): CharSequence?

    fun labelO3(): CharSequence?

    fun labelP(): CharSequence?

    fun labelP0(): CharSequence?

    fun labelP1(): CharSequence?

    fun labelP2(): CharSequence?

    fun labelP3(): CharSequence?

    fun labelQ(): CharSequence?

    fun labelQ0(): CharSequence?

    fun labelQ1(): CharSequence?

    fun labelQ2(): CharSequence?

    fun labelQ3(): CharSequence?

    fun labelR(): CharSequence?

    fun labelR0(): CharSequence?

    fun labelR1(): CharSequence?

    fun labelR2(): CharSequence?

    fun labelR3(): CharSequence?

    fun labelS(): CharSequence?

    fun labelS0(): CharSequence?

    fun labelS1(): CharSequence?

    fun labelS2(): CharSequence?

    fun labelS3(): CharSequence?

    fun labelT(): CharSequence?

    fun labelT0(): CharSequence?

    fun labelT1(): CharSequence?

    fun labelT2(): CharSequence?

    fun labelT3(): CharSequence?

    fun labelU(): CharSequence?

    fun selfieText(): CharSequence

    fun labelU1(): CharSequence?

    fun labelU2(): CharSequence?

    fun labelU3(): CharSequence?

    fun labelV(): CharSequence?

    fun labelV0(): CharSequence?

    fun labelV1(): CharSequence?

    fun labelV2(): CharSequence?

    fun labelV3(): CharSequence?

    fun labelW(): CharSequence?

    fun labelW0(): CharSequence?

    fun labelW1(): CharSequence?

    fun labelW2(): CharSequence?

    fun labelW3(): CharSequence?

    fun labelX(): CharSequence?

    fun labelX0(): CharSequence?

    fun labelX1(): CharSequence?

    fun labelX2(): CharSequence?

    fun labelX3(): CharSequence?

    fun labelY(): CharSequence?

    fun labelY0(): CharSequence?

    fun labelY1(): CharSequence?

    fun labelY2(): CharSequence?

    fun labelY3(): CharSequence?

    fun labelZ(): CharSequence?

    fun labelZ0(): CharSequence?

    fun labelZ1(): CharSequence?

    fun labelZ2(): CharSequence?

    fun labelZ3(): CharSequence?
}
