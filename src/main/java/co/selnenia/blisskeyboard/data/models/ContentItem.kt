package co.selnenia.blisskeyboard.data.models

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Recursive: each item may hold nested items under the same "content" key.
 */
data class ContentItem(
  @b_2("id") val id: Int?,
  @b_2("icon") val icon: String?,
  @b_2("title") val title: String?,
  @b_2("text") val text: String?,
  @b_2("image") val image: String?,
  @b_2("content") val contentItem: ArrayList<ContentItem>?
)
