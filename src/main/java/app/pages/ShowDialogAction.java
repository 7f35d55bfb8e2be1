/*
 * Handler that makes the page dialog visible with setDialogVisible(true) on the view model;
 * CloseAction performs the opposite call.
 */
package app.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDialogAction implements Function0 {

    public final PagesViewModel editor;

    public ShowDialogAction(PagesViewModel editor) {
        this.editor = editor;
    }

    @Override
        public final Object invoke() {
        editor.setDialogVisible(true);
        return Unit.INSTANCE;
    }
}
