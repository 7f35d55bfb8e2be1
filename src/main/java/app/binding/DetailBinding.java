package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Holds a detail screen's views; every field is final and assigned once in the constructor.
 */
public final class DetailBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final Group thirdGroup;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View divider;

    public DetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull EditText nameInput,
            @NonNull EditText emailInput,
            @NonNull EditText noteInput,
            @NonNull Group firstGroup,
            @NonNull Group secondGroup,
            @NonNull Group thirdGroup,
            @NonNull AppCompatImageView image,
            @NonNull ProgressBar progress,
            @NonNull AppCompatTextView actionText,
            @NonNull View divider
    ) {
        // The three EditTexts and the three Groups each share a type, so a changed argument order
        // compiles but puts the wrong view in each field.
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.noteInput = noteInput;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.image = image;
        this.progress = progress;
        this.actionText = actionText;
        this.divider = divider;
    }

}
