/*
 * Logs real-time config errors. On each update it activates the fetched values, then reapplies
 * them to the owning manager through ConfigCallbackForwarder kind 0.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import logging.Logger

class RemoteConfigUpdateListener(val owner: RemoteConfigManager) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        Logger.Crashlytics.log("Firebase_remote_config: onError=" + error.localizedMessage)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        owner.getRemoteConfig().activate().addOnSuccessListener(ConfigCallbackForwarder(this.owner, 0)::invoke)
    }
}
