package network

import sdk.ComponentContext
import callback.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.util.Base64
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

internal class HttpClientImpl : HttpClient {

    override fun request(params: HttpRequestParams, onComplete: Callback<Result<String?>>) {
        // Each call makes its own scope on the IO dispatcher. The launched job is not returned, so
        // the caller can't cancel it.
        CoroutineScope(
                ComponentContext.dispatcher().io(),
            )
            .launch {
                // Credentials are read again on every request, so a change in config applies to
                // the next call.
                val credentials = ComponentContext.config().account().credentials()
                onComplete.invoke(
                    if (credentials == null) {
                        Result.failure(IllegalStateException("Setting not available"))
                    } else run {
                        val host = "https://${credentials.host}"
                        val suffix =
                            if (params.path.startsWith("/")) params.path else "/${params.path}"
                        val urlString = "$host$suffix"

                        val connection =
                            try {
                                // openConnection does not contact the server. Failures here come
                                // only from parsing the URL or creating the connection object.
                                FirebasePerfUrlConnection.instrument(URL(urlString).openConnection())
                                    as HttpURLConnection
                            } catch (e: MalformedURLException) {
                                return@run Result.failure(
                                    IOException("Malformed URL: $urlString", e)
                                )
                            } catch (e: IOException) {
                                return@run Result.failure(e)
                            }

                        connection.run {
                            try {
                                // Timeouts
                                connectTimeout = 10_000
                                // Both timeouts are in milliseconds: 10 seconds to connect and 10
                                // seconds between reads.
                                readTimeout = 10_000

                                requestMethod = "POST"

                                setRequestProperty(
                                    "User-Agent",
                                    ComponentContext.config().userAgent().toString(),
                                )
                                // Basic Auth header ("username:")
                                val basicAuth =
                                    Base64.encodeToString(
                                        "${credentials.username}:".toByteArray(),
                                        Base64.NO_WRAP,
                                    )
                                // The username is sent with a colon and an empty password. NO_WRAP
                                // keeps line breaks out of the header value.
                                setRequestProperty("Authorization", "Basic $basicAuth")

                                // Additional headers
                                params.headers.forEach { (k, v) -> setRequestProperty(k, v) }

                                // Write body if present
                                params.body?.let { body ->
                                    doOutput = true
                                    // doOutput must be set before outputStream is requested.
                                    // Headers are set before this point because the connection
                                    // starts once the body is written.
                                    outputStream.use { os -> os.write(body.toByteArray()) }
                                }

                                // Read response (only if available)
                                val code = responseCode
                                // Reading responseCode sends the request. For error statuses
                                // inputStream throws, so the body is taken from errorStream, which
                                // may be null.
                                val stream =
                                    try {
                                        inputStream
                                    } catch (e: IOException) {
                                        errorStream
                                    }
                                val body =
                                    stream?.bufferedReader()?.use { it.readText() }.orEmpty()
                                if (code !in 200..299) {
                                    // The failure message carries both status and body, for
                                    // example "HTTP 404: not found".
                                    Result.failure(IOException("HTTP $code: $body"))
                                } else {
                                    Result.success(body)
                                }
                            } catch (e: IOException) {
                                // Network/handshake/timeout errors
                                Result.failure(e)
                            } finally {
                                // disconnect runs on success and on every caught failure,
                                // releasing the connection.
                                disconnect()
                            }
                        }
                    }
                )
            }
    }
}
