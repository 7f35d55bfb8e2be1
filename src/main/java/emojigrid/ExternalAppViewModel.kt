/*
 * A ViewModel that only holds an ExternalAppStateProvider for whoever reads it.
 */
package emojigrid

import app.install.ExternalAppStateProvider
import androidx.lifecycle.ViewModel

class ExternalAppViewModel(
    val externalAppInstalledStateProvider: ExternalAppStateProvider
) : ViewModel()
