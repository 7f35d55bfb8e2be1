/*
 * Continue handler for the page editor that first asks the view model for a blocking message. If
 * one exists, it shows it by launching ErrorMessageEffect with the snackbar host in the captured
 * scope, and the page stays open. Otherwise it deletes any page shortcut and then navigates back
 * through the owning fragment.
 */
package app.pages;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ContinueAction implements Function0 {

    public final PageFragment owner;

    public final PagesViewModel editor;

    public final CoroutineScope scope;

    public final SnackbarHostState pageStore;

    public ContinueAction(PageFragment owner, PagesViewModel editor,
                       CoroutineScope scope, SnackbarHostState pageStore) {
        this.owner = owner;
        this.editor = editor;
        this.scope = scope;
        this.pageStore = pageStore;
    }

    @Override
        public final Object invoke() {
        PagesViewModel viewModel = editor;
        String message = viewModel.getBlockingMessage();
        if (message != null) {
            ErrorMessageEffect errorEffect = new ErrorMessageEffect(pageStore, message, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, errorEffect);
        } else {
            String shortcut = viewModel.pageShortcut;
            if (shortcut != null) {
                DeletePageCoroutine deleteJob = new DeletePageCoroutine(viewModel, shortcut);
                // The delete job runs in the view model's own scope, not the captured one, so its
                // lifetime follows the view model rather than the caller's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, deleteJob);
            }

            // Runs whether or not a shortcut existed, but only when there was no blocking message.
            owner.handleBack(true);
        }

        return Unit.INSTANCE;
    }
}
