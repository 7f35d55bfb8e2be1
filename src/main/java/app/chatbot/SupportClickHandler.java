package app.chatbot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

public final class SupportClickHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public SupportClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        // For a nonzero kind, first and second are read as state and value holder, and p0 is cast
        // but never read.
        if (kind != 0) {
            SheetState state = (SheetState) first;
            MutableState vibratorManager = (MutableState) second;
            p0 = (Throwable) p0;
            // Writes FALSE only when the sheet is not visible; otherwise the value is left unchanged.
            if (!state.isVisible()) {
                vibratorManager.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }

        // Kind 0 passes the same integer twice with "SUPPORT", and acts only when firstOrNull
        // returns non-null.
        AnnotatedString.Range annotation = (AnnotatedString.Range) CollectionsKt.firstOrNull(((AnnotatedString) first).getStringAnnotations("SUPPORT", ((Integer) p0).intValue(), ((Integer) p0).intValue()));
        if (null != annotation) {
            ((SimulatorFragment) second).getViewModel().onButtonPress("GO_TO_SUPPORT");
        }
        return Unit.INSTANCE;
    }
}
