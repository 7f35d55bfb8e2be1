/*
 * Save handler for the page editor. When the view model reports a blocking message, it launches
 * ErrorMessageEffect to show that message through the snackbar host. Otherwise it launches
 * EditContentEffect with the loading state, the owning fragment and the view model. Both run in
 * the captured scope, and the handler returns before either finishes.
 */
package app.pages;

import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveAction implements Function0 {

    public final PageFragment owner;

    public final PagesViewModel editor;

    public final CoroutineScope scope;

    public final SnackbarHostState pageStore;

    public final MutableState loadingState;

    /**
     * The parameter order differs from the field order, so call sites must follow this list:
     * snackbar host, loading state, scope, fragment, view model.
     */
    public SaveAction(SnackbarHostState pageStore, MutableState loadingState,
                       CoroutineScope scope, PageFragment owner, PagesViewModel editor) {
        this.owner = owner;
        this.editor = editor;
        this.scope = scope;
        this.pageStore = pageStore;
        this.loadingState = loadingState;
    }

    @Override
        public final Object invoke() {
        PagesViewModel viewModel = editor;
        String message = viewModel.getBlockingMessage();
        if (message != null) {
            ErrorMessageEffect errorEffect = new ErrorMessageEffect(pageStore, message, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, errorEffect);
        } else {
            EditContentEffect editEffect = new EditContentEffect(null, loadingState, owner, viewModel);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, editEffect);
        }

        return Unit.INSTANCE;
    }
}
