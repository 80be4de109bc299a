package com.garsavex.sdk.internal

/** The barcode step's log lines. */
internal val barcodeLogger = Logger("Barcode")
