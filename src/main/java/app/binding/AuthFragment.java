/*
 * Holds the views of the sign-up and login layout. bind casts the given root to ConstraintLayout,
 * and the private constructor looks up each child once by id and stores it in a public final field
 * that callers read directly. The root is exposed both as getRoot and as clContent, which are the
 * same object. findViewById gives null for an id the layout lacks, and that null is stored as it
 * is.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import co.selnenia.blisskeyboard.R;

/**
 * Holds the views of the sign-up / login screen (layout binding_auth); every field is final and
 * assigned once in the constructor.
 */
public final class AuthFragment {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned the root itself, not looked up by id, so the layout's root must be the content
     * container.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMessage;

    /**
     * Each text field is looked up twice, once for its TextInputLayout wrapper and once for its
     * EditText, since this class holds both.
     */
    @NonNull
    public final TextInputLayout tiName;

    @NonNull
    public final EditText etName;

    @NonNull
    public final View nameUnderline;

    @NonNull
    public final TextInputLayout tiEmail;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final View emailUnderline;

    @NonNull
    public final TextInputLayout tiPassword;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final View passwordUnderline;

    @NonNull
    public final ImageView toggleReceiveEmails;

    @NonNull
    public final TextView toggleReceiveEmailsLabel;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvDontHaveAnAccount;

    @NonNull
    public final TextView tvTerms;

    /**
     * Private, so bind is the only way to build one.
     */
    private AuthFragment(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // clContent and rootView hold the same object.
        this.clContent = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvHeader = rootView.findViewById(R.id.tvHeader);
        this.tvMessage = rootView.findViewById(R.id.tvMessage);
        this.tiName = rootView.findViewById(R.id.tiName);
        this.etName = rootView.findViewById(R.id.etName);
        this.nameUnderline = rootView.findViewById(R.id.nameUnderline);
        this.tiEmail = rootView.findViewById(R.id.tiEmail);
        this.etEmail = rootView.findViewById(R.id.etEmail);
        this.emailUnderline = rootView.findViewById(R.id.emailUnderline);
        this.tiPassword = rootView.findViewById(R.id.tiPassword);
        this.etPassword = rootView.findViewById(R.id.etPassword);
        this.passwordUnderline = rootView.findViewById(R.id.passwordUnderline);
        this.toggleReceiveEmails = rootView.findViewById(R.id.toggleReceiveEmails);
        this.toggleReceiveEmailsLabel = rootView.findViewById(R.id.toggleReceiveEmailsLabel);
        this.tvForgotPassword = rootView.findViewById(R.id.tvForgotPassword);
        this.tvButton = rootView.findViewById(R.id.tvButton);
        this.pbLoading = rootView.findViewById(R.id.pbLoading);
        this.tvDontHaveAnAccount = rootView.findViewById(R.id.tvDontHaveAnAccount);
        this.tvTerms = rootView.findViewById(R.id.tvTerms);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // The same view that was passed to bind.
        return rootView;
    }

    /**
     * The layout's root is the clContent ConstraintLayout; a view of another type throws
     * ClassCastException.
     */
    @NonNull
    public static AuthFragment bind(@NonNull View root) {
        // Lookups run once, here, so views added to the layout later are not picked up.
        return new AuthFragment((ConstraintLayout) root);
    }
}
