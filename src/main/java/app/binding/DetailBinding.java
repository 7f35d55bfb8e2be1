/*
 * Binds the video_link_edit layout, whose root is a ConstraintLayout, into a holder for its text
 * fields, three constraint Groups, preview image, loading bar, paste button and divider. inflate
 * builds the view tree and hands it to bind. bind looks each view up by id and passes the views to
 * the constructor in a fixed order. getRoot returns the root so the caller can place it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import co.selnenia.blisskeyboard.R;

public final class DetailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvViewOnly;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final Group groupLink;

    @NonNull
    public final Group groupThumbnail;

    @NonNull
    public final Group groupContent;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView btnPaste;

    @NonNull
    public final View divider;

    public DetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvViewOnly,
            @NonNull EditText nameInput,
            @NonNull EditText emailInput,
            @NonNull EditText etTitle,
            @NonNull Group groupLink,
            @NonNull Group groupThumbnail,
            @NonNull Group groupContent,
            @NonNull AppCompatImageView image,
            @NonNull ProgressBar pbLoading,
            @NonNull AppCompatTextView btnPaste,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.tvViewOnly = tvViewOnly;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.etTitle = etTitle;
        this.groupLink = groupLink;
        this.groupThumbnail = groupThumbnail;
        this.groupContent = groupContent;
        this.image = image;
        this.pbLoading = pbLoading;
        this.btnPaste = btnPaste;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached, so a given parent only supplies layout params. The root is
     * then added to parent by hand only when attachToParent is true, and in that case parent must
     * be non-null.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_link_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a video_link_edit layout; the link field answers to both nameInput and emailInput. */
    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // The etLink lookup runs once and the same reference goes into two fields. Edits made
        // through nameInput therefore show through emailInput, and listeners added through either
        // run on the one view.
        EditText link = rootView.findViewById(R.id.etLink);
        // rootView must be a ConstraintLayout or the cast throws ClassCastException. The ids
        // ivContent, pbTitle and vDivider1 fill image, pbLoading and divider. Every id must exist
        // in the layout, because findViewById returns null for a missing one and the result is
        // stored as is.
        return new DetailBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.tvViewOnly),
                link,
                link,
                rootView.findViewById(R.id.etTitle),
                rootView.findViewById(R.id.groupLink),
                rootView.findViewById(R.id.groupThumbnail),
                rootView.findViewById(R.id.groupContent),
                rootView.findViewById(R.id.ivContent),
                rootView.findViewById(R.id.pbTitle),
                rootView.findViewById(R.id.btnPaste),
                rootView.findViewById(R.id.vDivider1));
    }
}
