/*
 * Binds the add_link layout, a ConstraintLayout root, into final references to its views. These
 * are an add button, an inner content layout, a ComposeView, the link and title fields, a preview
 * image, a progress bar, error and suggestion texts and two dividers. bind works on a tree the
 * caller has already inflated: it finds each view by id and calls the constructor with them.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.selnenia.blisskeyboard.R;

public final class LoginBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final ProgressBar pbTitle;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final View vDivider1;

    @NonNull
    public final View bottomDivider;

    public LoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ComposeView composeView,
            @NonNull EditText emailInput,
            @NonNull EditText passwordInput,
            @NonNull EditText etTitle,
            @NonNull AppCompatImageView ivContent,
            @NonNull ProgressBar pbTitle,
            @NonNull TextView errorText,
            @NonNull AppCompatTextView linkText,
            @NonNull View vDivider1,
            @NonNull View bottomDivider
    ) {
        // emailInput, passwordInput and etTitle are all EditTexts, as are vDivider1 and
        // bottomDivider Views. Reordering the arguments at a call site compiles fine but swaps the
        // fields.
        this.button = button;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.etTitle = etTitle;
        this.ivContent = ivContent;
        this.pbTitle = pbTitle;
        this.errorText = errorText;
        this.linkText = linkText;
        this.vDivider1 = vDivider1;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Binds an inflated add_link layout. The link field answers to both emailInput and
     * passwordInput.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // The link EditText is found once and its reference reused, so emailInput and
        // passwordInput are the same object. Reading either gives the same text, and listeners
        // added through both run on one view.
        EditText link = rootView.findViewById(R.id.etLink);
        // The root cast requires a ConstraintLayout. Ids map onto fields with other names:
        // btnAddToBoards to button, tvLinkError to errorText, tvLinkSuggestion to linkText and
        // vDivider2 to bottomDivider. Every id must be in the layout, as findViewById returns null
        // for a missing one.
        return new LoginBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.btnAddToBoards),
                rootView.findViewById(R.id.contentLayout),
                rootView.findViewById(R.id.composeView),
                link,
                link,
                rootView.findViewById(R.id.etTitle),
                rootView.findViewById(R.id.ivContent),
                rootView.findViewById(R.id.pbTitle),
                rootView.findViewById(R.id.tvLinkError),
                rootView.findViewById(R.id.tvLinkSuggestion),
                rootView.findViewById(R.id.vDivider1),
                rootView.findViewById(R.id.vDivider2));
    }
}
