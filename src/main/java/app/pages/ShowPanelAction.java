/*
 * Sets the view model's dialog visibility to true, the same call ShowDialogAction makes, and
 * returns Unit.
 */
package app.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPanelAction implements Function0 {

    public final PagesViewModel editor;

    public ShowPanelAction(PagesViewModel editor) {
        this.editor = editor;
    }

    @Override
        public final Object invoke() {
        editor.setDialogVisible(true);
        return Unit.INSTANCE;
    }
}
