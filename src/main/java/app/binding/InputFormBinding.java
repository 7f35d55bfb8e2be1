/*
 * Inflates and binds the input_form layout, a FrameLayout root holding an icon, a text input,
 * labels, error text, dialog controls and a word count. inflate creates the tree and passes it to
 * bind. bind finds every child by id and hands the views to the constructor in the order of its
 * parameters. getRoot exposes the root for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import co.selnenia.blisskeyboard.R;

/**
 * Holds the input form's icon, input and four text views as final references, with the dialog's
 * title, counter, button and close image (layout input_form).
 */
public final class InputFormBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView wordCount;

    /**
     * title, subtitle, actionText, errorText, dialogTitle, actionButton and wordCount are all
     * TextViews, so only argument position keeps them apart. bind passes them in declaration
     * order.
     */
    public InputFormBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull TextView title,
            @NonNull EditText input,
            @NonNull TextView subtitle,
            @NonNull TextView actionText,
            @NonNull TextView errorText,
            @NonNull TextView dialogTitle,
            @NonNull TextView actionButton,
            @NonNull ImageView imageView,
            @NonNull TextView wordCount
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.input = input;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.errorText = errorText;
        this.dialogTitle = dialogTitle;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.wordCount = wordCount;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true, so
        // a true flag needs a non-null parent. With false, parent only provides layout params.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout or the cast throws ClassCastException. Each id must be in
        // the layout, since findViewById yields null for an absent one.
        return new InputFormBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.input),
                rootView.findViewById(R.id.subtitle),
                rootView.findViewById(R.id.actionText),
                rootView.findViewById(R.id.errorText),
                rootView.findViewById(R.id.dialogTitle),
                rootView.findViewById(R.id.actionButton),
                rootView.findViewById(R.id.imageView),
                rootView.findViewById(R.id.wordCount));
    }

}
