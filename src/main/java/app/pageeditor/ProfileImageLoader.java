package app.pageeditor;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import app.media.MediaRepository;

import app.pages.PagesViewModel;

import checkout.CheckoutActionRouter;

import co.selnenia.blisskeyboard.data.models.content.Profile;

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
 * Coroutine body that passes the profile image to mediaRepository.saveToGallery and reports
 * progress through imageUri. It never suspends and returns Unit once saveToGallery returns.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.content.itemslist.ProfileItemKt$ProfileItem$1$1", f = "ProfileItem.kt", l = {}, m = "invokeSuspend")
public final class ProfileImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagesViewModel scope;
    public final Profile profile;
    public final MutableState<ClipInfoState<Uri>> imageUri;

    public ProfileImageLoader(PagesViewModel scope, Profile profile, MutableState<ClipInfoState<Uri>> imageUri, Continuation2<? super ProfileImageLoader> continuation) {
        super(2, continuation);
        this.scope = scope;
        this.profile = profile;
        this.imageUri = imageUri;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        Profile profile = this.profile;
        MutableState<ClipInfoState<Uri>> imageUri = this.imageUri;
        return (Continuation2<Unit>)(Continuation2) new ProfileImageLoader(this.scope, profile, imageUri, (Continuation2) completion);
    }

    // Each invoke builds a fresh instance via create, so separate runs share nothing beyond the
    // captured fields.
    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((ProfileImageLoader) (Object) this.create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(o);
        MediaRepository mediaRepository = this.scope.mediaRepository;
        String image = this.profile.getImage();
        MutableState<ClipInfoState<Uri>> imageUri = this.imageUri;
        // Kind 0 sets imageUri to Loading. The error callback, IgnoreString, discards its message
        // and leaves imageUri untouched.
        StateOrResultAction onSuccess = new StateOrResultAction(imageUri, 0);
        CheckoutActionRouter onLoaded = new CheckoutActionRouter(imageUri, 1);
        IgnoreString onError = new IgnoreString();
        mediaRepository.saveToGallery(image, onSuccess, onLoaded, onError);
        return Unit.INSTANCE;
    }
}
