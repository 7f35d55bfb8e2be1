package startup.initializers

import android.content.Context
import app.config2.ServiceBundle
import app.state.FlagStateHolder
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.customSignals
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import javax.inject.Inject
import network.Connectivity
import logging.Logger
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

class RemoteConfigInitializer @Inject constructor(
    private val context: Context,
    private val remoteConfigProvider: ServiceBundle,
) : FlagStateHolder() {

    /**
     * Custom signals are set before the fetch so they are sent with that fetch.
     */
    override suspend fun initialize() {
        val firebaseRemoteConfig = Firebase.remoteConfig
        Logger.setTag("Startup")
        Logger.log("Loading Firebase Remote Config")
        val remoteConfigSettings = remoteConfigSettings {
            // The app's config holder fetches too, and reads what is activated into its fields.
            remoteConfigProvider.config.fetchRemoteConfig()
            // A config fetched within the last 300 seconds is reused instead of fetched again.
            minimumFetchIntervalInSeconds = 5 * 60L // 5 min
        }

        // Without a network these settings are not applied, so earlier or default settings stay in
        // effect.
        if (Connectivity.isNetworkAvailable(context)) {
            firebaseRemoteConfig.setConfigSettingsAsync(
                remoteConfigSettings
            )
        }

        // Expose the signed-in user's email as a custom signal for remote config targeting
        val user = FirebaseAuth.getInstance().currentUser
        val email = user?.email
        if (email != null) {
            firebaseRemoteConfig.setCustomSignals(
                customSignals { put("email", email) }
            )
        }

        // Suspends until the fetch and activation finish. A failed task throws here; the failure is
        // logged and startup goes on with the values already active.
        val result = try {
            firebaseRemoteConfig.fetchAndActivate().await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.setTag("Startup")
            Logger.log("Firebase Remote Config fetch failed: ${e.message}")
            false
        }

        Logger.setTag("Startup")
        Logger.log("Firebase Remote Config loaded, sync result: ${if(result == true) "done" else "Not deemed necessary"}")
        resetFlag()
    }
}
