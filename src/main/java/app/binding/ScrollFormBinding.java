package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Holds a scrolling form's views; rootLayout is an inner layout, kept apart from the root view.
 */
public final class ScrollFormBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatTextView actionText;

    public ScrollFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ComposeView composeView,
            @NonNull EditText firstInput,
            @NonNull EditText secondInput,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull TextView footerText,
            @NonNull AppCompatTextView actionText
    ) {
        // firstInput and secondInput share a type, as do the three TextViews, so only the argument
        // order keeps them apart.
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

}
