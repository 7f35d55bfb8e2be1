/*
 * Callback with one path for a single message and one for a result of two strings.
 */
package app.paywall;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {
    void onMessage(String s);

    void onResult(@NotNull String s, String s2);
}
