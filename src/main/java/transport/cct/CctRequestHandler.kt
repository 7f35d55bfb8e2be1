/*
 * Serves two unrelated jobs through one untyped source, which each method casts to its own type.
 * As a download listener it parses a binary file of named float tensors, renames them through
 * RuleTable.nameAliases, builds a RuleTable, and then applies or downloads each rule entry's file
 * against that table; a failure at any step stops all later steps. As a transport client it POSTs
 * one gzip-compressed, encoded request and condenses the HTTP outcome into a CctResponse.
 */
package transport.cct

import android.util.Log
import com.google.firebase.encoders.EncodingException
import download.RulesDownloadTask
import errors.ErrorReporter
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.text.Charsets
import org.json.JSONObject
import rules.FloatTensor
import rules.RuleFileApplier
import rules.RuleTable
import rules.RulesConfig.RuleEntry
import rules.RulesStore
import transport.cct.CctBackendConfig.CctRequest
import transport.cct.CctBackendConfig.CctResponse
import transport.logging.TransportLog
import transport.parsing.CctResponseParser

class CctRequestHandler(
    val source: Any
) : RulesDownloadTask.Listener {

    override fun applyRulesFile(
        file: File,
    ) {
        // source must be an ArrayList of RuleEntry here; any other type makes this cast throw
        // before the file is read.
        val ruleEntries = source as ArrayList<RuleEntry>

        // file layout: little-endian header length, JSON header of tensor shapes, then little-endian floats
        var tensors: HashMap<String, FloatTensor>? = null
        // Parsing is skipped while ErrorReporter reports RulesStore as crashing. The inner catch
        // swallows every Exception, so only non-Exception Throwables, such as Errors, reach the
        // outer catch and get reported.
        if (!ErrorReporter.isCrashing(RulesStore::class.java)) {
            try {
                try {
                    val inputStream = FileInputStream(file)
                    // The array is sized from available(), and readFully must fill it; a short
                    // read throws EOFException into the inner catch and yields no tensors.
                    val bytes = DataInputStream(inputStream).use { dataStream ->
                        ByteArray(inputStream.available()).also { dataStream.readFully(it) }
                    }
                    val available = bytes.size
                    if (available >= 4) {
                        val lengthBuffer = ByteBuffer.wrap(bytes, 0, 4)
                        lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = lengthBuffer.int
                        // Example: a header length of 20 puts the JSON at bytes 4 to 23 and the
                        // first tensor's floats at offset 24.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            // An empty JSON header has no names, so the non-null assertion throws
                            // and the inner catch yields no tensors.
                            val names = header.names()!!
                            val length = names.length()
                            val keys = Array(length) { names.getString(it) }
                            // Tensor blocks follow sorted key order, not JSON order: with keys b
                            // of shape [2] and a of shape [3], a's 12 bytes come first, then b's
                            // 8.
                            keys.sort()
                            val parsed = HashMap<String, FloatTensor>()
                            var truncated = false
                            for (key in keys) {
                                val shapeArray = header.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // size is the product of the dimensions: [2, 3] gives 6 floats, or
                                // 24 bytes. An empty shape gives 1 float, and any zero dimension
                                // gives none.
                                var size = 1
                                for (j in shape.indices) {
                                    shape[j] = shapeArray.getInt(j)
                                    size *= shape[j]
                                }
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // One block running past the end discards every tensor parsed so
                                // far; bytes left after the last block are ignored.
                                if (end > available) {
                                    truncated = true
                                    break
                                }
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = FloatTensor(shape)
                                dataBuffer.asFloatBuffer().get(tensor.data, 0, size)
                                parsed[key] = tensor
                                offset = end
                            }
                            if (!truncated) {
                                tensors = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                    // an unreadable file yields no tensors
                }
            } catch (e: Throwable) {
                ErrorReporter.report(RulesStore::class.java, e)
            }
        }

        // A name absent from the alias map keeps itself, and a name mapped to null drops the whole
        // set. If the aliases are unavailable, all names stay as parsed. When two names alias to
        // one key, the one HashMap iteration writes last survives.
        var aliased: HashMap<String, FloatTensor>? = null
        if (tensors != null) {
            val renamed = HashMap<String, FloatTensor>()
            val nameAliases: Map<String, String?>? = if (!ErrorReporter.isCrashing(RuleTable::class.java)) {
                try {
                    RuleTable.nameAliases
                } catch (e: Throwable) {
                    ErrorReporter.report(RuleTable::class.java, e)
                    null
                }
            } else {
                null
            }
            var missingAlias = false
            for ((name, tensor) in tensors) {
                var key = name
                if (nameAliases != null && nameAliases.containsKey(name)) {
                    val alias = nameAliases[name]
                    if (alias == null) {
                        missingAlias = true
                        break
                    }
                    key = alias
                }
                renamed[key] = tensor
            }
            if (!missingAlias) {
                aliased = renamed
            }
        }

        val table = aliased?.let {
            try {
                RuleTable(it)
            } catch (e: Exception) { null }
        }

        table?.let {
            ruleEntries.forEach { ruleEntry ->
                val fileName = "${ruleEntry.prefix}_${ruleEntry.version}_rule"
                val pullFromUrl = ruleEntry.url

                val applier = RuleFileApplier(ruleEntry, it)
                val file = File(RulesStore.rootDir(), fileName)

                // The local path is applied directly when the file exists, and also when the entry
                // has no URL, even if the file is absent. Otherwise the file is downloaded to that
                // path, with the applier handed to the task.
                if (pullFromUrl == null || file.exists()) {
                    applier.applyRulesFile(file)
                }
                else {
                    RulesDownloadTask(pullFromUrl, file, applier).execute()
                }
            }
        }
    }

    /**
     * source must be a CctBackendConfig here. Connect and encode failures while sending come back
     * as 500 or 400 responses, but an IOException while reading the reply propagates to the
     * caller.
     */
    @Throws(IOException::class)
    fun sendRequest(
        request: CctRequest
    ): CctResponse {
        val config = source as CctBackendConfig
        val url = request.url

        val tag = "CctTransportBackend"

        if (Log.isLoggable("TRuntime.$tag", Log.INFO)) {
            Log.i("TRuntime.$tag", String.format("Making request to: %s", url))
        }

        val urlConnection = url.openConnection() as HttpURLConnection

        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = config.readTimeout
        urlConnection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 reaches the caller below with its
        // Location header as a URL.
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"

        urlConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey = request.apiKey
        apiKey?.let {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // Getting the output stream opens the connection, so connect and DNS failures surface
            // here. The nested use closes the gzip stream first, which writes its trailer.
            urlConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    config.encoder.encode(
                        request.body, BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    )
                }
            }
        }
        catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOExceptions, so their catches must
            // come before the IOException catch, or they would map to 400 instead of 500.
            TransportLog.error(
                e, tag, "Couldn't open connection, returning with 500"
            )
            return CctResponse(500, null, 0)
        }
        catch (e: UnknownHostException) {
            TransportLog.error(
                e, tag, "Couldn't open connection, returning with 500"
            )
            return CctResponse(500, null, 0)
        }
        catch (e: EncodingException) {
            TransportLog.error(
                e, tag, "Couldn't encode request, returning with 400"
            )
            return CctResponse(400, null, 0)
        }
        catch (e: IOException) {
            TransportLog.error(
                e, tag, "Couldn't encode request, returning with 400"
            )
            return CctResponse(400, null, 0)
        }

        val responseCode = urlConnection.responseCode

        if (Log.isLoggable("TRuntime.$tag", Log.INFO)) {
            Log.i("TRuntime.$tag", String.format("Status Code: %d", responseCode))
        }

        TransportLog.info(
            tag, "Content-Type: %s", urlConnection.getHeaderField("Content-Type")
        )
        TransportLog.info(
            tag, "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding")
        )

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val redirectUrlStr = urlConnection.getHeaderField("Location")

            return CctResponse(responseCode, URL(redirectUrlStr), 0)
        }

        // Any other non-200 status returns without reading the body and with a wait of 0.
        if (responseCode != 200) {
            return CctResponse(responseCode, null, 0)
        }

        urlConnection.inputStream.use { inputStream ->
            val isInputGzipped = "gzip" == urlConnection.getHeaderField("Content-Encoding")

            inputStream.let { if (isInputGzipped) GZIPInputStream(it) else it }.use { stream ->
                val nextWaitMillis = CctResponseParser.parse(
                    BufferedReader(InputStreamReader(stream))
                ).nextRequestWaitMillis
                return CctResponse(responseCode, null, nextWaitMillis)
            }
        }
    }
}
