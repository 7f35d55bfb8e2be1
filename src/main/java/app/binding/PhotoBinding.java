/*
 * Inflates the photo_preview layout and holds its ConstraintLayout root, a ComposeView, a zoomable
 * PhotoView, a loading bar and a text view. inflate finds the children by id and calls the
 * constructor itself. getRoot hands the root back to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.selnenia.blisskeyboard.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvAddToBoards;

    /**
     * The progress parameter is stored as pbLoading and message as tvAddToBoards, so callers pass
     * views by these parameter positions, not by the field names.
     */
    public PhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull PhotoView photoView,
            @NonNull ProgressBar progress,
            @NonNull TextView message
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.photoView = photoView;
        this.pbLoading = progress;
        this.tvAddToBoards = message;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhotoBinding((ConstraintLayout) root, root.findViewById(R.id.composeView),
                root.findViewById(R.id.photoView), root.findViewById(R.id.pbLoading),
                root.findViewById(R.id.tvAddToBoards));
    }
}
