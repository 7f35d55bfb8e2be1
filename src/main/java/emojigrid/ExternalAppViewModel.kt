package emojigrid

import androidx.lifecycle.b0_2
import app.install.ExternalAppStateProvider

/**
 * Holds the provider it is given and exposes it as is.
 */
class ExternalAppViewModel(
    val externalAppInstalledStateProvider: ExternalAppStateProvider
) : b0_2()
