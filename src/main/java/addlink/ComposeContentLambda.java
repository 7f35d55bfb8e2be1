/*
 * Compose content for the add-link screen. When the view model reports the dialog as visible, it
 * builds three callbacks bound to the fragment and passes them in order to showConfirmDialog. When
 * the dialog is hidden, nothing is emitted.
 */
package addlink;

import app.form.ui.EditorLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements Function2 {

    public final AddLinkFragment fragment;

    public ComposeContentLambda(
        AddLinkFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {

        int changed = ((Number)changedFlags).intValue();

        // The body runs unless the low two bits of the changed flags equal 0b10 and i() returns
        // true; in that case C() is called instead. For example, changed = 0b110 has low bits
        // 0b10, so the body runs only when i() is false, while changed = 0b001 always runs it.
        if ((changed & 0b11) != 0b10 || !((Composer)composer).i()) {

            var fragment = this.fragment;

            // Visibility is read from the view model on every run, so clearing it there drops the
            // dialog on the next run.
            if (fragment.getViewModel().isDialogVisible()) {

                // Each callback is remembered and only recreated when the fragment changes
                ((Composer)composer).J(1082452441);

                boolean changed2 = ((Composer)composer).x(fragment);
                var lambda = ((Composer)composer).v();

                if (changed2 || lambda == Composer.Companion.getEmpty()) {

                    // Becomes the first callback argument of showConfirmDialog.
                    lambda = new EditorLambda(fragment, 1);
                    ((Composer)composer).o(lambda);
                }

                var lambda2 = (Function0)lambda;
                ((Composer)composer).D();

                ((Composer)composer).J(1082455321);

                changed2 = ((Composer)composer).x(fragment);
                lambda = ((Composer)composer).v();

                if (changed2 || lambda == Composer.Companion.getEmpty()) {

                    // Becomes the second callback argument of showConfirmDialog.
                    lambda = new ClickAction.FromContentEditor(fragment);
                    ((Composer)composer).o(lambda);
                }

                var lambda3 = (Function0)lambda;
                ((Composer)composer).D();

                ((Composer)composer).J(1082458629);

                changed2 = ((Composer)composer).x(fragment);
                lambda = ((Composer)composer).v();

                if (changed2 || lambda == Composer.Companion.getEmpty()) {

                    // Third callback: case 0 of FragmentCallback hides the dialog and then routes
                    // to the daily share limit upsell.
                    lambda = new FragmentCallback(fragment, 0);
                    ((Composer)composer).o(lambda);
                }

                var lambda4 = (Function0)lambda;
                ((Composer)composer).D();

                // The callbacks map to showConfirmDialog's parameters by position, so swapping
                // them would swap which button does what.
                fragment.showConfirmDialog(lambda2, lambda3, lambda4, ((Composer)composer), 0);
            }
        }
        else {

            ((Composer)composer).C();
        }

        // The lambda returns Unit on every path.
        return Unit.INSTANCE;
    }

}
