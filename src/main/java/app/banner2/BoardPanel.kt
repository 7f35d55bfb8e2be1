/*
 * Shows board content in the keyboard as a two-column grid in the layout's RecyclerView, where
 * folder items take one column each and text rows span both. Subclasses supply rows through
 * showRows or openFolder and handle key taps in onKeyClick and onKeyLongClick, while the
 * BoardsPresenter calls swap in the loading bar, the signed-out and no-boards messages, and the
 * banner and blocker states. openFolder saves the scroll offset of the folder being left in
 * scrollPositions before switching. Banner and blocker are Compose views inserted into the layout
 * in init and fed by the two MutableState fields. Selection mode is off by default:
 * isInSelectionMode returns false and the related calls do nothing.
 */
package app.banner2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.boardinfo.BoardFolderInfo
import app.ime.ImsCallbacks
import app.keyboard.state.KeyboardBanner
import app.keyboard.state.KeyboardBlocker
import boardsview.BoardsPresenter
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The keyboard's board panel, in two columns of [columnWidth] px: the open folder's keys in the
 * layout's boardsRecyclerView, with whole-width rows for titles, messages and actions above them,
 * each folder reopening at the scroll position it was left at. Banner and blocker are drawn by
 * their composables in views put on top of the layout; clicks go to [callbacks].
 */
