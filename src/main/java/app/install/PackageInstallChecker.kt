package app.install

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Resolves installation state for Telegram, Messenger and WhatsApp.
 *
 * @property context Context used to query the package manager.
 */
class PackageInstallChecker(private val context: Context) : ExternalAppStateProvider {

    /**
     * Checks whether the Telegram package is installed.
     *
     * @return `true` when package lookup succeeds.
     */
    override fun isTelegramInstalled(): Boolean = isPackageInstalled("org.telegram.messenger")

    /**
     * Checks whether the Messenger package is installed.
     *
     * @return `true` when package lookup succeeds.
     */
    override fun isMessengerInstalled(): Boolean = isPackageInstalled("com.facebook.orca")

    /**
     * Checks whether the WhatsApp package is installed.
     *
     * @return `true` when package lookup succeeds.
     */
    override fun isWhatsAppInstalled(): Boolean = isPackageInstalled("com.whatsapp")

    /**
     * Checks whether a package is installed.
     *
     * @param packageName Package name to inspect.
     * @return `true` when package information is available.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = context.packageManager
        return try {
            // API 33 added the PackageInfoFlags overload and deprecated the int-flag one, so the
            // call depends on the running version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                // Flag 0 requests no extra package details; only whether the lookup throws
                // matters.
                @Suppress("DEPRECATION") packageManager.getPackageInfo(packageName, 0)
            }
            // The returned info is discarded; reaching here means the package resolved.
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // Also thrown when package visibility filtering hides the package from this app, which
            // then reads as not installed.
            false
        }
    }
}
