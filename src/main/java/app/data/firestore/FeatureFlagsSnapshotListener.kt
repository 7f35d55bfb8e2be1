/*
 * Turns each snapshot of the user's Firestore document into a FeatureResult for the repository. It
 * reads the Android minimum version for four features from the document's features map, gets the
 * installed app's versionName, and marks a feature supported only when a minimum is present and
 * the installed version meets it via FeatureFlagRepository.isVersionAtLeast. The result replaces
 * the value in the repository's changes StateFlow.
 */
package app.data.firestore

import analytics2.CrashLogger2
import android.content.pm.PackageManager
import features.FeatureResult
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class FeatureFlagsSnapshotListener(private val repository: FeatureFlagRepository) :
    EventListener<DocumentSnapshot> {
    companion object {
        /**
         * Keys of the features map; PLATFORM selects the per-platform entry inside each feature.
         */
        const val CHECKOUT = "checkout"
        const val GOOGLE_SHEETS = "googleSheets"
        const val TEMPLATES = "templates"
        const val MARATHON_PAYWALL = "marathonPaywall"
        const val PLATFORM = "android"
    }

    override fun onEvent(
        value: DocumentSnapshot?,
        error: FirebaseFirestoreException?,
    ) {
        // A listener error or a null snapshot leaves the last published result unchanged.
        if (error != null) {
            return
        }

        if (value != null) {
            // The expected shape is features, then feature name, then android, then a version
            // string; a missing level or a non-string version makes that minimum null.
            val snapshot = value.data

            // Read each feature's version for Android
            val checkoutFeatures = snapshot?.get("features") as HashMap<*, *>?
            val checkoutPlatforms = checkoutFeatures?.get(CHECKOUT) as HashMap<*, *>?
            val minVersionForCheckout = checkoutPlatforms?.get(PLATFORM) as? String

            // Each feature repeats the same lookup starting from the root features map.
            val googleSheetsFeatures = snapshot?.get("features") as HashMap<*, *>?
            val googleSheetsPlatforms = googleSheetsFeatures?.get(GOOGLE_SHEETS) as HashMap<*, *>?
            val minVersionForGoogleSheets = googleSheetsPlatforms?.get(PLATFORM) as? String

            val templateFeatures = snapshot?.get("features") as HashMap<*, *>?
            val templatePlatforms = templateFeatures?.get(TEMPLATES) as HashMap<*, *>?
            val minVersionForTemplates = templatePlatforms?.get(PLATFORM) as? String

            val marathonPaywallFeatures = snapshot?.get("features") as HashMap<*, *>?
            val marathonPaywallPlatforms = marathonPaywallFeatures?.get(MARATHON_PAYWALL) as HashMap<*, *>?
            val minVersionForMarathonPaywall = marathonPaywallPlatforms?.get(PLATFORM) as? String

            // Get the current installed app version
            val context = repository.context
            // When versionName is null or the package lookup fails, the fixed fallback version
            // string is used, and the lookup failure message is logged.
            val appVersion =
                try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        ?: "2.14.0"
                } catch (e: PackageManager.NameNotFoundException) {
                    e.localizedMessage?.let {
                        CrashLogger2.logMessage("Failed to get app version for Feature Flag: $it")
                    }
                    "2.14.0"
                }

            // Check each feature individually
            val isCheckoutSupported =
                minVersionForCheckout?.let {
                    // A null minimum gives false, so a feature absent from the document stays off;
                    // for example app 2.14.0 with minimum 2.13.1 is supported, but with minimum
                    // 2.15.0 it is not.
                    FeatureFlagRepository.isVersionAtLeast(appVersion, it)
                } ?: false

            val isGoogleSheetsSupported =
                minVersionForGoogleSheets?.let {
                    FeatureFlagRepository.isVersionAtLeast(appVersion, it)
                } ?: false

            val isTemplatesSupported =
                minVersionForTemplates?.let {
                    FeatureFlagRepository.isVersionAtLeast(appVersion, it)
                } ?: false

            val isMarathonPaywallSupported =
                minVersionForMarathonPaywall?.let {
                    FeatureFlagRepository.isVersionAtLeast(appVersion, it)
                } ?: false

            // Create feature result with individual values
            val result =
                FeatureResult.Result(
                    isCheckoutSupported,
                    isGoogleSheetsSupported,
                    isTemplatesSupported,
                    isMarathonPaywallSupported,
                )

            // Update the StateFlow with detailed information
            repository.changes.value = result
        }
    }
}
