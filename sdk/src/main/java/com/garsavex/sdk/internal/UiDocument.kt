/*
 * Models the four supported document kinds as singletons, each pairing a type string with an icon
 * and a localized label. fromDocumentType maps a type string back to its singleton and rejects any
 * other string.
 */
package com.garsavex.sdk.internal

import androidx.annotation.DrawableRes
import com.garsavex.R

internal sealed class UiDocument(val documentType: String, @DrawableRes val iconRes: Int) {
    /**
     * Each subtype resolves its label through the given strings source.
     */
    abstract fun getLabel(strings: LocalizedStrings): CharSequence

    /** Marks a String that is one of the documentType values below, e.g. "PASSPORT". */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class DocumentType

    /**
     * Two documents are equal only when they are the same concrete class with the same type string
     * and icon, so each singleton equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiDocument

        if (documentType != other.documentType) return false
        if (iconRes != other.iconRes) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal documents always hash alike.
     */
    override fun hashCode(): Int {
        var result = documentType.hashCode()
        result = 31 * result + iconRes
        return result
    }

    object IdCard : UiDocument("ID_CARD", R.drawable.vrff_ic_id) {
        override fun getLabel(strings: LocalizedStrings): CharSequence {
            return strings.idCardLabel()
        }
    }

    object Passport : UiDocument("PASSPORT", R.drawable.vrff_ic_passport) {
        override fun getLabel(strings: LocalizedStrings): CharSequence {
            return strings.passportLabel()
        }
    }

    object DriversLicense :
        UiDocument("DRIVERS_LICENSE", R.drawable.vrff_ic_driving) {
        override fun getLabel(strings: LocalizedStrings): CharSequence {
            return strings.driversLicenseLabel()
        }
    }

    object ResidencePermit :
        UiDocument("RESIDENCE_PERMIT", R.drawable.vrff_ic_residence) {
        override fun getLabel(strings: LocalizedStrings): CharSequence {
            return strings.residencePermitLabel()
        }
    }

    companion object {
        @JvmStatic
        fun fromDocumentType(documentType: String): UiDocument {
            // Matching is exact and case-sensitive: "PASSPORT" gives Passport, but "passport"
            // throws IllegalArgumentException.
            return when (documentType) {
                "ID_CARD" -> IdCard
                "DRIVERS_LICENSE" -> DriversLicense
                "PASSPORT" -> Passport
                "RESIDENCE_PERMIT" -> ResidencePermit
                else -> throw IllegalArgumentException("Unsupported document type $documentType")
            }
        }
    }
}
