package app.config2

import app.remoteconfig.RemoteConfigManager
import javax.inject.Inject

/** Hands the start-up code the app's remote config holder. */
class ServiceBundle @Inject constructor(val config: RemoteConfigManager)
