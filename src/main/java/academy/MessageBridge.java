/*
 * Exposes postMessage to WebView JavaScript, receiving one string message per call.
 */
package academy;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface MessageBridge {
    @JavascriptInterface
    void postMessage(@NotNull String message);
}
