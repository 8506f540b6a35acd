/*
 * Builds HTTP(S) requests to the backend at Http.url, logs them as a masked curl command, checks
 * the server's public-key pin and wraps the outcome in a GarlerexResponse. initRequest must run
 * first: it opens and configures the shared connection field and sets the auth, SDK and app
 * headers. performRequest then checks that a network is available, connects, checks the pin,
 * writes the optional body and hands the connection to createResponse, which stores the status in
 * responseCode and reads the body or error stream. The connection is disconnected in a finally
 * block, so each request needs a new initRequest call.
 */
package com.garlerex.sdk.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.os.NetworkOnMainThreadException
import android.util.Base64
import com.garlerex.sdk.encryption.Encryption
import com.garlerex.sdk.extension.decrypt
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.network.CoreNetworkClient.Companion.CoreErrorMap
import com.garlerex.sdk.util.getPackageInfoCompat
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.JvmField

/**
 * This class provides the connection for the customer layer.
 */
@Suppress("TooGenericExceptionCaught")
internal open class Connection(private val context: Context) {

    companion object {
        /**
         * Milliseconds, applied separately to the connect timeout and the read timeout.
         */
        private const val TIMEOUT = 12000
        /**
         * Headers whose values toCurlRequest masks in the log output.
         */
        private val SECURE_HEADERS = setOf("AppAuthorization", "Authorization")
        /**
         * Used as "v5" (slash removed) in the X-SDK-Rest-Version header.
         */
        const val REST_VERSION = "v5/"

        /**
         * This method initializes query parameter.
         *
         * @param parameters The query parameters.
         *
         * @return The string of the query.
         */
        fun getQuery(parameters: HashMap<String, String>?): String {
            // Builds "k1=v1&k2=v2" by writing '&' before every pair and dropping the leading one
            // afterwards; pair order follows the HashMap's iteration order. A null or empty map
            // gives "".
            val stringBuilder = StringBuilder()
            parameters?.let { queryValue ->
                for ((key, value) in queryValue) {
                    stringBuilder.append('&')
                    stringBuilder.append(key)
                    stringBuilder.append('=')
                    stringBuilder.append(value)
                }
                // Guards deleteCharAt, which would fail on an empty builder.
                if (queryValue.isNotEmpty()) {
                    stringBuilder.deleteCharAt(0)
                }
            }
            return stringBuilder.toString()
        }
    }

    /**
     * Set by initRequest and read by performRequest, so the two calls must be made on the same
     * instance in that order.
     */
    @JvmField
    var connection: HttpURLConnection? = null
    /**
     * Holds -1 until createResponse stores a real status, and it is reported as httpCode in
     * errors.
     */
    protected var responseCode: Int = -1

