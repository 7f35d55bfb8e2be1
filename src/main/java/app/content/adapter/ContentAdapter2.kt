package app.content.adapter

import android.content.Context
import app.banner2.ItemClickListener
import app.media.MediaRepository
import prefs.PrefsRepository

/**
 * The item grid of the content and destination picker: ContentAdapter's cards over [items] (the
 * list it is given), with a click on a card passed to [actionListener] as onEdit. [userParams] are
 * the user's personal link values and [compactLayout] the compact card layout, as the picker's
 * click listeners read them; items can be dragged to reorder only when [dragEnabled].
 */
class ContentAdapter2(
    context: Context,
    @JvmField val prefsRepository: PrefsRepository,
    @JvmField val userParams: HashMap<String, String>,
    @JvmField val compactLayout: Boolean,
    @JvmField val mediaRepository: MediaRepository,
    selectedItems: ArrayList<FolderItemState>,
    width: Int,
    @JvmField val dragEnabled: Boolean,
    selectionListener: BoardActionListener?,
) : ContentAdapter(context, selectedItems, width, ItemClickListener { selectionListener?.onEdit(it) }) {
    @JvmField val items: ArrayList<FolderItemState> = selectedItems
    @JvmField val actionListener: BoardActionListener? = selectionListener

    /** The click listeners' name for [actionListener]. */
    val listener: BoardActionListener? get() = actionListener

    /** Redraws every card after the listeners change item states. */
    fun refreshItems() = notifyDataSetChanged()
}
