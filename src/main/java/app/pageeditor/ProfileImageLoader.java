/*
 * Loads a profile's image as a coroutine lambda. invoke makes a fresh instance with create and
 * runs its invokeSuspend. That method reads the image reference from the profile and passes it to
 * the view model's MediaRepository with three callbacks, all of which share imageUri. A
 * StateOrResultAction of kind 0 sets that state to LoadingState.Loading, ImageLoadedHandler stores
 * the resulting Uri as LoadingState.Success, and IgnoreString discards any error text.
 */
package app.pageeditor;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import app.media.MediaRepository;

import app.pages.PagesViewModel;


import co.selnenia.blisskeyboard.data.models.content.Profile;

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
 * Coroutine body that passes the profile image to mediaRepository.loadMediaUri and reports
 * progress through imageUri. It never suspends and returns Unit once loadMediaUri returns.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.content.itemslist.ProfileItemKt$ProfileItem$1$1", f = "ProfileItem.kt", l = {}, m = "invokeSuspend")
public final class ProfileImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagesViewModel scope;
    public final Profile profile;
    public final MutableState<LoadingState<Uri>> imageUri;

    public ProfileImageLoader(PagesViewModel scope, Profile profile, MutableState<LoadingState<Uri>> imageUri, Continuation<? super ProfileImageLoader> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
        this.profile = profile;
        this.imageUri = imageUri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Profile profile = this.profile;
        MutableState<LoadingState<Uri>> imageUri = this.imageUri;
        // create copies the captured view model, profile and state into a new instance bound to
        // the given completion, so each launch runs on its own.
        return (Continuation<Unit>)(Continuation) new ProfileImageLoader(this.scope, profile, imageUri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((ProfileImageLoader) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no load starts in that case.
        ResultKt.throwOnFailure(o);
        MediaRepository mediaRepository = this.scope.mediaRepository;
        // The image is read from the profile when the coroutine runs, not when it is constructed.
        String image = this.profile.getImage();
        MutableState<LoadingState<Uri>> imageUri = this.imageUri;
        // Kind 0 selects the branch that writes LoadingState.Loading into imageUri, not the
        // activity result branch.
        StateOrResultAction onSuccess = new StateOrResultAction(imageUri, 0);
        ImageLoadedHandler onLoaded = new ImageLoadedHandler(imageUri);
        IgnoreString onError = new IgnoreString();
        mediaRepository.loadMediaUri(image, (Function0) onSuccess, onLoaded, onError);
        return Unit.INSTANCE;
    }
}