    /**
     * This method initializes the URL connection.
     *
     * @param interfaceVersion The interface version part of the URL.
     * @param suffix The suffix of the URL.
     * @param method The HTTP request method. This method takes [Http.Method] values.
     * @param headerValue The HTTP content type. This method takes [Http.HeaderValue] values.
     * @param appID The appId value.
     * @param appSecret The appSecret value.
     * @param headers Additional request headers.
     */
    fun initRequest(
        interfaceVersion: String,
        suffix: String,
        method: Http.Method,
        headerValue: Http.HeaderValue,
        appID: String,
        appSecret: String,
        headers: Set<Pair<String, String>> = setOf(),
    ) {
        // An IOException here is only logged, and connection keeps its earlier value.
        // performRequest turns a null connection into UNKNOWN_ERROR.
        try {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val sdkVersion = Build.VERSION.SDK_INT
            // The parts are joined as they are, so any slashes must already be in Http.url,
            // interfaceVersion or suffix.
            val url = URL(Http.url + interfaceVersion + suffix)
            connection = url.openConnection() as HttpURLConnection
            connection?.connectTimeout = TIMEOUT
            connection?.readTimeout = TIMEOUT
            connection?.requestMethod = method.string
            connection?.setRequestProperty(Http.HeaderField.CONTENT_TYPE.string, headerValue.string)
            // The replacement backend (garlerex.api.url) is not sent the stored API user.
            if (Http.replacementUrl == null) connection?.setRequestProperty(
                Http.HeaderField.AUTHORIZATION.string,
                getBasicAuthorizationHeader(Http.user, Http.password),
            )
            connection?.setRequestProperty(
                "AppAuthorization",
                getBasicAuthorizationHeader(appID, appSecret),
            )
            connection?.setRequestProperty("X-SDK-Version", "5.0.2")
            connection?.setRequestProperty(
                "X-SDK-Rest-Version",
                REST_VERSION.replace(oldValue = "/", newValue = ""),
            )
            connection?.setRequestProperty("X-SDK-Platform-Name", "Android")
            connection?.setRequestProperty("X-SDK-Platform-Version", sdkVersion.toString())
            connection?.setRequestProperty("X-SDK-Device", "$manufacturer/$model")
            connection?.setRequestProperty("X-App-Client-Id", context.packageName)
            // Any failure while reading the host app's version name falls back to "1.0.0" instead
            // of aborting the request.
            try {
                connection?.setRequestProperty(
                    "X-App-Client-Version",
                    context.packageManager.getPackageInfoCompat(context.packageName, 0).versionName,
                )
            } catch (e: Throwable) {
                connection?.setRequestProperty("X-App-Client-Version", "1.0.0")
            }
            // Applied last, and setRequestProperty replaces earlier values, so a caller header
            // with the same name overrides a default one.
            headers.forEach {
                connection?.setRequestProperty(it.first, it.second)
            }
            connection?.doInput = true
            connection?.doOutput = true
        } catch (e: IOException) {
            Logger.e(TAG, e)
        }
    }

    /**
     * Returns "" when there is no connection. Otherwise it produces lines such as "-X POST \" and
     * "-H \"Name: value\" \", then the optional "-d 'body'" and the quoted URL.
     */
    private fun toCurlRequest(body: String?): String {
        val localUrlConnection = connection ?: return ""
        val curlCmd = StringBuilder()
        curlCmd.append("curl -v ")
        curlCmd.append("-X ${localUrlConnection.requestMethod} \\\n  ")

        // Request properties can only be read before connect(), which is why performRequest builds
        // this log string before connecting.
        val headers = localUrlConnection.requestProperties
        headers.forEach { headerName, values ->
            curlCmd.append("-H \"$headerName:")
            // Authorization values are replaced by a placeholder so credentials do not appear in
            // verbose logs.
            if (SECURE_HEADERS.contains(element = headerName)) {
                curlCmd.append(" \uD83D\uDD12TOP SECRET INFO\uD83D\uDD12")
            } else {
                curlCmd.append(values.joinToString(separator = " "))
            }
            curlCmd.append("\" \\\n  ")
        }
        body?.let { curlCmd.append("-d '$body' \\\n  ") }
        curlCmd.append("\"${localUrlConnection.url}\"")
        return curlCmd.toString()
    }

    /**
     * This method adds a content to the connection.
     *
     * @param content The content to add to the connection.
     *
     * @exception IOException Exception if the request failed.
     */
    @Throws(IOException::class)
    private fun addContentToConnection(content: String?) {
        // A null body writes nothing, so no output stream is opened.
        if (content != null) {
            val outputStream: OutputStream? = connection?.outputStream
            val dataOutputStream = DataOutputStream(outputStream)
            // The body is written as UTF-8 bytes.
            dataOutputStream.write(content.toByteArray(StandardCharsets.UTF_8))
            dataOutputStream.flush()
            dataOutputStream.close()
            outputStream?.close()
        }
    }

