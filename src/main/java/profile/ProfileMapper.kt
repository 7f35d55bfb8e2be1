package profile

import co.selnenia.blisskeyboard.data.models.content.Profile

/**
 * Maps a page's profile item into the property map that is stored with the page content.
 */
class ProfileMapper {
    fun toProperties(profile: Profile): Map<String, Any?> =
        mapOf(
            "name" to profile.name,
            "image" to profile.image,
            "title" to profile.title,
            "company" to profile.company,
            "variation" to profile.variation,
        )
}
