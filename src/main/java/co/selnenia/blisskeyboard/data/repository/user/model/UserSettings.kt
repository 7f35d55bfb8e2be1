/*
 * Holds user parameters as string pairs, defaulting to the map from MapUtils.defaultParameters
 * when none is given.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

import util.MapUtils

data class UserSettings(
    val parameters: Map<String, String> = MapUtils.defaultParameters()
)
