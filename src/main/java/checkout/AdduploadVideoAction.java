/*
 * Packages one of two fragment actions as a Function0: going back from a FormFragment, or
 * finishing the upload-video flow. The field is typed as BaseRouterFragment, and each case casts
 * it to the concrete fragment it needs.
 */
package checkout;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.OnDoneClick;

import app.sheet.BaseRouterFragment;
import app.ui.uploadvideo.UploadVideoViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

// Runs one of several actions, chosen by actionType, on the fragment.
public final class AdduploadVideoAction implements Function0 {
    public final int actionType;
    public final BaseRouterFragment fragment;

    public AdduploadVideoAction(BaseRouterFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        BaseRouterFragment baseRouterFragment = this.fragment;
        // Only 0 selects back navigation. Every other actionType is treated as the upload case, so
        // the fragment must then be an AddUploadVideoFragment.
        switch (i) {
            case 0:
                ((FormFragment) baseRouterFragment).navigateBack();
                return Unit.INSTANCE;
            default:
                UploadVideoViewModel addUploadVideoViewModel = ((AddUploadVideoFragment) baseRouterFragment).getViewModel();
                // getClass() throws a NullPointerException here if the view model is null, before
                // anything is launched.
                addUploadVideoViewModel.getClass();
                // OnDoneClick runs as a coroutine in the view model's scope and is cancelled when
                // that view model is cleared. invoke returns Unit without waiting for it to
                // finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(addUploadVideoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnDoneClick(addUploadVideoViewModel));
                return Unit.INSTANCE;
        }
    }
}
