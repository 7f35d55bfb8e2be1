/*
 * Holds one Vimeo video's details as Gson reads them from JSON, with each property bound by
 * @SerializedName to the JSON key of the same snake_case name.
 */
package co.selnenia.blisskeyboard.data.models.vimeo

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all 22 properties. Tags arrive as one String,
 * not a list, and upload_date stays an unparsed String. Gson does not enforce Kotlin's non-null
 * types, so a key missing from the JSON can leave a String property null or an Int property 0.
 */
data class VimeoVideoInfoItem(
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("embed_privacy")
    val embed_privacy: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("mobile_url")
    val mobile_url: String,
    @SerializedName("stats_number_of_comments")
    val stats_number_of_comments: Int,
    @SerializedName("stats_number_of_likes")
    val stats_number_of_likes: Int,
    @SerializedName("stats_number_of_plays")
    val stats_number_of_plays: Int,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("thumbnail_url")
    val thumbnail_url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("upload_date")
    val upload_date: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("user_name")
    val user_name: String,
    @SerializedName("user_portrait_huge")
    val user_portrait_huge: String,
    @SerializedName("user_portrait_large")
    val user_portrait_large: String,
    @SerializedName("user_portrait_medium")
    val user_portrait_medium: String,
    @SerializedName("user_portrait_small")
    val user_portrait_small: String,
    @SerializedName("user_url")
    val user_url: String,
    @SerializedName("width")
    val width: Int
)
