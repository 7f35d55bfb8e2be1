/*
 * Skip handler for the finish screen. It logs its own analytics event, stores the owner's board id
 * under navigate_to_board_key as a fragment result, and calls navigateBack(3) on the router.
 */
package app.teltabex;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics2.AnalyticsHelper;
import app.timing.ComposeHelpersKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

public final class FinishScreenSkipAction implements Function0 {
    public final TeltaBexFragment owner;

    public FinishScreenSkipAction(TeltaBexFragment teltaBexFragment) {
        this.owner = teltaBexFragment;
    }

    @Override
    public final Object invoke() {
        ComposeHelpersKt.logEvent("app_replies_board_finish_screen_skip", AnalyticsHelper.INSTANCE, false);
        // Runs before navigateBack, so the result is already posted by the time this fragment is
        // left.
        FragmentKt.setFragmentResult(this.owner, "navigate_to_board_key", BundleKt.bundleOf(new Pair[]{new Pair("navigate_board_id_key", this.owner.getBoardId())}));
        this.owner.getRouter().navigateBack(3);
        return Unit.INSTANCE;
    }
}
