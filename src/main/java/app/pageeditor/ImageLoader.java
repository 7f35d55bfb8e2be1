package app.pageeditor;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import app.media.MediaRepository;

import app.pages.PagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import Gf.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import V3.ClipInfoState;

/**
 * Coroutine body that passes imageUrl to mediaRepository.saveToGallery with three callbacks. It
 * has no suspension point and returns Unit once that call returns.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.content.itemslist.ImageItemKt$ImageItem$1$1", f = "ImageItem.kt", l = {}, m = "invokeSuspend")
public final class ImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagesViewModel scope;
    public final String imageUrl;
    public final MutableState<ClipInfoState<Uri>> imageUri;

    public ImageLoader(PagesViewModel scope, String imageUrl, MutableState<ClipInfoState<Uri>> imageUri, Continuation2<? super ImageLoader> continuation) {
        super(2, continuation);
        this.scope = scope;
        this.imageUrl = imageUrl;
        this.imageUri = imageUri;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        String imageUrl = this.imageUrl;
        MutableState<ClipInfoState<Uri>> imageUri = this.imageUri;
        return (Continuation2<Unit>)(Continuation2) new ImageLoader(this.scope, imageUrl, imageUri, (Continuation2) completion);
    }

    // invoke creates a new instance through create and runs it at once, so each launch starts from
    // the captured fields.
    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((ImageLoader) (Object) this.create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(o);
        MediaRepository mediaRepository = this.scope.mediaRepository;
        String imageUrl = this.imageUrl;
        MutableState<ClipInfoState<Uri>> imageUri = this.imageUri;
        DeferredAction onSuccess = new DeferredAction(imageUri, 0);
        // The loaded callback writes Loaded(uri) into imageUri. The error callback discards its
        // message and leaves the state unchanged.
        ImageLoadedHandler onLoaded = new ImageLoadedHandler(imageUri);
        IgnoreStringSink onError = new IgnoreStringSink();
        mediaRepository.saveToGallery(imageUrl, onSuccess, onLoaded, onError);
        return Unit.INSTANCE;
    }
}
