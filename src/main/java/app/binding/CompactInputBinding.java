/*
 * Holds final references to an icon, an EditText and a label taken from a FrameLayout-rooted
 * input; the caller finds the three views and passes them to the constructor.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class CompactInputBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView label;

    public CompactInputBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull EditText input,
            @NonNull TextView label
    ) {
        this.icon = icon;
        this.input = input;
        this.label = label;
    }

}
