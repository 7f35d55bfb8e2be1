package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds a zoomable PhotoView with a progress bar, a message and a ComposeView, all final.
 */
public final class PhotoBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView message;

    public PhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull PhotoView photoView,
            @NonNull ProgressBar progress,
            @NonNull TextView message
    ) {
        // Stored exactly as passed; nothing is checked for null.
        this.composeView = composeView;
        this.photoView = photoView;
        this.progress = progress;
        this.message = message;
    }

}
