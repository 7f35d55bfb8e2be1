/*
 * Maps the views of a ConstraintLayout-rooted form onto public final fields: an inner content
 * layout, a text field, a constraint Group, an image, a progress bar and a message text. The
 * caller inflates the layout and calls bind. bind finds each view by id and passes the views to
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import co.selnenia.blisskeyboard.R;

/**
 * Holds a form's etTitle, image, pbLoading bar, message and a constraint Group, all final.
 */
public final class ProgressFormBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final Group groupPreview;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView message;

    public ProgressFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText etTitle,
            @NonNull Group groupPreview,
            @NonNull ImageView image,
            @NonNull ProgressBar pbLoading,
            @NonNull TextView message
    ) {
        this.contentLayout = contentLayout;
        this.etTitle = etTitle;
        this.groupPreview = groupPreview;
        this.image = image;
        this.pbLoading = pbLoading;
        this.message = message;
    }

    /** Binds an inflated fragment_form_edit layout by its ids. */
    @NonNull
    public static ProgressFormBinding bind(@NonNull View rootView) {
        // The cast needs a ConstraintLayout root. Ids and fields differ in name: input fills
        // etTitle, group fills groupPreview and progress fills pbLoading. Any id missing from the
        // layout leaves its field null, since findViewById returns null.
        return new ProgressFormBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.contentLayout),
                rootView.findViewById(R.id.input),
                rootView.findViewById(R.id.group),
                rootView.findViewById(R.id.image),
                rootView.findViewById(R.id.progress),
                rootView.findViewById(R.id.message));
    }
}
