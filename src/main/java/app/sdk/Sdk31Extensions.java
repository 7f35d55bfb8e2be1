/*
 * Queries SdkExtensions.getExtensionVersion with the value 31 and returns the reported version.
 */
package app.sdk;

import android.os.ext.SdkExtensions;

public final class Sdk31Extensions {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
