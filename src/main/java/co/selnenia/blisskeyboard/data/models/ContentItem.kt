/*
 * Maps one JSON content entry through Gson; every field may be null, and the content list nests
 * further entries into a tree.
 */
package co.selnenia.blisskeyboard.data.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ContentItem(
  @SerializedName("id") val id: Int?,
  @SerializedName("icon") val icon: String?,
  @SerializedName("title") val title: String?,
  @SerializedName("text") val text: String?,
  @SerializedName("image") val image: String?,
  @SerializedName("content") val contentItem: ArrayList<ContentItem>?
)
