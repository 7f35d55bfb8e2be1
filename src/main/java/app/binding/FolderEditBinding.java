/*
 * Holds the PDF item editor's views, each handed in already found by the caller, so the class does
 * no inflating or id lookup of its own. The constructor stores every view once, and getRoot
 * returns the outer layout.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The PDF item editor's views (layout folder_edit_fragment): the title and description inputs,
 * the loading bar, the pick button, the add-to-boards text and the close button.
 */
public final class FolderEditBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout, passed apart from rootView, so it can be a layout other than the
     * root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView pickPdfButton;

    @NonNull
    public final TextView addToBoardsText;

    @NonNull
    public final TextView descriptionInput;

    /**
     * Typed as AppCompatTextView rather than TextView, so callers get that class's API.
     */
    @NonNull
    public final AppCompatTextView closeButton;

    /**
     * Public and unchecked: whatever views the caller passes fill each role as given.
     */
    public FolderEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull EditText titleInput,
            @NonNull ProgressBar progress,
            @NonNull TextView pickPdfButton,
            @NonNull TextView addToBoardsText,
            @NonNull TextView descriptionInput,
            @NonNull AppCompatTextView closeButton
    ) {
        this.rootView = rootView;
        this.container = container;
        this.titleInput = titleInput;
        this.progress = progress;
        this.pickPdfButton = pickPdfButton;
        this.addToBoardsText = addToBoardsText;
        this.descriptionInput = descriptionInput;
        this.closeButton = closeButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
