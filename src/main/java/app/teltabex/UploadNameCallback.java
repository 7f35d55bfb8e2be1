/*
 * Takes a String and launches an UploadPdfThumbnailCoroutine in the view model's scope with the
 * captured name and imageUri.
 */
package app.teltabex;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

public final class UploadNameCallback implements Function1 {
    public final FirstBoardViewModel viewModel;
    public final String name;
    public final Uri imageUri;

    public UploadNameCallback(FirstBoardViewModel firstBoardViewModel, String str, Uri uri) {
        this.viewModel = firstBoardViewModel;
        this.name = str;
        this.imageUri = uri;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for a non-String; null passes through to the
        // coroutine.
        String text = (String) value;
        FirstBoardViewModel firstBoardViewModel = this.viewModel;
        // launch only schedules the coroutine, so invoke returns Unit at once. The work is
        // cancelled along with viewModelScope when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(firstBoardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadPdfThumbnailCoroutine(firstBoardViewModel, this.name, this.imageUri, text, null));
        return Unit.INSTANCE;
    }
}