abstract class BoardPanel(
    protected val layout: View,
    protected val columnWidth: Int,
    @JvmField val callbacks: ImsCallbacks,
) : BoardsPresenter {

    /** One row of the grid: a key takes one column, the others the whole width. */
    sealed class Row {
        /**
         * A key fills one column; selected is copied to the view's selected state when bound.
         */
        data class Key(val item: FolderItem, val selected: Boolean) : Row()
        /**
         * A null onClick makes the row not clickable, as with every row built by message().
         */
        data class Text(val text: String, val onClick: (() -> Unit)?) : Row()
    }

    protected val context = layout.context
    /**
     * The layout may lack a loading bar, so every use of this view is null-safe.
     */
    private val loadingView: View? = layout.findViewById(R.id.loadingBar)
    /**
     * The grid is required: a layout without boardsRecyclerView throws here, during construction.
     */
    private val keys: RecyclerView = layout.findViewById(R.id.boardsRecyclerView)!!
    private val adapter = RowsAdapter()
    private val bannerView = ComposeView(context)
    private val blockerView = ComposeView(context)

    @JvmField
    val bannerState: MutableState<KeyboardBanner?> = mutableStateOf(null)

    @JvmField
    val blockerState: MutableState<KeyboardBlocker?> = mutableStateOf(null)

    @JvmField
    val scope: CoroutineScope = MainScope()

    /**
     * Starts as the same grid as keys; every use inside this class goes through keys, so
     * reassigning this field does not change which view is filled.
     */
    @JvmField
    var recyclerView: RecyclerView? = keys

    /** The board and folder whose keys are shown. */
    @JvmField
    var selectedFolder: BoardFolderInfo? = null

    /** Scroll offsets of the folders left, by "boardUid-folderId". */
    @JvmField
    val scrollPositions = HashMap<String, Int>()

    @JvmField
    var savedScrollOffset: Int? = 0

    init {
        // The same COLUMNS value sets the grid's span count and the span of a full-width row.
        val gridManager = GridLayoutManager(context, COLUMNS)
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, rows [Text, Key, Key, Key] give a full-width title, then keys one and
            // two side by side, then key three alone in the left column.
            override fun getSpanSize(position: Int): Int =
                if (adapter.rows[position] is Row.Key) 1 else COLUMNS
        }
        keys.layoutManager = gridManager
        keys.adapter = adapter
        // The banner view is built by ScaffoldContent and the blocker view by
        // SectionScaffoldContent, each given this panel.
        bannerView.setContent { ScaffoldContent(this).invoke(currentComposer, 0) }
        blockerView.setContent { SectionScaffoldContent(this).invoke(currentComposer, 0) }
        (layout as ViewGroup).addView(bannerView, 0)
        layout.addView(blockerView, 1)
    }

    protected fun showRows(rows: List<Row>) {
        // Any shown set of rows ends the loading state.
        loadingView?.visibility = View.GONE
        adapter.rows = rows
        // The list is replaced whole with no diff, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * Remembers how far the shown folder was scrolled, then shows [folder], which is scrolled back
     * to where it was left once laid out.
     */
    protected fun openFolder(folder: BoardFolderInfo, rows: List<Row>) {
        // Saves the offset of the folder being left; on the first call selectedFolder is null and
        // nothing is saved.
        selectedFolder?.let { scrollPositions[folderKey(it)] = keys.computeVerticalScrollOffset() }
        // With no folder selected yet this compares null with a key and is false, so a first open
        // counts as a new folder.
        val sameFolder = selectedFolder?.let { folderKey(it) } == folderKey(folder)
        selectedFolder = folder
        showRows(rows)
        // Reopening the same folder keeps the current scroll; a different folder first jumps to
        // the top so the old offset does not carry over, then the listener gets the grid and this
        // panel.
        if (!sameFolder) {
            keys.scrollToPosition(0)
            keys.viewTreeObserver.addOnGlobalLayoutListener(RestoreScrollOnLayout(keys, this))
        }
    }

    /**
     * For example, board "b1" and folder 7 give "b1-7", the key format of scrollPositions.
     */
    private fun folderKey(folder: BoardFolderInfo) = "${folder.boardUid}-${folder.folderId}"

    protected fun message(resId: Int): Row = Row.Text(context.getString(resId), null)

    protected abstract fun onKeyClick(item: FolderItem)

    /** Returns true when the long tap was used. */
    protected open fun onKeyLongClick(item: FolderItem): Boolean = false

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * Hiding the panel only hides the loading bar; the rows and the grid stay as they are.
     */
    override fun hidePanel() {
        loadingView?.visibility = View.GONE
    }

    override fun showSignedOut() {
        showRows(listOf(message(R.string.keyboard_signed_out)))
    }

    override fun showNoBoards() {
        // The create-board row is the only row here that is clickable, and it forwards to
        // callbacks.
        showRows(
            listOf(
                message(R.string.keyboard_no_boards),
                Row.Text(context.getString(R.string.create_board)) { callbacks.onCreateBoardClick() },
            )
        )
    }

    override fun setBanner(banner: KeyboardBanner?) {
        bannerState.value = banner
    }

    /** While a blocker shows, it takes the keys' place. */
    override fun setBlocker(blocker: KeyboardBlocker?) {
        blockerState.value = blocker
        // Clearing the blocker with null makes the grid visible again.
        keys.visibility = if (blocker == null) View.VISIBLE else View.GONE
    }

    override fun setBannerExtraStartMargin(extraMargin: Boolean) {
        // If the banner has no margin layout params, this returns and changes nothing.
        val params = bannerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The dimension is read in pixels; passing false resets the start margin to 0.
        params.marginStart = if (extraMargin) context.resources.getDimensionPixelSize(R.dimen.keyboard_banner_extra_margin) else 0
        bannerView.layoutParams = params
    }

    override fun isInSelectionMode(): Boolean = false

    override fun exitSelectionMode() {}

    override fun confirmSelection() {}

    override fun hideShareSelection() {}

    inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Row> = emptyList()

        override fun getItemCount(): Int = rows.size

        /**
         * The separate view types keep key views and text views in separate recycle pools, so the
         * width fixed in onCreateViewHolder always fits the row kind.
         */
        override fun getItemViewType(position: Int): Int = if (rows[position] is Row.Key) KEY else TEXT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
            // Keys are exactly columnWidth pixels wide; text rows fill the parent.
            val width = if (viewType == KEY) columnWidth else ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.gravity = Gravity.CENTER
            val padding = parent.resources.getDimensionPixelSize(R.dimen.keyboard_key_padding)
            view.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            when (val row = rows[position]) {
                is Row.Key -> {
                    val item = row.item
                    // Null parts are dropped and the rest are joined by a space: emoji "E" with
                    // title null and text "Hi" gives "E Hi"; title wins over text when both are
                    // set.
                    view.text = listOfNotNull(item.emoji, item.title ?: item.text).joinToString(" ")
                    view.isSelected = row.selected
                    view.setBackgroundResource(R.drawable.keyboard_key_background)
                    view.setOnClickListener { onKeyClick(item) }
                    view.setOnLongClickListener { onKeyLongClick(item) }
                }
                is Row.Text -> {
                    view.text = row.text
                    // Clears the background and long-click handler that a key bind sets.
                    view.background = null
                    view.setOnLongClickListener(null)
                    val onClick = row.onClick
                    // A recycled text view may still hold the handler of an earlier action row, so
                    // the handler is cleared when this row has none.
                    if (onClick != null) view.setOnClickListener { onClick() } else view.setOnClickListener(null)
                    // Set explicitly because setOnClickListener(null) leaves a view clickable.
                    view.isClickable = onClick != null
                }
            }
        }
    }

    companion object {
        /**
         * Changing this changes both the grid's column count and how many columns a text row
         * spans.
         */
        const val COLUMNS = 2
        private const val KEY = 0
        private const val TEXT = 1
    }
}