    /**
     * This method performs the request.
     *
     * @param data The data to add to the request.
     *
     * @return Returns response of type [GarlerexResponse].
     */
    @Suppress("LongMethod")
    @Throws(NetworkOnMainThreadException::class)
    fun performRequest(data: String? = null): GarlerexResponse<String> {
        // Every failure becomes a GarlerexResponse with an error instead of a thrown exception,
        // including pin failures, cast failures and I/O errors.
        try {
            if (!isNetworkAvailable()) {
                return GarlerexResponse(
                    data = null,
                    error = GarlerexError(
                        code = CoreErrorMap.NO_NETWORK_CONNECTION.code,
                        message = "No network connection.",
                    ),
                )
            }
            // Null only if initRequest never assigned a connection.
            if (connection != null) {
                Logger.v(TAG) { "performRequest/CURL:\n ${toCurlRequest(data)}" }
                // Connecting before the pin check gives access to the server certificates. The
                // body is written only after the check passes, so it is never sent to an unpinned
                // server.
                connection?.connect()
                // The pin belongs to the stored backend; a replacement (garlerex.api.url) is plain HTTP.
                if (Http.replacementUrl == null) checkServerCertificate(connection = connection as HttpsURLConnection)
                addContentToConnection(data)
                // createResponse reads the status and body, and performRequest passes on its
                // result.
                return createResponse(connection = connection!!)
            } else {
                return GarlerexResponse(
                    data = null,
                    error = GarlerexError(
                        code = CoreErrorMap.UNKNOWN_ERROR.code,
                        message = "An unknown error occurred",
                        httpCode = responseCode,
                    ),
                )
            }
        } catch (exception: Exception) {
            // Any pinning SSLException lands here as REQUEST_FAILED, with its message (e.g.
            // "Certificate pinning failure").
            Logger.e(TAG, exception)
            return GarlerexResponse(
                data = null,
                error = GarlerexError(
                    code = CoreErrorMap.REQUEST_FAILED.code,
                    message = exception.message,
                    httpCode = responseCode,
                ),
            )
        } finally {
            // Runs on every path, including the early no-network return, so the connection cannot
            // be reused afterwards.
            connection?.disconnect()
        }
    }

