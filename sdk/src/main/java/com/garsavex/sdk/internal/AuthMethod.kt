/*
 * Authentication options as singletons, with two-factor holding the CountryRegistry it uses.
 */
package com.garsavex.sdk.internal

internal sealed interface AuthMethod {
    object NoAuth : AuthMethod
    object PasscodeAuth : AuthMethod
    object BiometricAuth : AuthMethod
    data class TwoFactorAuth(val registryType: CountryRegistry) : AuthMethod
}
