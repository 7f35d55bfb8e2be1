package app.postmessage;

import kotlin.jvm.functions.Function0;

/**
 * Computes the messages remaining as the banner limit minus the count from lazyTitleState; a limit
 * of 10 with 3 used gives 7.
 */
public final class RemainingMessagesProvider implements Function0 {

    public final PostMessageFragment owner;

    public RemainingMessagesProvider(PostMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        // A missing limit counts as zero.
        Integer bannerLimit = (Integer) this.owner.lazyBannerLimit.getValue();
        int messageCount = ((Number) this.owner.lazyTitleState.getValue()).intValue();
        // The result can be negative; for example, a null limit with 2 messages gives -2.
        return (bannerLimit != null ? bannerLimit.intValue() : 0) - messageCount;
    }
}
