/*
 * Adapts a thumbnail call into a Compose content lambda. The constructor keeps a modifier, a boxed
 * value, a label and an enabled flag, and invoke passes them with the Composer to
 * MainViewModel.INSTANCE.showThumbnail. The changed constructor argument is not stored.
 */
package app.pageeditor;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2 {
    public final Modifier modifier;
    public final Float value;
    public final String label;
    public final boolean enabled;

    public SliderContent(Modifier modifier, Float value, String label, boolean enabled, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.enabled = enabled;
    }

    /**
     * value stays a boxed Float and reaches showThumbnail unchanged. The incoming Integer is only
     * cast, and flags come from ChangedFlagsUtil.updateChangedFlags(49).
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        int changed = ChangedFlagsUtil.updateChangedFlags(49);
        // A null value is passed through as it is, because nothing unboxes it here.
        MainViewModel.INSTANCE.showThumbnail(modifier, value, label, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
