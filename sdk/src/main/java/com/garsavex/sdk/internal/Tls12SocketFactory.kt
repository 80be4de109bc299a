/*
 * Provides an SSLSocketFactory backed by a TLSv1.2 SSLContext that uses the platform's default
 * trust manager. Every createSocket overload forwards to that delegate and then passes the socket
 * through enableTlsProtocols. getTrustManager returns the same trust manager the context was
 * initialized with, so a caller can pair the two.
 */
package com.garsavex.sdk.internal

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class Tls12SocketFactory : SSLSocketFactory() {

    /**
     * This must be declared before the init block, because Kotlin runs property initializers and
     * init blocks in declaration order and init reads trustManagers.
     */
    private val trustManagers = loadDefaultTrustManagers()
    private val delegate: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLSv1.2")
        // Null key managers and a null random source fall back to the installed providers'
        // defaults.
        context.init(null, trustManagers, null)
        delegate = context.socketFactory
    }

    /**
     * A null KeyStore makes the factory use the system's default trust store. The check throws
     * IllegalStateException, and so fails construction, unless exactly one X509TrustManager
     * results.
     */
    private fun loadDefaultTrustManagers(): Array<TrustManager> = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers
        .also { check(it.size == 1 && it[0] is X509TrustManager) { "Unexpected default trust managers:${it.contentToString()}" } }

    fun getTrustManager(): X509TrustManager? {
        val trustManager = trustManagers[0]
        // The constructor's check guarantees the cast succeeds, so this returns the manager; the
        // null branch only satisfies the declared type.
        return if (trustManager is X509TrustManager) trustManager else null
    }

    override fun createSocket(): Socket = delegate.createSocket().enableTlsProtocols()

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose).enableTlsProtocols()

    override fun createSocket(host: String, port: Int): Socket = delegate.createSocket(host, port).enableTlsProtocols()

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort).enableTlsProtocols()

    override fun createSocket(host: InetAddress, port: Int): Socket =
        delegate.createSocket(host, port).enableTlsProtocols()

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort).enableTlsProtocols()

    /**
     * On SSL sockets this replaces the enabled protocols with exactly TLSv1.1 and TLSv1.2. Non-SSL
     * sockets are returned untouched.
     */
    private fun Socket.enableTlsProtocols(): Socket {
        if (this is SSLSocket) {
            enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
        return this
    }
}
