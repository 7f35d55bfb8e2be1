package messages.preview;

import R.c1_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Screen content that shows c1_2 with a remembered callback dismissing via the fragment's router. */
public final class PreviewScreenContent implements Function2 {
    public final MessagePreviewFragment fragment;

    public PreviewScreenContent(MessagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(19197552);
            MessagePreviewFragment fragment = this.fragment;
            boolean changed = composer.changedInstance(fragment);
            Object cached = composer.rememberedValue();
            // The callback is rebuilt only when the fragment changed or nothing is cached yet
            // (cached == Composer.Companion.getEmpty()). Otherwise the stored callback is reused.
            if (changed || cached == Composer.Companion.getEmpty()) {
                Function0 resetAction = new ResetAction(fragment, 0);
                composer.updateRememberedValue(resetAction);
                cached = resetAction;
            }
            Function0 onCloseMenu = (Function0) cached;
            composer.endReplaceGroup();
            ComposableLambdaImpl emptyContent = ComposableSingletons.emptyContent;
            c1_2.a(24576, composer, null, onCloseMenu, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
