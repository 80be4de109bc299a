/*
 * Describes the SDK and device for Moshi serialization. Every field defaults to a value read at
 * construction from Build, the Kotlin runtime or CodecDefaults. Properties without @Json, such as
 * platform, manufacturer and model, keep their own names as keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import android.content.pm.ApplicationInfo
import android.os.Build

/**
 * marketName comes from Build.BRAND. The minimum-SDK field reads a freshly built ApplicationInfo
 * on Android N and later, where that field exists, and reports unknown on earlier versions.
 */
internal data class SdkDeviceInfo(
    @Json(name = "garsavex_sdk_version")
    val garsavexSdkVersion: String? = "6.15.0",
    @Json(name = "kotlin_version")
    val kotlinVersion: String? = KotlinVersion.CURRENT.toString(),
    val platform: String? = "android",
    @Json(name = "android_version")
    val androidVersion: String? = Build.VERSION.RELEASE,
    @Json(name = "android_sdk_level")
    val androidSdkLevel: String? = Build.VERSION.SDK_INT.toString(),
    val manufacturer: String? = Build.MANUFACTURER,
    val model: String? = Build.MODEL,
    @Json(name = "market_name")
    val marketName: String? = Build.BRAND,
    @Json(name = "video_codecs")
    val videoCodecs: List<CodecInfo>? = CodecDefaults.videoCodecs(),
    @Json(name = "audio_codecs")
    val audioCodecs: List<AudioCodec>? = CodecDefaults.audioCodecs(),
    @Json(name = "android_min_supported_sdk_version")
    val androidMinSupportedSdkVersion: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ApplicationInfo().minSdkVersion.toString() else "unknown"
) {
    /**
     * Labels the output DeviceInfo and lists every field.
     */
    override fun toString(): String =
        "DeviceInfo(garsavexSdkVersion=$garsavexSdkVersion, kotlinVersion=$kotlinVersion, platform=$platform, androidVersion=$androidVersion, androidSdkLevel=$androidSdkLevel, manufacturer=$manufacturer, model=$model, marketName=$marketName, videoCodecs=$videoCodecs, audioCodecs=$audioCodecs, androidMinSupportedSdkVersion=$androidMinSupportedSdkVersion)"
}
