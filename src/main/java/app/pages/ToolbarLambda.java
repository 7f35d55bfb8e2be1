/*
 * Composable lambda that draws the pages main pager from captured state. It holds two booleans,
 * two two-argument content slots and seven callbacks. On invoke it forwards them in order to
 * PagesMainPagerKt.PagesMainPager with the Composer, flags computed from the constant 1 and a
 * fixed trailing 0.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {

    public final boolean isVisible;

    public final boolean isEnabled;

    /**
     * leadingContent and trailingContent have the same Function2 shape as this class's own invoke
     * and are passed through unchanged.
     */
    public final Function2 leadingContent;

    public final Function2 trailingContent;

    public final Function0 onLeadingClick;

    public final Function0 onTrailingClick;

    /**
     * The three one-argument callbacks sit between the two click callbacks and onBack/onDone; this
     * order must match PagesMainPager's parameters.
     */
    public final Function1 onTextChange;

    public final Function1 onFocusChange;

    public final Function1 onSubmit;

    public final Function0 onBack;

    public final Function0 onDone;

    public ToolbarLambda(boolean isVisible, boolean isEnabled, Function2 leadingContent,
                       Function2 trailingContent, Function0 onLeadingClick,
                       Function0 onTrailingClick,
                   Function1 onTextChange, Function1 onFocusChange,
                   Function1 onSubmit, Function0 onBack,
                       Function0 onDone, int i) {
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.onTextChange = onTextChange;
        this.onFocusChange = onFocusChange;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onDone = onDone;
    }

    @Override
        public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Flags are derived from the constant 1, not from the second invoke argument.
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        PagesMainPagerKt.PagesMainPager(this.isVisible, this.isEnabled, this.leadingContent, this.trailingContent, this.onLeadingClick, this.onTrailingClick, this.onTextChange, this.onFocusChange, this.onSubmit, this.onBack, this.onDone, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
