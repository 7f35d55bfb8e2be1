/*
 * Runs the image load for one image URL as a Kotlin coroutine lambda. A launcher calls invoke with
 * a CoroutineScope and a continuation. invoke builds a fresh copy through create and runs that
 * copy's invokeSuspend, which hands imageUrl and three callbacks to the view model's
 * MediaRepository. Loaded Uris land in imageUri as LoadingState.Success through
 * ImageLoadedHandler, and IgnoreStringSink drops any error strings.
 */
package app.pageeditor;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import app.media.MediaRepository;

import app.pages.PagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import co.selnenia.blisskeyboard.data.models.LoadingState;

/**
 * Coroutine body that passes imageUrl to mediaRepository.loadMediaUri with three callbacks. It
 * has no suspension point and returns Unit once that call returns.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.content.itemslist.ImageItemKt$ImageItem$1$1", f = "ImageItem.kt", l = {}, m = "invokeSuspend")
public final class ImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagesViewModel scope;
    public final String imageUrl;
    public final MutableState<LoadingState<Uri>> imageUri;

    public ImageLoader(PagesViewModel scope, String imageUrl, MutableState<LoadingState<Uri>> imageUri, Continuation<? super ImageLoader> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
        this.imageUrl = imageUrl;
        this.imageUri = imageUri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String imageUrl = this.imageUrl;
        MutableState<LoadingState<Uri>> imageUri = this.imageUri;
        // Each create returns a new instance that shares the same view model, URL and state, so
        // repeated launches never reuse one continuation.
        return (Continuation<Unit>)(Continuation) new ImageLoader(this.scope, imageUrl, imageUri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // The first argument must be a CoroutineScope, or the cast throws.
        return ((ImageLoader) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any loading starts.
        ResultKt.throwOnFailure(o);
        MediaRepository mediaRepository = this.scope.mediaRepository;
        String imageUrl = this.imageUrl;
        MutableState<LoadingState<Uri>> imageUri = this.imageUri;
        // DeferredAction gets imageUri and kind 0, and it is passed as the first of the three
        // callbacks.
        DeferredAction onSuccess = new DeferredAction(imageUri, 0);
        ImageLoadedHandler onLoaded = new ImageLoadedHandler(imageUri);
        IgnoreStringSink onError = new IgnoreStringSink();
        mediaRepository.loadMediaUri(imageUrl, (Function0) onSuccess, onLoaded, onError);
        return Unit.INSTANCE;
    }
}
