/*
 * Single event object named nfc_locate_the_chip_icon_yes_clicked, declaring no payload itself.
 */
package com.garsavex.sdk.internal

object NfcLocateChipIconYesClicked : BaseEvent("nfc_locate_the_chip_icon_yes_clicked")
