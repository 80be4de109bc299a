package com.garsavex.sdk.internal

/** Tag of the barcode scan's retry log lines (RetryConfig). */
internal class BarcodeScanTag

/** Tag of the SDK logger held by SdkLogHolder. */
internal class SdkLogTarget

/** Tag of the logger held by LoggerProvider2. */
internal class LoggedComponent

/** Tag of the configuration's logger (ConfigLogHolder). */
internal class ConfigComponent
