/*
 * Maps a top-level JSON content record through Gson, holding a list of ContentItem trees; every
 * field, nextId included, may be null.
 */
package co.selnenia.blisskeyboard.data.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ContentObject(
  @SerializedName("id") val id: Int?,
  @SerializedName("contentId") val contentId: String?,
  @SerializedName("nextId") val nextId: Int?,
  @SerializedName("icon") val icon: String?,
  @SerializedName("title") val title: String?,
  @SerializedName("content") val content: ArrayList<ContentItem>?
)
