/*
 * Composable body for SelbeTroFragment. It reads the page state from pageStateFlow via
 * StateFactory and the current memberPreviews value, then calls Content with flags 0.
 */
package app.selbetro;

import androidx.compose.runtime.Composer;
import runtime.StateFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewContent implements Function2 {
    public final SelbeTroFragment fragment;

    public ViewContent(SelbeTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Skipped only when the low two bits of the flags equal 2 and the composer is skipping.
        // For example, flags 2 may skip, while flags 1 always run.
        if ((iIntValue & 3) != 2 || !composer.isSkipping()) {
            ShareBoardMethodPageState arguments = (ShareBoardMethodPageState) StateFactory.observeAsState(this.fragment.getViewModel().pageStateFlow, composer).getValue();
            List<String> list = (List<String>) fragment.getViewModel().memberPreviews.getValue();
            this.fragment.Content(arguments, list, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
