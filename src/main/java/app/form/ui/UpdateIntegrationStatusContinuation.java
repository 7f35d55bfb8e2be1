/*
 * Holds the suspended state of FormViewModel.updateFormIntegrationStatusWithRetry between
 * resumptions. Its fields keep values across suspension, and invokeSuspend stores the result and
 * calls the function again with this object as its continuation.
 */
package app.form.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.form.FormViewModel", f = "FormViewModel.kt", l = {172, 180}, m = "updateFormIntegrationStatusWithRetry")
public final class UpdateIntegrationStatusContinuation extends ContinuationImpl {
    public FormViewModel viewModel;
    public String integrationId;
    public String statusText;
    public String retryUrl;
    public int attempt;
    public int retryCount;
    public int stepIndex;
    public Object result;
    // invokeSuspend ORs the sign bit into this value before each re-entry and leaves the other
    // bits as they were.
    public int continuationState;
    public final FormViewModel outerViewModel;

    // completion is the caller's continuation, handed to ContinuationImpl so the final result
    // flows back to it.
    public UpdateIntegrationStatusContinuation(FormViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.outerViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Kept in a field so the re-entered function call can read what the suspended call
        // produced, or its failure.
        this.result = result;
        // The sign bit marks a resumed call.
        this.continuationState |= Integer.MIN_VALUE;
        return FormViewModel.updateFormIntegrationStatusWithRetry(outerViewModel, null, null, null, this);
    }
}
