/*
 * Handles the open action for a link field. When a boolean state is set, the current URL is handed
 * straight to an open callback. Otherwise the URL's content type is checked: anything other than
 * video raises a result flag, and a video link starts a coroutine in the given scope that is given
 * the snackbar state, the view model and both MutableStates so it can submit the link. Each
 * MutableState is read at click time, not at construction.
 */
package app.addvideo;

import app.view.bounds.ActionCallback;

import androidx.compose.runtime.MutableState;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

import app.video.ContentTypeResolver;


import app.pages.PagesViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoOpenAction implements Function0 {
    /**
     * The platform argument is stored as urlState and showReopenAlert as resultState.
     */
    public VideoOpenAction(Function1 onOpen, CoroutineScope scope, MutableState flagState, MutableState platform, MutableState showReopenAlert, ActionCallback snackbarState, PagesViewModel viewModel) {
        this.onOpen = onOpen;
        this.scope = scope;
        this.flagState = flagState;
        this.urlState = platform;
        this.resultState = showReopenAlert;
        this.snackbarState = snackbarState;
        this.screenState = viewModel;
    }

    public final Function1 onOpen;
    public final CoroutineScope scope;
    public final MutableState flagState;
    public final MutableState urlState;
    public final MutableState resultState;
    public final ActionCallback snackbarState;
    public final PagesViewModel screenState;

    @Override
    public Object invoke() {
        // flagState must hold a non-null Boolean and urlState a String, or the casts and unboxing
        // throw.
        if (((Boolean) flagState.getValue()).booleanValue()) {
            this.onOpen.invoke((String) urlState.getValue());
        }
        else {
            Lazy lazyValue = ContentTypeResolver.lazyValue;
            // Any detected type except ContentType.VIDEO, including none, sets resultState to true
            // and launches nothing.
            if (ContentTypeResolver.INSTANCE.detectContentType((String) urlState.getValue()) != ContentType.VIDEO) {
                resultState.setValue(true);
            }
            else {
                // The coroutine receives the MutableStates themselves rather than their current
                // values, so it can read or update them as it runs.
                SubmitVideoLink ctx = new SubmitVideoLink(this.snackbarState, this.screenState, urlState, flagState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ctx);
            }
        }

        return Unit.INSTANCE;
    }
}
