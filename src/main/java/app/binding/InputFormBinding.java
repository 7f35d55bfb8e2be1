package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the input form's icon, input and four text views as final references.
 */
public final class InputFormBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView errorText;

    public InputFormBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull TextView title,
            @NonNull EditText input,
            @NonNull TextView subtitle,
            @NonNull TextView actionText,
            @NonNull TextView errorText
    ) {
        // title, subtitle, actionText and errorText share one type, so the argument order alone
        // decides which field gets which view.
        this.icon = icon;
        this.title = title;
        this.input = input;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.errorText = errorText;
    }

}
