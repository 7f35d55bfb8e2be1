/*
 * Subscribes to a user's Firestore document and holds the latest feature result in a StateFlow
 * that starts as NoResult. saveValue attaches a FeatureFlagsSnapshotListener that writes into
 * changes on each update, and the companion's isVersionAtLeast does the version comparison that
 * listener relies on.
 */
package app.data.firestore

import analytics2.CrashLogger2
import android.content.Context
import features.FeatureResult
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow

// Repository to handle Firebase Firestore operations for feature flags.
class FeatureFlagRepository(
    val context: Context,
) : DocumentStore {
    //The StateFlow to hold the latest Result
    internal val changes = MutableStateFlow<FeatureResult>(FeatureResult.NoResult.INSTANCE)

    override fun getChanges(): MutableStateFlow<FeatureResult> = changes
    private val firestoreLazy = lazy { FirebaseFirestore.getInstance() }

    /**
     * Each call attaches a new listener on users/<userId>; exceptions thrown while building the
     * query are logged to CrashLogger2 and not rethrown.
     */
    override fun saveValue(userId: String) {
        try {
            firestoreLazy.value
                .collection("users")
                .document(userId)
                .addSnapshotListener(FeatureFlagsSnapshotListener(this))
        } catch (e: Exception) {
            CrashLogger2.log("Failed to fetch feature flags: ", e.localizedMessage)
        }
    }

    companion object {
        /**
         * Check if current version is at least the minimum required version
         * Compares version strings in semantic versioning format (e.g., "2.14.0")
         */
        fun isVersionAtLeast(
            current: String,
            minimum: String,
        ): Boolean {
            // Non-numeric segments count as 0, so "2.x" compares like "2.0".
            val currentParts = current.split(".").map { it.toIntOrNull() ?: 0 }
            val minimumParts = minimum.split(".").map { it.toIntOrNull() ?: 0 }

            val maxLength = maxOf(currentParts.size, minimumParts.size)

            // Missing trailing segments count as 0 and the first differing segment decides:
            // "2.9.5" against "2.14.0" stops at 9 < 14 and returns false.
            for (i in 0 until maxLength) {
                val currentPart = if (i < currentParts.size) currentParts[i] else 0
                val minimumPart = if (i < minimumParts.size) minimumParts[i] else 0

                if (currentPart < minimumPart) return false
                if (currentPart > minimumPart) return true
            }

            // All segments are equal here, so "2.14" meets a minimum of "2.14.0".
            return true
        }
    }
}
