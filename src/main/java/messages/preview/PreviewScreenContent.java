package messages.preview;

import R.c1_2;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Screen content that shows c1_2 with a remembered callback dismissing via the fragment's router. */
public final class PreviewScreenContent implements Function2 {
    public final MessagePreviewFragment fragment;

    public PreviewScreenContent(MessagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        int changedFlags = ((Number) obj2).intValue();
        if ((changedFlags & 3) != 2 || !composer.i()) {
            composer.J(19197552);
            MessagePreviewFragment fragment = this.fragment;
            boolean changed = composer.x(fragment);
            Object cached = composer.v();
            // The callback is rebuilt only when the fragment changed or nothing is cached yet
            // (cached == n_2.a_2.a). Otherwise the stored callback is reused.
            if (changed || cached == n_2.a_2.a) {
                Function0 resetAction = new ResetAction(fragment, 0);
                composer.o(resetAction);
                cached = resetAction;
            }
            Function0 onCloseMenu = (Function0) cached;
            composer.D();
            e0.a_2 emptyContent = ComposableSingletons.emptyContent;
            c1_2.a(24576, composer, null, onCloseMenu, false);
        } else {
            composer.C();
        }
        return Unit.INSTANCE;
    }
}
