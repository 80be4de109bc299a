/*
 * Holds the settings of one SDK session and moves them through a Parcel with hand-written code.
 * writeToParcel and CREATOR must handle fields in the same order and format, so a new field needs
 * matching changes on both sides. Equality and hashing cover every field except branding and host.
 * The companion helpers return copies with one field changed.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.parcelableCreator

/**
 * branding is the only var. Because equals and hashCode leave it out, reassigning it does not
 * change where an instance sits in a HashMap or HashSet.
 */
internal data class SessionArguments(
    val sdkInvokeId: String,
    val baseUrl: String,
    val sessionToken: String,
    val flags: Map<String, String>? = null,
    val encryption: Encryption,
    var branding: InternalBranding,
    val customIntroScreen: Boolean,
    val apiVersion: String,
    val locale: Locale? = null,
    val host: String? = null,
    val vendorData: String? = null,
) : Parcelable {

    // branding and host are not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SessionArguments
        if (sdkInvokeId != other.sdkInvokeId) return false
        if (baseUrl != other.baseUrl) return false
        if (sessionToken != other.sessionToken) return false
        if (flags != other.flags) return false
        if (encryption != other.encryption) return false
        if (customIntroScreen != other.customIntroScreen) return false
        if (apiVersion != other.apiVersion) return false
        if (locale != other.locale) return false
        if (vendorData != other.vendorData) return false
        return true
    }

    // branding and host are left out of the hash
    override fun hashCode(): Int {
        // Folds the same fields that equals compares, using the usual multiplier of 31, so equal
        // instances always get equal hashes. A null field adds 0.
        var result = sdkInvokeId.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + sessionToken.hashCode()
        result = 31 * result + (flags?.hashCode() ?: 0)
        result = 31 * result + encryption.hashCode()
        result = 31 * result + customIntroScreen.hashCode()
        result = 31 * result + apiVersion.hashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (vendorData?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdkInvokeId)
        parcel.writeString(baseUrl)
        parcel.writeString(sessionToken)
        // The property is copied to a local because the Int parameter flags hides it here. The map
        // is written as a presence marker, then a count, then key and value pairs. For example, a
        // map holding "a" to "1" writes 1, 1, "a", "1", while null writes only 0.
        val originFlags = this.flags
        if (originFlags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originFlags.size)
            originFlags.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        // writeParcelable stores the class name, and the reader resolves it through this class's
        // class loader.
        parcel.writeParcelable(encryption, flags)
        // Branding is written inline rather than through writeParcelable, so no class name is
        // stored. The reader calls InternalBranding's creator directly.
        branding.writeToParcel(parcel, flags)
        // The reader treats any non-zero value as true.
        parcel.writeInt(if (customIntroScreen) 1 else 0)
        parcel.writeString(apiVersion)
        parcel.writeSerializable(locale)
        parcel.writeString(host)
        parcel.writeString(vendorData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionArguments> = object : Parcelable.Creator<SessionArguments> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SessionArguments {
                val sdkInvokeId = parcel.readString()
                val baseUrl = parcel.readString()
                val sessionToken = parcel.readString()
                // The LinkedHashMap is sized to the written count and keeps the pairs in the order
                // they were written.
                val flags: LinkedHashMap<String?, String?>?
                if (parcel.readInt() == 0) {
                    flags = null
                } else {
                    val size = parcel.readInt()
                    flags = LinkedHashMap(size)
                    repeat(size) {
                        // Kotlin evaluates the index before the assigned value, so each key is
                        // read before its value, in the same order they were written.
                        flags[parcel.readString()] = parcel.readString()
                    }
                }
                // The named arguments are evaluated from top to bottom, which matches the write
                // order. Each !! throws if a required string or the encryption comes back null.
                return SessionArguments(
                    sdkInvokeId = sdkInvokeId!!,
                    baseUrl = baseUrl!!,
                    sessionToken = sessionToken!!,
                    flags = flags as Map<String, String>?,
                    encryption = parcel.readParcelable<Encryption>(SessionArguments::class.java.classLoader)!!,
                    branding = parcelableCreator<InternalBranding>().createFromParcel(parcel),
                    customIntroScreen = parcel.readInt() != 0,
                    apiVersion = parcel.readString()!!,
                    locale = parcel.readSerializable() as Locale?,
                    host = parcel.readString(),
                    vendorData = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SessionArguments?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each helper returns a shallow copy. A copy made by withHost still equals its source,
         * because equals ignores host.
         */
        @JvmStatic
        fun SessionArguments.withBaseUrl(newBaseUrl: String) = copy(baseUrl = newBaseUrl)

        @JvmStatic
        fun SessionArguments.withHost(host: String?) = copy(host = host)

        @JvmStatic
        fun SessionArguments.withLocale(locale: Locale?) = copy(locale = locale)
    }
}
