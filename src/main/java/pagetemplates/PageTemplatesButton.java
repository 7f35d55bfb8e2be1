/*
 * Holds the six arguments of a bottom-sheet composable so composition can call it again; invoke
 * replays them with the composer it is given.
 */
package pagetemplates;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes PagesWebPreviewModalBottomSheet with the arguments captured at construction.
 */
public final class PageTemplatesButton implements Function2 {
    public final Modifier $modifier;
    public final String $actionText;
    public final boolean $actionEnabled;
    public final String $contentDescription;
    public final Function0 $onAction;
    public final Function0 $onDismiss;

    /**
     * The changed int is accepted but not stored, so it has no effect on later calls.
     */
    public PageTemplatesButton(Modifier modifier, String actionText, boolean actionEnabled, String contentDescription, Function0 onAction, Function0 onDismiss, int changed) {
        this.$modifier = modifier;
        this.$actionText = actionText;
        this.$actionEnabled = actionEnabled;
        this.$contentDescription = contentDescription;
        this.$onAction = onAction;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Arguments go in the captured order, followed by the composer and flags from
        // ChangedFlagsUtil.updateChangedFlags(1); the changed argument of invoke is not read, and
        // values stay those captured at construction, so new inputs need a new instance.
        PagesWebPreviewSheet.PagesWebPreviewModalBottomSheet(this.$modifier, this.$actionText, this.$actionEnabled, this.$contentDescription, this.$onAction, this.$onDismiss, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
