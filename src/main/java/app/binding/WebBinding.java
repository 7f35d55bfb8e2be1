/*
 * Holds final references to a ComposeView, two text views and a WebView from a
 * ConstraintLayout-rooted page; the caller passes the views it found to the constructor.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView tvAddToBoards;

    @NonNull
    public final TextView tvNoVideo;

    @NonNull
    public final WebView webView;

    /**
     * The titleText parameter is stored as tvAddToBoards and subtitleText as tvNoVideo, so callers
     * match views by parameter position.
     */
    public WebBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull WebView webView
    ) {
        this.composeView = composeView;
        this.tvAddToBoards = titleText;
        this.tvNoVideo = subtitleText;
        this.webView = webView;
    }

}
