package com.garsavex.sdk.internal

// Command APDU with CLA 0x00, INS 0xA4, P1 0x00 and P2 0x0C
internal val defaultApdu = ApduCommand(
    0x00,
    0xA4.toByte(),
    0x00,
    0x0C
)
