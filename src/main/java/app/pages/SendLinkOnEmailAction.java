/*
 * Handler for sending the link by email: it asks the user repository to send it, logs a CTA click,
 * marks the theme-picker banner as shown, hides the email sheet, shows the link-sent state and
 * launches DelayedFlagEffect with the two link-sent states.
 */
package app.pages;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics2.AnalyticsHelper;

import app.analytics2.CtaClickEvent;
import app.analytics2.CtaClickType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

public final class SendLinkOnEmailAction implements Function0 {
    public final MutableState $emailSheetVisible;
    public final MutableState $linkSentFlag;
    public final MutableState $linkSentVisible;
    public final PageFragment navigator;
    public final PagesViewModel viewModel;

    /**
     * The three MutableState parameters share a type, so their order at the call site decides
     * which one is the sheet, the visible state and the flag.
     */
    public SendLinkOnEmailAction(PagesViewModel pagesViewModel, PageFragment pagesFragment, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.viewModel = pagesViewModel;
        this.navigator = pagesFragment;
        this.$emailSheetVisible = mutableState;
        this.$linkSentVisible = mutableState2;
        this.$linkSentFlag = mutableState3;
    }

    @Override
    public final Object invoke() {
        PagesViewModel pagesViewModel = this.viewModel;
        PageFragment pagesFragment = this.navigator;
        MutableState mutableState = this.$emailSheetVisible;
        MutableState mutableState2 = this.$linkSentVisible;
        MutableState mutableState3 = this.$linkSentFlag;
        pagesViewModel.userRepository.sendLinkOnEmail();
        AnalyticsHelper.logAnalyticsEvent(new CtaClickEvent(CtaClickType.SEND_LINK_ON_EMAIL), false);
        pagesViewModel.themesPickerBannerShown.setValue(Boolean.TRUE);
        mutableState.setValue(Boolean.FALSE);
        mutableState2.setValue(Boolean.TRUE);
        // Launched in the fragment's lifecycle scope, so the effect is cancelled when that
        // lifecycle is destroyed rather than with a composition scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pagesFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedFlagEffect(mutableState2, mutableState3, null));
        return Unit.INSTANCE;
    }
}
