/*
 * Continuation for MainViewModel.isUserInMonetizationCountry. When resumed, it records the resume
 * value, sets the resuming bit on label, and re-enters that function with itself. Besides the
 * result, it carries a MainViewModel field and a MonetizationRepository field.
 */
package app.boards.main;

import org.jetbrains.annotations.NotNull;

import app.monetization2.MonetizationRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel", f = "MainViewModel.kt", l = {1080, 1080}, m = "isUserInMonetizationCountry")
public final class IsUserInMonetizationCountryContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public MonetizationRepository L$1;
    // The value passed to invokeSuspend. It is stored before the function is re-entered.
    public Object result;
    public final MainViewModel this$0;
    public int label;

    public IsUserInMonetizationCountryContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE in label flags the resumed call.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.isUserInMonetizationCountry(this.this$0, this);
    }
}
