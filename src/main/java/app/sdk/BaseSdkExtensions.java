/*
 * Returns the version that SdkExtensions.getExtensionVersion reports for the value 1000000.
 */
package app.sdk;

import android.os.ext.SdkExtensions;

public final class BaseSdkExtensions {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
