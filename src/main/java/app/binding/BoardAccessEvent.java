/*
 * Wraps the keyboard setup layout: inflate builds the view tree, may add it to a parent, and
 * passes its root to the private constructor, which finds each child view by id once. Callers then
 * read the final view fields and getRoot; nothing is looked up again later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.selnenia.blisskeyboard.R;

/**
 * Holds the views of the keyboard setup screen (layout fragment_setup_keyboard); every field is
 * final and assigned once in the constructor.
 */
public final class BoardAccessEvent {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView warningText;

    @NonNull
    public final CompoundButton enableSwitch;

    @NonNull
    public final View setupButton;

    @NonNull
    public final View laterButton;

    @NonNull
    public final View helpLink;

    /**
     * Private, so inflate is the only way in; each lookup assumes the layout holds that id.
     */
    private BoardAccessEvent(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.warningText = rootView.findViewById(R.id.warningText);
        this.enableSwitch = rootView.findViewById(R.id.enableSwitch);
        this.setupButton = rootView.findViewById(R.id.setupButton);
        this.laterButton = rootView.findViewById(R.id.laterButton);
        this.helpLink = rootView.findViewById(R.id.helpLink);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToRoot false, parent only supplies layout params.
     */
    @NonNull
    public static BoardAccessEvent inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Always inflated unattached, so the call returns the new root itself rather than parent,
        // which the cast below needs.
        View root = inflater.inflate(R.layout.fragment_setup_keyboard, parent, false);
        // A null parent with attachToRoot true just leaves the view detached.
        if (attachToRoot && parent != null) {
            parent.addView(root);
        }
        return new BoardAccessEvent((LinearLayout) root);
    }
}
