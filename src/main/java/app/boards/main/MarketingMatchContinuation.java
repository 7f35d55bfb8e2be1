/*
 * Keeps the state MainViewModel.isMarketingRequirementMatching needs across its suspensions. The
 * receiver, CTA data and board list survive each pause, label records which point was reached, and
 * result carries the resumed value.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardsForTeamCtaData;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel", f = "MainViewModel.kt", l = {1351, 1352}, m = "isMarketingRequirementMatching")
public final class MarketingMatchContinuation extends ContinuationImpl {
    public Object receiver;
    public BoardsForTeamCtaData ctaData;
    public int label;
    public List boardsList;
    public Object result;
    public final MainViewModel this$0;

    public MarketingMatchContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit is set to flag a resumption. The method then continues from label with the
        // saved fields instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isMarketingRequirementMatching(this);
    }
}
