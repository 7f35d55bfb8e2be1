package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one TextView, final and never reassigned.
 */
public final class SingleTextBinding {
    @NonNull
    public final TextView text;

    public SingleTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView text
    ) {
        this.text = text;
    }

}
