/*
 * Maps a FrameLayout-rooted search field onto public final fields: the root, an icon, an EditText
 * and three text views for label, hint and counter. The caller inflates the layout and passes it
 * to bind. bind finds each child by id and calls the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import co.selnenia.blisskeyboard.R;

public final class SearchFieldBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView counter;

    /**
     * rootView is stored under the field name root. label, hint and counter are all TextViews, so
     * only their argument order keeps them apart.
     */
    public SearchFieldBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull EditText input,
            @NonNull TextView label,
            @NonNull TextView hint,
            @NonNull TextView counter
    ) {
        this.root = rootView;
        this.icon = icon;
        this.input = input;
        this.label = label;
        this.hint = hint;
        this.counter = counter;
    }

    @NonNull
    public static SearchFieldBinding bind(@NonNull View rootView) {
        return new SearchFieldBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.input),
                rootView.findViewById(R.id.label),
                rootView.findViewById(R.id.hint),
                rootView.findViewById(R.id.counter));
    }

}
