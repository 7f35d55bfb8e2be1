/*
 * Singleton entry point that delegates to BaseSdkExtensions.getVersion, so callers can reach the
 * version through INSTANCE instead of the static helper.
 */
package app.sdk;

import org.jetbrains.annotations.NotNull;

public final class ExtensionVersionProvider {
    @NotNull
    public static final ExtensionVersionProvider INSTANCE = new ExtensionVersionProvider();

    public final int getVersion() {
        return BaseSdkExtensions.getVersion();
    }
}
