package app.media;

import app.ui.uploadvideo.ProgressUpdateLambda;
import R5.UploadErrorHandler;
import app.ui.uploadvideo.VideoUploadAction;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

import app.garrinor.NullCheckStringFunction;
import app.garrinor.UriListCallback;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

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
    StateFlow observeUploadState(@NotNull String key);

    /**
     * Suspend-style: the result can arrive later through the continuation, so the returned Object
     * is not always the URL.
     */
    Object getOnboardingVideoUrl(String name, @NotNull ContinuationImpl continuation);

    @NotNull
    StateFlow observeDownloadState(@NotNull String key);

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
            @NotNull String mimeType, @NotNull ContinuationImpl continuation);

    String getPublicPath(String key);

    void saveMediaUri(@NotNull String key, @NotNull Uri uri, @NotNull String mimeType);

    /**
     * Raw LinkedHashSet: iteration follows insertion order, and the element type is unchecked.
     */
    @NotNull
    LinkedHashSet getMediaKeys();

    @NotNull
    MediaWatcher watchMedia(@NotNull String key);

    void cancelDownload(@NotNull String key);

    void uploadVideo(@NotNull String key, @NotNull String fileName, @NotNull Uri uri, @NotNull ProgressUpdateLambda onProgress,
            @NotNull VideoUploadAction onSuccess, @NotNull UploadErrorHandler onError);

    void deleteMedia(@NotNull String key);

    /**
     * Raw ArrayList: this signature does not fix the element type, so callers must agree on it.
     */
    void uploadFiles(@NotNull ArrayList files, @NotNull NullCheckStringFunction onItem, @NotNull UriListCallback onDone);

    @NotNull
    app.video.VideoSource getVideoSource(@NotNull String key);

    void loadVideo(@NotNull String key, @NotNull Function0<Unit> onStart,
            @NotNull Function2<? super String, ? super Uri, Unit> onSuccess,
            @NotNull Function1<? super String, Unit> onError);
}
