/*
 * Function object that creates a new BouncyCastleProvider on every call, so it can serve as a lazy
 * initializer.
 */
package com.garsavex.sdk.internal

import org.bouncycastle.jce.provider.BouncyCastleProvider

internal object BouncyCastleProviderFactory : () -> BouncyCastleProvider {

    override fun invoke(): BouncyCastleProvider {
        return BouncyCastleProvider()
    }

}