    @Throws(
        IOException::class,
        CertificateException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
    )
    /**
     * Builds a platform trust manager from the system's default trust store (init with a null
     * KeyStore) and then checks the chain it validates against the pin set.
     */
    private fun checkServerCertificate(connection: HttpsURLConnection) {
        val trustedCerts: Set<String> = getValidSSLfingerprints()
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            trustManagers.firstOrNull { it is X509TrustManager } as X509TrustManager?
        }.also { trustManager ->
            validatePinning(
                trustManagerExt = X509TrustManagerExtensions(trustManager),
                conn = connection,
                validPins = trustedCerts,
            )
        }
    }

    /**
     * The pin set holds one entry, decrypted at run time with Encryption.DECRYPTION_KEY.
     */
    private fun getValidSSLfingerprints(): Set<String> = "9hGJP9SMUZmWWMc6Gim8FMg28uWL+940aVVvQsUaW+6B64WC9BRUDs3Czi0Uny0gS0/xMosN4k+d7OOLtbvmRw==".decrypt(
        Encryption.DECRYPTION_KEY,
    ).let {
        // setOfNotNull gives an empty set if the decrypted value is null, and then no certificate
        // can match.
        setOfNotNull(it)
    }

    @Throws(SSLException::class)
    open fun validatePinning(trustManagerExt: X509TrustManagerExtensions, conn: HttpsURLConnection, validPins: Set<String>) {
        try {
            // digest() resets the MessageDigest, so each certificate in the loop is hashed on its
            // own.
            val sha256: MessageDigest = MessageDigest.getInstance("SHA-256")
            val certChain = trustedChain(trustManagerExt, conn)
            certChain.forEach {
                val publicKey: ByteArray = it.publicKey.encoded
                sha256.update(publicKey, 0, publicKey.size)
                // The pin is the Base64 SHA-256 of the certificate's encoded public key
                // (SubjectPublicKeyInfo), without line wrapping.
                val pin: String = Base64.encodeToString(sha256.digest(), Base64.NO_WRAP)
                // A match on any certificate in the chain, whether leaf, intermediate or root, is
                // enough.
                if (validPins.contains(pin)) {
                    return
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            throw SSLException(e)
        }
        // Reached when no certificate matches or the chain is empty.
        throw SSLPeerUnverifiedException("Certificate pinning failure")
    }

    @Throws(SSLException::class)
    open fun trustedChain(trustManagerExt: X509TrustManagerExtensions, conn: HttpsURLConnection): List<X509Certificate> {
        // The server sends these certificates unverified. Copying them into an X509Certificate
        // array is the form checkServerTrusted requires.
        val serverCertificates = conn.serverCertificates
        val untrustedCerts = Arrays.copyOf(serverCertificates, serverCertificates.size, Array<X509Certificate>::class.java)
        val host = conn.url.host
        try {
            // The platform validates the chain against the host name with auth type "RSA" and
            // returns the trusted chain. Validation failures are rethrown as SSLException.
            return trustManagerExt.checkServerTrusted(untrustedCerts, "RSA", host)
        } catch (e: CertificateException) {
            throw SSLException(e)
        }
    }

    /**
     * This method returns whether the network is available.
     *
     * @return a boolean, if the network is available, the result will be true, false if not.
     */
    private fun isNetworkAvailable(): Boolean {
        // Stays false if the service is missing, there is no active network (capabilities are
        // null) or any call throws.
        var result = false
        val connectivityManager: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            try {
                val networkCapabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities.let {
                    if (it != null) {
                        // Either capability counts, so a network that is not yet validated but has
                        // internet capability passes.
                        result = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    }
                }
            } catch (e: Exception) {
                Logger.e(Companion.TAG, e)
            }
        }
        return result
    }

    /**
     * This method initializes the basic authentication header.
     *
     * @param name The header name.
     * @param password The header password.
     */
    private fun getBasicAuthorizationHeader(name: String, password: String): String {
        // Example: name "a" and password "b" give "a:b". Its Base64 is "YTpi", so the header is
        // "Basic YTpi".
        val userPassword = String.format("%s:%s", name, password)
        val encoded = Base64.encodeToString(userPassword.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        val basicAuth = String.format("Basic %s", encoded)
        // Base64.DEFAULT appends a newline and wraps long output, and header values must not
        // contain line breaks, so all CR/LF sequences are stripped.
        return basicAuth.replace("(?:\\r\\n|\\n\\r|\\n|\\r)".toRegex(), "")
    }

    /**
     * This method initializes the response creation.
     *
     * @param connection The URL connection.
     *
     * @return Returns response of type [GarlerexResponse].
     */
    @Throws(IOException::class)
    fun createResponse(connection: HttpURLConnection): GarlerexResponse<String> {
        // Reading responseCode sends the request and waits for the response if that has not
        // happened yet.
        responseCode = connection.responseCode
        // Informational, success and redirect codes (100–399) count as success. For example, 404
        // takes the error branch, and the error body becomes the message with httpCode 404.
        if (responseCode in 100..399) {
            val ins = connection.inputStream
            val responseBody = ins.parseStream()
            return GarlerexResponse(data = responseBody)
        } else {
            val error = GarlerexError(
                code = CoreErrorMap.REQUEST_FAILED.code,
                httpCode = responseCode,
                message = connection.errorStream.parseStream(),
            )
            return GarlerexResponse(data = null, error = error)
        }
    }

    /**
     * This method parses the input stream.
     *
     * @return A [String] from parsing the input stream.
     */
    private fun InputStream.parseStream(): String {
        // Lines are joined without separators, so a body "a\nb" becomes "ab". The use blocks close
        // the readers and, through them, the stream.
        val resultString = StringBuilder()
        InputStreamReader(this, StandardCharsets.UTF_8).use { isr ->
            BufferedReader(isr).use { reader ->
                var line: String? = reader.readLine()
                while (line != null) {
                    resultString.append(line)
                    line = reader.readLine()
                }
            }
        }
        return resultString.toString()
    }
}
