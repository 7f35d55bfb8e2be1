/*
 * Inflates the fragment_profiling layout and holds its ConstraintLayout root, a progress bar and a
 * WebView. inflate finds both children by id and calls the constructor itself. The root is
 * reachable both as a public field and through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.selnenia.blisskeyboard.R;

public final class ProgressWebBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webView;

    public ProgressWebBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progress,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the profiling page layout; with attachToRoot false, parent only supplies layout
     * params.
     */
    @NonNull
    public static ProgressWebBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_profiling, parent, false);
        // Because parent is checked for null, attachToRoot true with no parent returns the view
        // unattached rather than failing.
        if (attachToRoot && parent != null) {
            parent.addView(root);
        }
        return new ProgressWebBinding((ConstraintLayout) root, root.findViewById(R.id.progress), root.findViewById(R.id.webView));
    }
}
