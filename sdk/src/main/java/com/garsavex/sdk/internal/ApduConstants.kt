package com.garsavex.sdk.internal

/**
 * ISO 7816 SELECT by application identifier (P1 0x04).
 */
internal val selectCommand = ApduCommand(
    cla = 0x00,
    ins = 0xA4.toByte(),
    p1 = 0x04,
    p2 = 0x0C,
    data = byteArrayOf(
        0xA0.toByte(),
        0x00,
        0x00,
        0x02,
        0x47,
        0x10,
        0x01
    )
)

/**
 * GET CHALLENGE, expecting an 8-byte response.
 */
internal val getChallengeCommand = ApduCommand(
    cla = 0x00,
    ins = 0x84.toByte(),
    p1 = 0x00,
    p2 = 0x00,
    le = 0x08
)

// Command APDU with CLA 0x00, INS 0xA4, P1 0x00 and P2 0x0C
internal val selectMasterFileCommand = ApduCommand(
    0x00,
    0xA4.toByte(),
    0x00,
    0x0C
)
