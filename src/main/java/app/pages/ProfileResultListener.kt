/*
 * Handles the profile editor's fragment result by reading a Profile and an optional item id from
 * the bundle and passing both to the view model's saveProfile. A missing or wrongly typed profile
 * is ignored.
 */
package app.pages

import android.os.Build
import android.os.Bundle
import co.selnenia.blisskeyboard.data.models.content.Profile

class ProfileResultListener(private val fragment: PageFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val itemId = bundle.getString("result_key_profile_item_id")
        // Uses the typed lookup on API 33 and above, and the deprecated lookup with a safe cast
        // below it.
        val profile: Profile? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("result_key_profile_item", Profile::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<android.os.Parcelable>("result_key_profile_item") as? Profile
        }
        if (profile != null) {
            // Creates the profile item, or updates the existing one when an id was returned
            fragment.viewModel.saveProfile(profile, itemId)
        }
    }
}
