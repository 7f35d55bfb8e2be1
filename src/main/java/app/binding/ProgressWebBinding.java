package app.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root layout, a progress bar and a WebView, all final and set once.
 */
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

}
