/*
 * Wraps a FrameLayout root inflated from a layout resource given by its numeric id. inflate never
 * attaches the view to parent, which only lends layout params. It throws NullPointerException
 * naming rootView when inflation returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameBinding(
            @NonNull FrameLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558478, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameBinding((FrameLayout) root);
    }

}
