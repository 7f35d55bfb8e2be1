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

/**
 * Holds the login screen's views; every field is final and assigned once in the constructor.
 */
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
    public final EditText codeInput;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    public LoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ComposeView composeView,
            @NonNull EditText emailInput,
            @NonNull EditText passwordInput,
            @NonNull EditText codeInput,
            @NonNull AppCompatImageView logo,
            @NonNull ProgressBar progress,
            @NonNull TextView errorText,
            @NonNull AppCompatTextView linkText,
            @NonNull View topDivider,
            @NonNull View bottomDivider
    ) {
        // emailInput, passwordInput and codeInput are all EditTexts, as are topDivider and
        // bottomDivider Views. Reordering the arguments at a call site compiles fine but swaps the
        // fields.
        this.button = button;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.logo = logo;
        this.progress = progress;
        this.errorText = errorText;
        this.linkText = linkText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

}
