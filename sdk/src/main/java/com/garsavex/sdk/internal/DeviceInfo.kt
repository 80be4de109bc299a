/*
 * Carries the device's brand, model, name, OS and OS version as read-only strings.
 */
package com.garsavex.sdk.internal

internal class DeviceInfo(val brand: String, val model: String, val deviceName: String, val os: String, val osVersion: String)
