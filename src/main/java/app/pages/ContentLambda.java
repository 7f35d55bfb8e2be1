/*
 * Composable lambda for modal content: invoke casts its first argument to the Composer and calls
 * WebPagesUi.modalContent with the captured content callback and flags computed from the constant
 * 1 instead of the incoming ones.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final Function0 content;

    public ContentLambda(int f, Function0 content) {
        this.content = content;
    }

    @Override
        public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        WebPagesUi.modalContent(content, composer, changed);
        return Unit.INSTANCE;
    }
}
