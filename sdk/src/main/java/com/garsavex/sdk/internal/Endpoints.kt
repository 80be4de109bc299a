package com.garsavex.sdk.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

internal object Endpoints {
    /** Moshi adapter for base URLs: written and read as their string form. */
    object DefaultBaseUrl {
        @ToJson
        fun toJson(url: HttpUrl): String = url.toString()

        @FromJson
        fun fromJson(url: String): HttpUrl = url.toHttpUrl()
    }
}
