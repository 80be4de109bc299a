package com.garsavex.sdk.internal

/**
 * Each JSON name equals its constant name, so renaming a constant must keep the annotation value.
 */
internal enum class DocumentType {
    @JsonName("ID_CARD") ID_CARD,
    @JsonName("DRIVERS_LICENSE") DRIVERS_LICENSE,
    @JsonName("PASSPORT") PASSPORT,
    @JsonName("RESIDENCE_PERMIT") RESIDENCE_PERMIT
}
