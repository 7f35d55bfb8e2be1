/*
 * Parcelable profile record that can be passed in a Bundle; only name and image are required.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Profile(
    val name: String,
    val image: String,
    val title: String?,
    val company: String?,
    val variation: String?
) : Parcelable
