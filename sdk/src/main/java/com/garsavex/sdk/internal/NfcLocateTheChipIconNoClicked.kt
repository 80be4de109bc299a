/*
 * A singleton event with no payload, for the "no" answer on the chip-location icon.
 */
package com.garsavex.sdk.internal

internal object NfcLocateTheChipIconNoClicked : BaseEvent("nfc_locate_the_chip_icon_no_clicked")
