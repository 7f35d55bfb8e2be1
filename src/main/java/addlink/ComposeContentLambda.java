package addlink;

import app.form.ui.EditorLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the confirm dialog, but only while the view model reports it as visible.
 */
public final class ComposeContentLambda implements Function2 {

    public final ContentEditorFragment fragment;

    public ComposeContentLambda(
        ContentEditorFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {

        int changed = ((Number)changedFlags).intValue();

        // Content is built unless the low two bits of changedFlags equal 0b10 and i() returns
        // true. For example, changedFlags 6 (0b110) with i() true takes the C() branch instead.
        if ((changed & 0b11) != 0b10 || !((W.n_2)composer).i()) {

            var fragment = this.fragment;

            if (fragment.getViewModel().isDialogVisible()) {

                // Each callback is remembered and only recreated when the fragment changes
                ((W.n_2)composer).J(1082452441);

                boolean changed2 = ((W.n_2)composer).x(fragment);
                var lambda = ((W.n_2)composer).v();

                if (changed2 || lambda == W.n_2.a_2.a) {

                    lambda = new EditorLambda(fragment, 1);
                    ((W.n_2)composer).o(lambda);
                }

                var lambda2 = (Function0)lambda;
                ((W.n_2)composer).D();

                ((W.n_2)composer).J(1082455321);

                changed2 = ((W.n_2)composer).x(fragment);
                lambda = ((W.n_2)composer).v();

                if (changed2 || lambda == W.n_2.a_2.a) {

                    lambda = new ClickAction(fragment, 0);
                    ((W.n_2)composer).o(lambda);
                }

                var lambda3 = (Function0)lambda;
                ((W.n_2)composer).D();

                ((W.n_2)composer).J(1082458629);

                changed2 = ((W.n_2)composer).x(fragment);
                lambda = ((W.n_2)composer).v();

                if (changed2 || lambda == W.n_2.a_2.a) {

                    lambda = new FragmentCallback(fragment, 0);
                    ((W.n_2)composer).o(lambda);
                }

                var lambda4 = (Function0)lambda;
                ((W.n_2)composer).D();

                // showConfirmDialog receives the callbacks by position: EditorLambda, then
                // ClickAction, then FragmentCallback case 0, which hides the dialog and opens the
                // upsell. Swapping the order would swap which action each slot triggers.
                fragment.showConfirmDialog(lambda2, lambda3, lambda4, ((W.n_2)composer), 0);
            }
        }
        else {

            ((W.n_2)composer).C();
        }

        return Unit.INSTANCE;
    }

}
