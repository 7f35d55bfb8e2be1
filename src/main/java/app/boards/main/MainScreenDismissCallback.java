/*
 * Dismiss callback on the main screen. It clears popupsBlocked on the fragment's MainViewModel and
 * has it choose popup priority again. The Boolean argument is unboxed but does not affect what
 * happens.
 */
package app.boards.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainScreenDismissCallback implements Function1 {
    public final MainFragment $screen;

    public MainScreenDismissCallback(MainFragment mainFragment) {
        this.$screen = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        MainViewModel mainViewModel = this.$screen.getMainViewModel();
        // The flag is cleared before determinePopupsPriority runs, so that call sees popups as
        // unblocked.
        mainViewModel.popupsBlocked = false;
        mainViewModel.determinePopupsPriority();
        return Unit.INSTANCE;
    }
}
