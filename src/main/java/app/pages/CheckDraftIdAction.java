/*
 * Permission check that returns TRUE when the view model reports no blocking message, and
 * otherwise shows that message through an ErrorMessageEffect coroutine on the snackbar host and
 * returns FALSE, matching the Boolean that the isAllowed callbacks in this package unbox.
 */
package app.pages;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;
import kotlinx.coroutines.BuildersKt;

public final class CheckDraftIdAction implements Function0 {
    public final CoroutineScope $scope;
    public final SnackbarHostState $snackbarState;
    public final PagesViewModel viewModel;

    public CheckDraftIdAction(PagesViewModel pagesViewModel, CoroutineScope coroutineScope, SnackbarHostState composeHost) {
        this.viewModel = pagesViewModel;
        this.$scope = coroutineScope;
        this.$snackbarState = composeHost;
    }

    @Override
    public final Object invoke() {
        String blockingMessage;
        blockingMessage = this.viewModel.getBlockingMessage();
        if (blockingMessage == null) {
            return Boolean.TRUE;
        }
        // The effect is launched, not awaited, so FALSE comes back without waiting for the
        // snackbar.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageEffect(this.$snackbarState, blockingMessage, null));
        return Boolean.FALSE;
    }
}
