/*
 * Inflates the fragment_update_popup layout and holds its ConstraintLayout root and the one text
 * view found by the updateAppText id. getRoot returns the root for the caller to place or show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.selnenia.blisskeyboard.R;

public final class SingleTextBinding {
    @NonNull
    public final TextView text;

    @NonNull
    private final ConstraintLayout rootView;

    public SingleTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView text
    ) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the update popup; with attachToRoot false, parent only supplies layout params.
     */
    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_update_popup, parent, false);
        // With attachToRoot true and a null parent, the popup is returned unattached instead of
        // failing.
        if (attachToRoot && parent != null) {
            parent.addView(root);
        }
        // The cast requires a ConstraintLayout root, and text is null if the layout lacks
        // updateAppText.
        return new SingleTextBinding((ConstraintLayout) root, root.findViewById(R.id.updateAppText));
    }

}
