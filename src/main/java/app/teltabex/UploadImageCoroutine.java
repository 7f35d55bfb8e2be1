/*
 * Coroutine body that uploads an image for the signed-in Firebase user. invoke builds a fresh copy
 * through create and runs its invokeSuspend directly. invokeSuspend reads the current user from
 * viewModel.firebaseAuth. When that user has a uid, it passes the uid, imageUri and three callback
 * objects built from viewModel and name to viewModel.mediaRepository.uploadMedia.
 */
package app.teltabex;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.firstboard.FirstBoardViewModel$uploadImage$1", f = "FirstBoardViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirstBoardViewModel viewModel;
    public final Uri imageUri;
    public final String name;

    public UploadImageCoroutine(FirstBoardViewModel firstBoardViewModel, Uri uri, String str, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, continuation);
        this.viewModel = firstBoardViewModel;
        this.imageUri = uri;
        this.name = str;
    }

    // The incoming value is not kept. The copy shares viewModel, imageUri and name and takes the
    // given continuation.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UploadImageCoroutine(this.viewModel, this.imageUri, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UploadImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure; when started from invoke, result is Unit.
        ResultKt.throwOnFailure(result);
        FirebaseUser currentUser = this.viewModel.firebaseAuth.getCurrentUser();
        // A missing user or a null uid skips the upload, and Unit is still returned.
        if (currentUser != null) {
            String uid = currentUser.getUid();
            if (uid != null) {
                // Nothing in this body suspends, so it finishes in one pass and returns Unit as
                // soon as uploadMedia returns.
                this.viewModel.mediaRepository.uploadMedia(uid, "", null, this.imageUri, true, new ImageUriUpdater(this.viewModel, this.name, this.imageUri), new MessageUrlUpdater(this.viewModel, this.name), new MessageErrorUpdater(this.viewModel, this.name));
            }
        }
        return Unit.INSTANCE;
    }
}
