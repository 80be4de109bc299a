package com.garsavex.sdk.internal

/**
 * The constants c0 and c1 of the integrated mapping's pseudo-random function (ICAO 9303-11
 * §4.4.3.3.2), for 128-bit (3DES, AES-128) and 256-bit (AES-192, AES-256) keys.
 */
internal object EncryptionKeys {
    val firstKey: ByteArray = hex("a668892a7c41e3ca739f40b057d85904")
    val secondKey: ByteArray = hex("a4e136ac725f738b01c1f60217c188ad")
    val thirdKey: ByteArray = hex("d463d65234124ef7897054986dca0a174e28df758cbaa03f240616414d5a1676")
    val fourthKey: ByteArray = hex("54bd7255f0aaf831bec3423fcf39d69b6cbf066677d0faae5aadd99df8e53517")

    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
