/*
 * Feeds a RecyclerView one row per category label, inflating each row from the category item
 * layout. Binding sets the label text and attaches an EmojiClickHandler that gets this adapter and
 * the row position. The items and clickListener fields are public JvmFields.
 */
package app.emoji

import co.selnenia.blisskeyboard.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

internal class EmojiCategoryAdapter(
  context: FragmentActivity,
  @JvmField val items: List<String>,
  @JvmField val clickListener: EmojiClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Created once from the activity and reused for every view holder.
   */
  private val inflater = LayoutInflater.from(context)
  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int,
  ): RecyclerView.ViewHolder {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    val view = inflater.inflate(R.layout.emoji_category_item, parent, false)
    return CategoryViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only returns CategoryViewHolder.
    val viewholder = holder as CategoryViewHolder
    viewholder.label.text = items[position]
    // A new handler is set on every bind, so a recycled row's click carries its current position.
    viewholder.container.setOnClickListener(
      EmojiClickHandler(this, position)
    )
  }

  override fun getItemCount(): Int {
    return items.size
  }

  inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * requireViewById throws if the layout lacks the id, so a broken layout fails on creation.
     */
    val container: ConstraintLayout = itemView.requireViewById<ConstraintLayout>(R.id.containerEmojiCategoryItem)
    val label: TextView = itemView.requireViewById<TextView>(R.id.labelEmojiCategoryItem)
  }
}
