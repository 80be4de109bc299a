/*
 * Describes one language the SDK supports: a language code, the code sent to the server, an
 * optional country and script, a layout direction and a label. Instances convert to a
 * java.util.Locale, test whether a Locale fits them, and travel between components as Parcelables.
 * fromLocale resolves a device Locale in a fixed order: the Spanish special case, then the first
 * supported entry that fully matches, then the first entry with the same language code, else null.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class SupportedLanguage(
    val languageCode: String,
    val serverLanguageCode: String = languageCode,
    private val countryCode: String? = null,
    private val scriptCode: String? = null,
    val layoutDirection: Int = View.LAYOUT_DIRECTION_LTR,
    private val label: String
) : Parcelable {
    /**
     * Locale.Builder throws IllformedLocaleException if any code is not well-formed.
     */
    fun toLocale(): Locale {
        val builder = Locale.Builder()

        builder.setLanguage(languageCode)
        if (scriptCode != null) {
            builder.setScript(scriptCode)
        }

        if (countryCode != null) {
            builder.setRegion(countryCode)
        }

        return builder.build()
    }

    override fun toString(): String {
        // String conversion yields the server code, e.g. "es-latam" for the Spanish special case.
        return serverLanguageCode
    }

    /**
     * An entry with country "BR" matches pt_BR but neither pt_PT nor plain "pt", whose empty
     * country differs; an entry without country or script matches any locale of its language.
     */
    fun matches(locale: Locale): Boolean {
        if (scriptCode != null) {
            // SupportedLanguage defines a script code, so the locale must have the same one
            if (!scriptCode.equals(locale.script, ignoreCase = true)) {
                return false
            }
        }

        if (countryCode != null) {
            // SupportedLanguage defines a country code, so the locale must have the same one
            if (!countryCode.equals(locale.country, ignoreCase = true)) {
                return false
            }
        }

        // Just compare languages
        return languageCode.equals(locale.language, ignoreCase = true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportedLanguage) return false

        if (languageCode != other.languageCode) return false
        if (serverLanguageCode != other.serverLanguageCode) return false
        if (countryCode != other.countryCode) return false
        if (scriptCode != other.scriptCode) return false
        if (layoutDirection != other.layoutDirection) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = languageCode.hashCode()
        result = 31 * result + serverLanguageCode.hashCode()
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (scriptCode?.hashCode() ?: 0)
        result = 31 * result + layoutDirection
        result = 31 * result + label.hashCode()
        return result
    }

    /**
     * Field order here must match the read order in ParcelCreator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageCode)
        out.writeString(serverLanguageCode)
        out.writeString(countryCode)
        out.writeString(scriptCode)
        out.writeInt(layoutDirection)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedLanguage> = ParcelCreator()

        @JvmStatic
        fun fromLocale(locale: Locale?): SupportedLanguage? {
            if (locale == null) {
                return null
            }

            val specialCase = findSpecialCase(locale)
            if (specialCase != null) {
                return specialCase
            }

            // Prefer matching exact locale
            LanguageUtil.supportedLanguages().firstOrNull { it.matches(locale) }?.let {
                return it
            }

            // Fallback to matching only locale's language code
            LanguageUtil.supportedLanguages().firstOrNull {
                it.languageCode.equals(locale.language, ignoreCase = true)
            }?.let {
                return it
            }

            return null
        }

        private fun findSpecialCase(locale: Locale): SupportedLanguage? {
            // Spanish
            val latinAmericanCountries: List<String> = listOf("ES", "MX", "US")
            // es_AR yields a new "es-latam" instance; es_MX or a bare "es" with no country returns
            // null and continues to normal matching.
            if ("es" == locale.language && locale.country.isNotEmpty() && !latinAmericanCountries.contains(locale.country)) {
                // Spanish with a country outside the list maps to the "es-latam" server code
                return SupportedLanguage("es", "es-latam", label = "Español (España)")
            }

            return null
        }
    }

    class ParcelCreator : Parcelable.Creator<SupportedLanguage> {
        override fun createFromParcel(parcel: Parcel): SupportedLanguage {
            // languageCode, serverLanguageCode and label use !!, so a parcel with null in those
            // slots throws NullPointerException.
            return SupportedLanguage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SupportedLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
