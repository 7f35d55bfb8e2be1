/*
 * Moves board media between Firebase Storage and the app's cache. A load checks the cache file
 * first and downloads only when that file is missing or empty. An upload writes under the key's
 * name and, on success, keeps a local copy. Media keys, bare or prefixed with media/, reduce
 * through storageKey to one name, which picks the storage path, the cache file and the progress
 * flows. Progress flows per name are created on the first observe or the first transfer, so
 * observers and transfers share one flow. Background work runs on the class's own IO scope, and
 * invalidate cancels its downloads and forgets all tracked state.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.garvetix.GarveTix
import app.video.CacheKeys
import app.video.ClipInfoState
import app.video.VIDEO_ALT_REGEX_PATTERN
import app.video.VIDEO_REGEX_PATTERN
import app.video.VideoSource
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.flow
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import download.DownloadState
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import prefs.PrefsRepository

/**
 * Media files of boards (images, PDFs, voice notes, uploaded videos), kept in Firebase Storage
 * under media/{key} and copied into the app's cache when they are opened. An item's text holds the
 * file's local path, media/{key}.
 */
class MediaRepositoryImpl(
    @JvmField val prefsRepository: PrefsRepository,
    private val garveTix: GarveTix,
) : MediaRepository, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    /**
     * Read from the application on each use rather than stored in a field.
     */
    private val context: Context get() = BoardsApp.appContext

    /**
     * Created on first use, so constructing the repository does not reach Firebase.
     */
    private val storage: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /** Upload progress in percent by key. */
    private val uploadStates = ConcurrentHashMap<String, MutableStateFlow<Int>>()

    /**
     * Download state by name, shared by observeDownloadState and downloadVideoFileToGalley, so an
     * observer also sees a transfer started later.
     */
    private val downloadStates = ConcurrentHashMap<String, MutableStateFlow<DownloadState>>()

    /**
     * The running gallery download for each name. A new download for the same name, or
     * cancelDownload, cancels it.
     */
    private val downloads = ConcurrentHashMap<String, Job>()

    /**
     * Names with an upload in flight, in start order. Every access synchronizes on the set itself,
     * and getMediaKeys hands out a copy.
     */
    private val mediaKeys = LinkedHashSet<String>()

    /** A file's name in the media folder, from its key or from its address (an uploaded image's text). */
    private fun storageKey(key: String): String = key.substringAfter(MEDIA_FOLDER)

    /**
     * Through storageKey, media/abc.jpg and abc.jpg reach the same object. A key without the
     * prefix is kept whole.
     */
    private fun reference(key: String): StorageReference =
        storage.getReference(MEDIA_FOLDER).child(storageKey(key))

    /**
     * The cache copy lives at cache/media/<name>. Creating the parent here lets callers write to
     * the file without checking it.
     */
    private fun cacheFile(key: String): File =
        File(File(context.cacheDir, "media"), storageKey(key)).also { it.parentFile?.mkdirs() }

    /**
     * The authority is the package name plus .provider, and it has to match the FileProvider
     * declared for the app.
     */
    private fun contentUri(file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /**
     * Null stays null. Otherwise abc.jpg and media/abc.jpg both give media/abc.jpg, the form kept
     * in an item's text.
     */
    override fun getLocalPath(key: String?): String? = key?.let { MEDIA_FOLDER + storageKey(it) }

    /**
     * Does not wait for the URL. It returns one only if the download-URL task has already finished
     * successfully at the time of the call, and null otherwise.
     */
    override fun getPublicPath(key: String?): String? {
        val url = reference(key ?: return null).downloadUrl
        return if (url.isComplete && url.isSuccessful) url.result.toString() else null
    }

    /**
     * Drops any query, then keeps what follows the last slash: media/a.pdf?x=1 gives a.pdf. A null
     * key gives the empty string.
     */
    override fun getFileName(key: String?): String =
        key.orEmpty().substringBefore('?').substringAfterLast('/')

    /**
     * The first group of the video pattern when it matches; otherwise the whole file name.
     */
    override fun getFileExtension(url: String): String =
        Regex(VIDEO_REGEX_PATTERN).find(url)?.groupValues?.get(1) ?: getFileName(url)

    /**
     * A cold flow: each collector gets its own VideoClipInfoCollector for the url.
     */
    override fun observeMediaState(url: String): Flow<ClipInfoState> = flow {
        VideoClipInfoCollector(this@MediaRepositoryImpl, url).collect(this)
    }

    /**
     * Title and thumbnail of a YouTube video from YouTube's oEmbed answer, in the shape of a video
     * snippet: title, and thumbnails.high.url.
     */
    suspend fun fetchYouTubeSnippet(videoId: String): HashMap<String, Any?>? = withContext(Dispatchers.IO) {
        // A connection that is not HTTP yields null at once.
        val connection = URL("$youTubeOEmbedUrl?format=json&url=https://www.youtube.com/watch?v=$videoId")
            .openConnection() as? HttpURLConnection ?: return@withContext null
        try {
            // Only a 200 answer is parsed. Other codes, and any exception while reading or
            // parsing, give null, and the connection is closed either way.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return@withContext null
            val answer = JsonParser.parseString(connection.inputStream.bufferedReader().use { it.readText() }).asJsonObject
            // Missing fields become null values inside the map, not a null map.
            hashMapOf(
                "title" to answer.get("title")?.asString,
                "thumbnails" to hashMapOf("high" to hashMapOf("url" to answer.get("thumbnail_url")?.asString)),
            )
        } catch (e: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }

    /** A copy of the media file (a key, or the path of a loaded file) under the given name, to share. */
    override fun getFileUri(key: String, fileName: String): Uri? {
        // A path to an existing file is used as is. Anything else is taken as a key and looked up
        // in the cache.
        val source = File(key).takeIf { it.isFile } ?: cacheFile(key)
        // Nothing is downloaded here, so a key that is not cached gives null.
        if (!source.isFile) return null
        val target = File(File(context.cacheDir, "share"), fileName)
        target.parentFile?.mkdirs()
        // A second share under the same file name replaces the earlier copy.
        source.copyTo(target, overwrite = true)
        return contentUri(target)
    }

    /** Writes a copy of [source] at [target], replacing what was there. */
    fun saveThumbnail(source: File, target: File) {
        target.parentFile?.mkdirs()
        source.copyTo(target, overwrite = true)
    }

    override fun loadMedia(
        key: String,
        onStart: () -> Unit,
        onSuccess: (String, Uri) -> Unit,
        onError: (String) -> Unit,
    ) {
        val file = cacheFile(key)
        // A zero-length cache file counts as missing, so it is fetched again.
        if (file.isFile && file.length() > 0) {
            onSuccess(file.absolutePath, contentUri(file))
            return
        }
        // onStart runs only when a download is needed. A cache hit goes straight to onSuccess.
        onStart()
        val reference = reference(key)
        // The resolved download URL is handed to DownloadListener together with the cache file and
        // the reference. A failure to resolve it goes to ImageLoadErrorListener.
        reference.downloadUrl
            .addOnSuccessListener { DownloadListener(file, reference, onSuccess, onError, key).invoke(it) }
            .addOnFailureListener(ImageLoadErrorListener(key, onError))
    }

    /**
     * Videos use the same storage folder and cache as other media.
     */
    override fun loadVideo(
        key: String,
        onStart: () -> Unit,
        onSuccess: (String, Uri) -> Unit,
        onError: (String) -> Unit,
    ) = loadMedia(key, onStart, onSuccess, onError)

    /**
     * Keeps only the Uri from the success callback.
     */
    override fun loadMediaUri(key: String, onStart: () -> Unit, onSuccess: (Uri) -> Unit, onError: (String) -> Unit) =
        loadMedia(key, onStart, { _, uri -> onSuccess(uri) }, onError)

    override fun saveMediaUri(key: String, uri: Uri, mimeType: String) {
        // Uploads with overwrite set and with no callbacks.
        uploadFile(key, null, mimeType, uri, true, null, null, null)
    }

    override fun uploadFile(
        key: String,
        fileName: String?,
        mimeType: String?,
        uri: Uri,
        overwrite: Boolean,
        onProgress: ((String, Int, Int) -> Unit)?,
        onSuccess: ((String) -> Unit)?,
        onError: ((String) -> Unit)?,
    ) {
        // A given fileName replaces the key as the storage name, and progress is then tracked
        // under that name.
        val name = fileName ?: storageKey(key)
        val reference = reference(name)
        // Reuses any flow an observer already holds, so observeUploadState called before the
        // upload still sees its progress.
        val state = uploadStates.getOrPut(name) { MutableStateFlow(0) }
        synchronized(mediaKeys) { mediaKeys.add(name) }
        reference.putFile(uri)
            .addOnProgressListener { snapshot ->
                val total = snapshot.totalByteCount.coerceAtLeast(1)
                // The total is floored at 1 so the division can't fail. Multiplying first keeps
                // the precision: 512 of 2048 bytes gives 51200 / 2048 = 25.
                val percent = (snapshot.bytesTransferred * 100 / total).toInt()
                state.value = percent
                onProgress?.invoke(name, percent, 100)
            }
            .addOnSuccessListener {
                // Forced to 100 on success, whatever the last progress event reported.
                state.value = 100
                // done: no longer uploading, and its upload record (UploadFilesJob's) is dropped
                synchronized(mediaKeys) { mediaKeys.remove(name) }
                prefsRepository.removeFileUploadsForKeyId(name)
                // the local copy is kept, so the file opens without a download
                runCatching { context.contentResolver.openInputStream(uri)?.use { input -> cacheFile(name).outputStream().use { input.copyTo(it) } } }
                // The assertion holds because getLocalPath is null only for a null key. A failed
                // cache copy above is swallowed, so onSuccess still runs.
                onSuccess?.invoke(getLocalPath(name)!!)
            }
            .addOnFailureListener { e ->
                synchronized(mediaKeys) { mediaKeys.remove(name) }
                // The upload flow keeps its last percent; only the in-flight mark is cleared.
                onError?.invoke("Error uploading $name: ${e.localizedMessage}")
            }
    }

    override fun uploadVideo(
        key: String,
        fileName: String,
        uri: Uri,
        onProgress: (Long, Long) -> Unit,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // Videos go under videos/<key>/<fileName>, outside the media folder, with no progress flow
        // and no in-flight mark. onProgress gets the total (floored at 1) first, then the bytes
        // sent.
        storage.getReference(VIDEO_FOLDER).child(key).child(fileName).putFile(uri)
            .addOnProgressListener { onProgress(it.totalByteCount.coerceAtLeast(1), it.bytesTransferred) }
            .addOnSuccessListener { UploadSuccessCallback(onSuccess).invoke(it) }
            .addOnFailureListener(FailureForwarder(onError))
    }

    override fun uploadFiles(files: ArrayList<Uri>, onItem: (String) -> Unit, onDone: (List<String>) -> Unit) {
        // Runs on the repository's IO scope and uploads the files one at a time, in list order.
        launch {
            val keys = ArrayList<String>()
            for (uri in files) {
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context.contentResolver.getType(uri))
                // A random 28-character name plus the extension for the MIME type; an image/jpeg
                // file gets .jpg. An unknown type gets no extension.
                val key = CacheKeys.randomString(28) + (extension?.let { ".$it" } ?: "")
                try {
                    reference(key).putFile(uri).await()
                    keys.add(getLocalPath(key)!!)
                } catch (e: Exception) {
                    // A failed file is reported through onItem and skipped, and the loop goes on.
                    ErrorMessageListener(onItem).onFailure(e)
                }
            }
            // onDone gets only the files that uploaded, as media/ paths in order, and runs on an
            // IO thread.
            onDone(keys)
        }
    }

    /**
     * Creates the flow at 0 if no upload has started, so it can be observed before uploadFile.
     */
    override fun observeUploadState(key: String): StateFlow<Int> =
        uploadStates.getOrPut(storageKey(key)) { MutableStateFlow(0) }.asStateFlow()

    /**
     * Starts at DownloadPending when no download has registered this name yet.
     */
    override fun observeDownloadState(key: String): StateFlow<DownloadState> =
        downloadStates.getOrPut(storageKey(key)) { MutableStateFlow(DownloadState.DownloadPending) }.asStateFlow()

    /** Downloads a file into the cache, reporting progress, and emits the file's Uri when done. */
    fun downloadFile(url: String, fileName: String): Flow<DownloadState> = callbackFlow {
        // Sends Pending, then progress percents, then either DownloadStarted with the file's Uri
        // or DownloadFailed. Either end closes the flow.
        trySend(DownloadState.DownloadPending)
        val file = cacheFile(fileName)
        // The storage object comes from url and the cache file from fileName, so the two names may
        // differ.
        val task = reference(url).getFile(file)
        task.addOnProgressListener {
            val total = it.totalByteCount.coerceAtLeast(1)
            trySend(DownloadState.DownloadProgress((it.bytesTransferred * 100 / total).toInt()))
        }
        task.addOnSuccessListener {
            trySend(DownloadState.DownloadStarted(Uri.fromFile(file)))
            close()
        }
        task.addOnFailureListener {
            trySend(DownloadState.DownloadFailed(it.localizedMessage))
            close()
        }
        // Suspends until one of the listeners closes the channel.
        awaitClose { }
    }

    /**
     * The fallback when the storage download of [file] failed: the file is fetched from [url] into
     * [file] instead; [onSuccess] gets its path and Uri, [onError] the failure (the file is removed).
     */
    suspend fun fileCachedJob(onSuccess: (String, Uri) -> Unit, file: File, onError: (String) -> Unit, url: String) {
        // The error text, or null on success, is computed on IO. The callbacks then run in the
        // caller's context.
        val error = withContext(Dispatchers.IO) {
            try {
                file.parentFile?.mkdirs()
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                null
            } catch (e: Exception) {
                // The partial file is deleted so that loadMedia's cache check does not take it as
                // a loaded file.
                file.delete()
                "Error loading file $url: ${e.localizedMessage}"
            }
        }
        if (error == null) onSuccess(file.absolutePath, contentUri(file)) else onError(error)
    }

    /** Downloads the file and saves it to the gallery; the flow follows the download's state. */
    override suspend fun downloadVideoFileToGalley(
        url: String,
        fileName: String,
        directory: String,
        mimeType: String,
    ): Flow<DownloadState> {
        val key = storageKey(url)
        // Starting again for the same name cancels the running download first.
        downloads.remove(key)?.cancel()
        val state = downloadStates.getOrPut(key) { MutableStateFlow(DownloadState.DownloadPending) }
        // Reset to Pending even if the flow holds an earlier result, so observers don't read the
        // old outcome as the new one.
        state.value = DownloadState.DownloadPending
        // States that VideoGalleryTransform hands to transform are written into the shared flow.
        downloads[key] = launch {
            VideoGalleryTransform(downloadFile(url, fileName), this@MediaRepositoryImpl)
                .transform { state.value = it }
        }
        // Returns at once, with the same flow that observeDownloadState gives for this name.
        return state.asStateFlow()
    }

    override fun cancelDownload(key: String) {
        downloads.remove(storageKey(key))?.cancel()
        // Marks the state as failed with no message, even when nothing was running, but only if
        // the name already has a flow.
        downloadStates[storageKey(key)]?.value = DownloadState.DownloadFailed(null)
    }

    override suspend fun getOnboardingVideoUrl(name: String?): String = garveTix.getOnboardingVideoUrl(name)

    override fun deleteMedia(key: String) {
        val name = storageKey(key)
        // The cache copy and the in-flight mark go first. The storage delete after them is not
        // awaited.
        cacheFile(name).delete()
        synchronized(mediaKeys) { mediaKeys.remove(name) }
        reference(name).delete()
    }

    /**
     * A copy, so callers can iterate over it while uploads change the set.
     */
    override fun getMediaKeys(): LinkedHashSet<String> = synchronized(mediaKeys) { LinkedHashSet(mediaKeys) }

    /**
     * Any match of the alternate pattern means Vimeo. Everything else, including text that isn't a
     * video link, is YouTube.
     */
    override fun getVideoSource(key: String): VideoSource =
        if (Regex(VIDEO_ALT_REGEX_PATTERN).containsMatchIn(key)) VideoSource.Vimeo else VideoSource.YouTube

    override fun invalidate() {
        // Cancels the gallery download jobs and forgets every flow. Observers keep the flow they
        // already hold, and a later observe creates a new one.
        downloads.values.forEach { it.cancel() }
        downloads.clear()
        uploadStates.clear()
        downloadStates.clear()
        synchronized(mediaKeys) { mediaKeys.clear() }
    }

    override fun parseLink(text: String): PdfLinkInfo =
        if (text.startsWith(MEDIA_FOLDER)) {
            PdfLinkInfo(storageKey(text), PdfLinkType.BOARDS_PLAIN_LINK, getFileName(text))
        } else {
            PdfLinkInfo(text, PdfLinkType.EXTERNAL_LINK, getFileName(text)?.takeIf { it.endsWith(".pdf", true) })
        }

    /**
     * Falls back to the link itself while its public URL is not already resolved.
     */
    override fun getPlainLink(link: String): String? = getPublicPath(link) ?: link

    companion object {
        /**
         * The prefix that storageKey strips and getLocalPath adds; it is also the storage folder's
         * name.
         */
        private const val MEDIA_FOLDER = "media/"
        private const val VIDEO_FOLDER = "videos"

        /** YouTube's oEmbed endpoint; tests point it at a server on this machine. */
        var youTubeOEmbedUrl = "https://www.youtube.com/oembed"
    }
}
