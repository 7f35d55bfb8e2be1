/*
 * Maps a ConstraintLayout-rooted scroll_form layout onto public final fields: an inner content
 * layout, a ComposeView, two text inputs, a NestedScrollView and four text views. The caller
 * inflates the layout and passes its root to bind. bind looks each child up by id and calls the
 * constructor with the results.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import co.selnenia.blisskeyboard.R;

/**
 * Holds a scrolling form's views; contentLayout is an inner layout, kept apart from the root view.
 */
public final class ScrollFormBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etText;

    /**
     * scrollView is a child found by id, not the root, which is a ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvViewOnly;

    @NonNull
    public final AppCompatTextView tvAddToBoards;

    public ScrollFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ComposeView composeView,
            @NonNull EditText etTitle,
            @NonNull EditText etText,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView tvTitle,
            @NonNull TextView tvText,
            @NonNull TextView tvViewOnly,
            @NonNull AppCompatTextView tvAddToBoards
    ) {
        // etTitle and etText share a type, as do the three TextViews, so only the argument
        // order keeps them apart.
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.etTitle = etTitle;
        this.etText = etText;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
        this.tvViewOnly = tvViewOnly;
        this.tvAddToBoards = tvAddToBoards;
    }

    /** Binds the views of an inflated scroll_form layout by their ids. */
    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // The cast needs a ConstraintLayout root. Ids and fields are named differently: rootLayout
        // fills contentLayout, and firstInput and secondInput fill etTitle and etText. titleText,
        // bodyText, footerText and actionText fill tvTitle, tvText, tvViewOnly and tvAddToBoards.
        // findViewById returns null for any id the layout lacks.
        return new ScrollFormBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.rootLayout),
                rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.firstInput),
                rootView.findViewById(R.id.secondInput),
                rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.bodyText),
                rootView.findViewById(R.id.footerText),
                rootView.findViewById(R.id.actionText));
    }
}
