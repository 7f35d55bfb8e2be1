/*
 * Produces the ClipInfoState sequence for one video. collect first reads cached fields from shared
 * preferences under key prefixes that depend on the source, and emits a single Loaded when every
 * field is present. On a miss it emits Loading, then hands off to one of two helpers.
 * collectYouTube reads a snippet map from the repository. collectVimeo fetches JSON through
 * VideoInfoJsonFetcher on the IO dispatcher and parses it with Gson. Both network paths write what
 * they got back to the same keys collect reads, so a later call for the same name hits the cache,
 * and each failure on those paths ends in a Failed state.
 */
package app.media

import co.selnenia.blisskeyboard.data.models.vimeo.VimeoVideoInfoItem
import com.google.gson.Gson
import logging.Logger
import app.video.ClipInfo
import app.video.ClipInfoState
import app.video.VideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * One instance serves one videoId; the repository supplies the preferences, the source lookup, the
 * name used in cache keys and the YouTube snippet.
 */
class VideoClipInfoCollector (
    private val repository: MediaRepositoryImpl, private val videoId: String
) {

    // Try to load info from local cache..
    // If it's absent gets info from NET.
    suspend fun collect(collector: FlowCollector<ClipInfoState>) {
        // Each key is a prefix plus fileName, and the same fileName is passed on to the helpers,
        // so reads here and writes there use identical keys.
        val sharedPrefs = repository.prefsRepository.preferences
        val videoSource = repository.getVideoSource(videoId)

        val fileName: String
        var youtubeTitle: String?
        var youtubeImageLink: String?
        var vimeoTitle: String?
        var vimeoThumbnailUrl: String?
        var vimeoDescription: String?

        when (videoSource) {
            // fileName is a val assigned in both branches, so this when must cover every
            // VideoSource value; the other source's fields are set to null.
            VideoSource.YouTube -> {
                fileName = repository.getFileExtension(videoId)
                youtubeTitle = sharedPrefs.getString("yt_" + fileName, null)
                youtubeImageLink = sharedPrefs.getString("yi_" + fileName, null)
                vimeoTitle = null
                vimeoThumbnailUrl = null
                vimeoDescription = null
            }
            VideoSource.Vimeo -> {
                fileName = repository.getFileName(videoId)
                youtubeTitle = null
                youtubeImageLink = null
                vimeoTitle = sharedPrefs.getString("vt_" + fileName, null)
                vimeoThumbnailUrl = sharedPrefs.getString("vi_" + fileName, null)
                vimeoDescription = sharedPrefs.getString("vd_" + fileName, null)
            }
        }

        // collect loaded YouTube "clip info" (title, imageLink) from cache ..
        if (videoSource == VideoSource.YouTube && youtubeImageLink != null && youtubeTitle != null) {
            // Nothing is cached as a YouTube description, so the third ClipInfo field is null.
            collector.emit(ClipInfoState.Loaded(ClipInfo(youtubeTitle, youtubeImageLink, null)))
            return
        }

        // collect loaded Vimeo "clip info" (title, imageLink, description) from cache ..
        if (videoSource == VideoSource.Vimeo &&
            vimeoThumbnailUrl != null && vimeoTitle != null && vimeoDescription != null
        ) {
            // A Vimeo hit needs all three keys; the vd_ value is the formatted duration string
            // that collectVimeo writes, passed as the third ClipInfo field.
            collector.emit(ClipInfoState.Loaded(ClipInfo(vimeoTitle, vimeoThumbnailUrl, vimeoDescription)))
            return
        }

        // set emitting status
        collector.emit(ClipInfoState.Loading)

        // load Clip Info ..
        when (videoSource) {
            // Given the exhaustive when above, only Vimeo reaches the else branch.
            VideoSource.YouTube -> collectYouTube(collector, fileName)
            else -> collectVimeo(collector, fileName)
        }
    }


    /**
     * Ends with either a Loaded or a Failed state after the Loading sent by collect.
     */
    private suspend fun collectVimeo(collector: FlowCollector<ClipInfoState>, fileName: String) {
        // load info json
        val vimeoVideoInfoJson = withContext(Dispatchers.IO) {
            // fetch blocks on network reads, so it runs on the IO dispatcher; a null result,
            // whether from a network error or an empty body, becomes Failed.
            VideoInfoJsonFetcher(repository, videoId).fetch()
        } ?: run {
            collector.emit(ClipInfoState.Failed("Error getting VIDEO info json"))
            return
        }

        // Gson syntax errors and any exception while formatting or caching are turned into Failed
        // by the catch below.
        try {
            // parse VIMEO info ..
            val vimeoVideoInfo = Gson().fromJson(vimeoVideoInfoJson, VimeoVideoInfoItem::class.java) ?: run {
                collector.emit(ClipInfoState.Failed("Error in the structure of VIMEO info json"))
                return
            }

            val sharedPrefs = repository.prefsRepository.preferences
            val sharedPrefsEditor = sharedPrefs.edit()

            // prepare time ..
            val sec = vimeoVideoInfo.duration
            // Example: a duration of 3725 gives hours 1, minutes 2 and seconds 5, so strSec is
            // 01:02:05; 125 gives 02:05 because the hours part is left out when it is zero.
            val hours = sec / 3600
            val minutes = (sec / 60) % 60
            val seconds = sec % 60
            val strSec = StringBuilder().apply {
                if (hours > 0) append("${String.format("%02d", hours)}:")
                append("${String.format("%02d", minutes)}:")
                append(String.format("%02d", seconds))
            }.toString()


            // cache info ..
            sharedPrefsEditor.apply {
                putString("vt_" + fileName, vimeoVideoInfo.title)
                putString("vi_" + fileName, vimeoVideoInfo.thumbnail_url)
                putString("vd_" + fileName, strSec)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a following collect call already sees these values.
                apply()
            }


            collector.emit(
                ClipInfoState.Loaded(
                    ClipInfo(vimeoVideoInfo.title, vimeoVideoInfo.thumbnail_url, strSec)
                )
            )
        } catch (exc: Throwable) {
            collector.emit(ClipInfoState.Failed("Error parsing VIDEO info object. Description: ${exc.localizedMessage}"))
            return
        }
    }



    /**
     * Emits Loaded only when the snippet yields both a title and a high-resolution thumbnail URL;
     * anything else emits Failed.
     */
    private suspend fun collectYouTube(collector: FlowCollector<ClipInfoState>, fileName: String) {
        try {
            // Fetch the video snippet
            val snippet = repository.fetchYouTubeSnippet(fileName)
            // Every snippet entry is logged before any field is read.
            snippet?.forEach { (key, value) ->
                Logger.Crashlytics.log("### snippet key: $key, value: $value \n")
            }
            // A value of another type makes an as-cast throw ClassCastException, which the catch
            // turns into Failed; a null snippet or a missing key yields null and reaches the else
            // branch.
            val title = snippet?.get("title") as String?
            val thumbnails = snippet?.get("thumbnails") as HashMap<*, *>?
            val highThumbnail = thumbnails?.get("high") as HashMap<*, *>?
            val imageLink = highThumbnail?.get("url") as String?
            if (title != null && imageLink != null) {
                val sharedPrefs = repository.prefsRepository.preferences
                val sharedPrefsEditor = sharedPrefs.edit()

                // cache info ..
                sharedPrefsEditor.apply {
                    // Only the title and image link are cached, matching the two keys collect
                    // needs for a YouTube hit.
                    putString("yt_" + fileName, title)
                    putString("yi_" + fileName, imageLink)
                    apply()
                }
                collector.emit(
                    ClipInfoState.Loaded(
                        ClipInfo(title, imageLink, null)
                    )
                )
            } else {
                collector.emit(ClipInfoState.Failed("Error in the structure of YOUTUBE info json"))
                return
            }
        } catch (exc: Throwable) {
            collector.emit(ClipInfoState.Failed("Error getting or parsing YOUTUBE VIDEO info object."))
            return
        }
    }







    /**
     * Requests the oEmbed JSON for videoId over HttpURLConnection and returns the body as one
     * string, or null on any failure; it blocks, and collectVimeo calls it on the IO dispatcher.
     */
    class VideoInfoJsonFetcher(
        private val repository: MediaRepositoryImpl,
        private val videoId: String?
    ) {
        companion object {
            /** Vimeo's oEmbed endpoint; tests point it at a server on this machine. */
            var oEmbedUrl = "https://vimeo.com/api/oembed.json"
        }

        /**
         * videoId is URL-encoded into the url query parameter; a null videoId returns null before
         * any connection is opened.
         */
        fun fetch(): String? {
            //  get VIMEO info content ..
            val url = URL("$oEmbedUrl?url=${URLEncoder.encode(videoId ?: return null, "UTF-8")}")
            var urlConnection: HttpURLConnection?
            var jsonReader: BufferedReader? = null
            try {
                urlConnection = (url.openConnection() as? HttpURLConnection)     // Firebase Performance Monitoring
            } catch (exc: Throwable) {
                urlConnection = null
            }

            // ask code answer ..
            if (urlConnection != null) {
                val responseCode: Int
                try {
                    // Reading responseCode sends the request; if that throws, the connection is
                    // disconnected and null is returned.
                    responseCode = urlConnection.responseCode

                } catch (exc: Throwable) {
                    urlConnection.disconnect()
                    return null
                }

                // OK, make reader ..
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try {
                        jsonReader =
                            BufferedReader(InputStreamReader(urlConnection.inputStream), DEFAULT_BUFFER_SIZE)
                    } catch (exc: Throwable) {
                        urlConnection.disconnect()
                        return null
                    }
                } else {
                    // For a non-200 status the error stream is closed and the connection dropped;
                    // jsonReader stays null, so the method returns null below.
                    try {
                        urlConnection.errorStream?.close()
                    } catch (exc: Throwable) {
                    }
                    urlConnection.disconnect()
                }
            }


            // read json  ..
            val jsonResponse = StringBuilder()
            if (jsonReader != null) {
                // Lines are joined without line breaks; a read error closes the reader and returns
                // null, dropping any partial content.
                while (true) {
                    val line: String?
                    try {
                        line = jsonReader.readLine()
                    } catch (exc: Throwable) {
                        jsonReader.close()
                        return null
                    }
                    if (line != null) jsonResponse.append(line) else break
                }
                jsonReader.close()
            }

            // An empty body, or no reader at all, yields null instead of an empty string.
            return jsonResponse.takeIf { it.isNotEmpty() }?.toString()
        }
    }

}
