/*
 * Opens the main preview through onClick, first calling logPageSaved(false) only when creatingMode
 * is NONE.
 */
package app.pages;

import app.paywall.editor.EditorAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandSheetAction implements Function0 {
    public final Function2 $onClick;
    public final PagesViewModel viewModel;

    public ExpandSheetAction(PagesViewModel pagesViewModel, Function2 function2) {
        this.viewModel = pagesViewModel;
        this.$onClick = function2;
    }

    @Override
    public final Object invoke() {
        if (this.viewModel.creatingMode == CreatingMode.NONE) {
            this.viewModel.logPageSaved(false);
        }
        // The null second argument means no folder item goes with the MainPreview action.
        this.$onClick.invoke(EditorAction.MainPreview.INSTANCE, null);
        return Unit.INSTANCE;
    }
}
