/*
 * Continuation object for a suspend call in AccountViewModel. On resume it stores the result and
 * calls deleteAccount again with itself as the continuation.
 */
package ui.account;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.account.AccountViewModel", f = "AccountViewModel.kt", l = {191}, m = "accountDeletePasswordCheck")
public final class PasswordCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountViewModel viewModel;

    public PasswordCheckContinuation(AccountViewModel accountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the suspend function
        // continues from its saved state instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.deleteAccount(null, this);
    }
}
