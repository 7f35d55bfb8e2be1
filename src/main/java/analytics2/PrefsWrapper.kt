/*
 * Wraps a PrefsRepository and hands back that same instance through a lazy property.
 */
package analytics2

import prefs.PrefsRepository

class PrefsWrapper(
    val prefsRepository: PrefsRepository
) {
    val lazyPrefs by lazy<PrefsRepository> { prefsRepository }
}
