package co.selnenia.blisskeyboard.data.models

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class ContentObject(
  @b_2("id") val id: Int?,
  @b_2("contentId") val contentId: String?,
  @b_2("nextId") val nextId: Int?,
  @b_2("icon") val icon: String?,
  @b_2("title") val title: String?,
  @b_2("content") val content: ArrayList<ContentItem>?
)
