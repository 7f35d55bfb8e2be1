/*
 * Holds final references to a title and a subtitle TextView from a ConstraintLayout-rooted view;
 * the caller finds both views and passes them to the constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public TitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
