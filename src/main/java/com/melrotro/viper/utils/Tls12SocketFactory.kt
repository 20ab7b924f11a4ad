/*
 * Wraps an SSLSocketFactory: every call is forwarded to a delegate, and TLS 1.2 is added to the
 * enabled protocols of each SSLSocket it returns. enableTls12 builds a TLS 1.2 SSLContext with the
 * platform's default X509 trust manager. It wraps that context's socket factory in this class and
 * installs both on an OkHttpClient builder. The trust manager is created lazily once and shared
 * between the SSLContext and OkHttp.
 */
package com.melrotro.viper.utils

import android.os.Build

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.TlsVersion

import timber.log.Timber

/**
 * Socket factory that adds TLS 1.2 to the enabled protocols of every socket created by the delegate.
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    private fun patchForTls12(socket: Socket): Socket {
        (socket as? SSLSocket)?.let {
            // Appends to the existing list rather than replacing it, so protocols the delegate
            // already enabled stay on. Sockets that are not SSLSocket pass through untouched.
            it.enabledProtocols = it.enabledProtocols + TlsVersion.TLS_1_2.javaName()
        }

        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket? =
            patchForTls12(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket? =
            patchForTls12(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? =
            patchForTls12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket? =
            patchForTls12(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket? =
            patchForTls12(delegate.createSocket(address, port, localAddress, localPort))

    companion object {
        private val trustManager by lazy {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory fall back to the system's default trusted
            // certificates.
            trustManagerFactory.init(null as KeyStore?)

            // first throws NoSuchElementException if no X509TrustManager exists. Because the lazy
            // value is first read inside enableTls12's try block, the general Exception handler
            // catches that.
            trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        /**
         * On devices below API 22, installs a TLS 1.2 socket factory using the default trust manager.
         */
        @JvmStatic
        fun OkHttpClient.Builder.enableTls12(): OkHttpClient.Builder {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    val sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName()).apply {
                        val trustManagers = arrayOf<TrustManager>(trustManager)
                        init(null, trustManagers, null)
                    }

                    val sslSocketFactory = sslContext.socketFactory

                    // The same trust manager instance that initialised the SSLContext is passed to
                    // OkHttp alongside the wrapped factory.
                    sslSocketFactory(Tls12SocketFactory(sslSocketFactory), trustManager)
                } catch (e: Exception) {
                    // Failures are only logged. The builder is still returned, but without the TLS
                    // 1.2 factory.
                    Timber.e(e, "Error while setting TLS 1.2 compatibility")
                }
            }

            return this
        }
    }
}
