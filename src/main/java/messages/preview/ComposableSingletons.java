package messages.preview;

import R.d1_2;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/** Composable lambda singletons. */
public final class ComposableSingletons {

    /**
     * Built once at class load and shared by every caller. The lambda captures nothing, so sharing
     * is possible.
     */
    @NotNull
    public static final e0.a_2 emptyContent =
            new e0.a_2(1471969855, false, (Function2) (obj, obj2) -> {
                n_2 composer = (n_2) obj;
                int changed = ((Number) obj2).intValue();
                // Nothing is drawn on either path, so this content always renders empty.
                if ((changed & 3) == 2 && composer.i()) {
                    composer.C();
                }
                return Unit.INSTANCE;
            });

    @NotNull
    public static final e0.a_2 iconContent =
            new e0.a_2(412761565, false, (Function2) (obj, obj2) -> {
                n_2 composer = (n_2) obj;
                int changed = ((Number) obj2).intValue();
                // This is the negation of the skip test. The icon is drawn unless flags & 3 == 2
                // and composer.i() both hold.
                if ((changed & 3) != 2 || !composer.i()) {
                    d1_2.a(M0.d_2.a(2131231297, composer, 0), "", null, 0L, composer, 48, 12);
                } else {
                    composer.C();
                }
                return Unit.INSTANCE;
            });
}
