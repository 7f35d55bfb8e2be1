/*
 * Close handler that hides the page dialog with setDialogVisible(false), then has the root router
 * set pending media for the DailyShareLimitReached upsell source, with null for both remaining
 * arguments.
 */
package app.pages;

import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {

    public final PagesViewModel editor;

    public final PageFragment root;

    public CloseAction(PageFragment root, PagesViewModel editor) {
        this.editor = editor;
        this.root = root;
    }

    @Override
        public final Object invoke() {
        editor.setDialogVisible(false);
        root.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
