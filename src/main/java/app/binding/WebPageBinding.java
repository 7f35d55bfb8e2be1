/*
 * Holds final references to a ConstraintLayout root and the WebView inside it, both supplied by
 * the caller through the constructor.
 */
package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebPageBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    public WebPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.webView = webView;
    }

}
