package app.media;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

import download.DownloadState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

/**
 * Media access by string key. Most loaders report through onStart, onSuccess and onError callbacks
 * rather than return values.
 */
public interface MediaRepository {
    String getLocalPath(String key);

    void loadMedia(@NotNull String key, @NotNull Function0<Unit> onStart,
            @NotNull Function2<? super String, ? super Uri, Unit> onSuccess,
            @NotNull Function1<? super String, Unit> onError);

    @NotNull
    StateFlow<Integer> observeUploadState(@NotNull String key);

    /**
     * Suspend-style: the result can arrive later through the continuation, so the returned Object
     * is not always the URL.
     */
    Object getOnboardingVideoUrl(String name, @NotNull Continuation<? super String> continuation);

    @NotNull
    StateFlow<DownloadState> observeDownloadState(@NotNull String key);

    Uri getFileUri(@NotNull String key, @NotNull String fileName);

    void uploadFile(@NotNull String key, String fileName, String mimeType, @NotNull Uri uri, boolean overwrite,
            Function3<? super String, ? super Integer, ? super Integer, Unit> onProgress,
            Function1<? super String, Unit> onSuccess, Function1<? super String, Unit> onError);

    void loadMediaUri(@NotNull String key, @NotNull Function0<Unit> onStart, @NotNull Function1<? super Uri, Unit> onSuccess,
            @NotNull Function1<? super String, Unit> onError);

    String getFileName(String key);

    void invalidate();

    /**
     * Same continuation contract as getOnboardingVideoUrl: the return value may stand in for a
     * later result.
     */
    Object downloadVideoFileToGalley(@NotNull String url, @NotNull String fileName, @NotNull String directory,
            @NotNull String mimeType, @NotNull Continuation<? super Flow<? extends DownloadState>> continuation);

    String getPublicPath(String key);

    void saveMediaUri(@NotNull String key, @NotNull Uri uri, @NotNull String mimeType);

    /**
     * Raw LinkedHashSet: iteration follows insertion order, and the element type is unchecked.
     */
    @NotNull
    LinkedHashSet<String> getMediaKeys();

    void cancelDownload(@NotNull String key);

    void uploadVideo(@NotNull String key, @NotNull String fileName, @NotNull Uri uri, @NotNull Function2<? super Long, ? super Long, Unit> onProgress,
            @NotNull Function0<Unit> onSuccess, @NotNull Function1<? super Exception, Unit> onError);

    void deleteMedia(@NotNull String key);

    /**
     * Uploads each file under a new media key; onItem gets the message of each failed upload and
     * onDone the keys of those that were stored.
     */
    void uploadFiles(@NotNull ArrayList<Uri> files, @NotNull Function1<? super String, Unit> onItem, @NotNull Function1<? super List<String>, Unit> onDone);

    @NotNull
    app.video.VideoSource getVideoSource(@NotNull String key);

    /**
     * Title and thumbnail of a video link: from the cache when complete, else read from the video's
     * host (VideoClipInfoCollector).
     */
    @NotNull
    kotlinx.coroutines.flow.Flow<app.video.ClipInfoState> observeMediaState(@NotNull String url);

    void loadVideo(@NotNull String key, @NotNull Function0<Unit> onStart,
            @NotNull Function2<? super String, ? super Uri, Unit> onSuccess,
            @NotNull Function1<? super String, Unit> onError);

    /** The id of a YouTube link, or the file name of any other link. */
    @NotNull
    String getFileExtension(@NotNull String url);

    /** Tells a board file link (a media key) from an outside link in the text of a PDF item. */
    @NotNull
    PdfLinkInfo parseLink(@NotNull String text);

    /** The link to share for a board file link: the file's public path when it is stored. */
    String getPlainLink(@NotNull String link);
}
