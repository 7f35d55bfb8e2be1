package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Holds a form's input, image, progress bar, message and a constraint Group, all final.
 */
public final class ProgressFormBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText input;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView message;

    public ProgressFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText input,
            @NonNull Group group,
            @NonNull ImageView image,
            @NonNull ProgressBar progress,
            @NonNull TextView message
    ) {
        // A Group only sets the visibility of the views it references together; it holds no
        // content.
        this.contentLayout = contentLayout;
        this.input = input;
        this.group = group;
        this.image = image;
        this.progress = progress;
        this.message = message;
    }

}
