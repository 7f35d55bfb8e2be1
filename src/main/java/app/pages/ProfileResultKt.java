/*
 * Reads the Profile stored under "result_key_profile_item" from a Bundle, or null if none is
 * stored.
 */
package app.pages;

import android.os.Bundle;

import co.selnenia.blisskeyboard.data.models.content.Profile;

public final class ProfileResultKt {
    public static Object getProfile(Bundle bundle) {
        return bundle.getParcelable("result_key_profile_item", Profile.class);
    }
}
