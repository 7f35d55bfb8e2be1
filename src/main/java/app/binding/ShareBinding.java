/*
 * Holds final references to an image, a progress bar, title and subtitle texts and a divider from
 * a view tree rooted at a KeyboardShareSelectionWidget. The caller finds the views and passes them
 * to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.selnenia.blisskeyboard.ims.shareselection.KeyboardShareSelectionWidget;

public final class ShareBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * titleText and subtitleText are both TextViews, so swapping them at a call site compiles but
     * puts each view in the other's field.
     */
    public ShareBinding(
            @NonNull KeyboardShareSelectionWidget rootView,
            @NonNull ImageView image,
            @NonNull ProgressBar progress,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View divider
    ) {
        this.image = image;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

}
