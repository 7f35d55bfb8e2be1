package boardsview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner2.BannerContent
import app.banner2.renderBlocker
import app.boardinfo.BoardFolderInfo
import app.keyboard.state.KeyboardBanner
import app.keyboard.state.KeyboardBlocker
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import keyboard.KeyboardActionListener

/**
 * The keyboard's content in two columns of [columnWidth] px: the open folder's keys in the
 * layout's boardsRecyclerView, with whole-width rows for titles, messages and actions above them.
 * Banner and blocker are drawn by their composables in a view put on top of the layout.
 */
abstract class KeyGridPresenter(
    protected val layout: View,
    protected val columnWidth: Int,
    protected val listener: KeyboardActionListener,
) : BoardsPresenter {

    /** One row of the grid: a key takes one column, the others the whole width. */
    sealed class Row {
        data class Key(val item: FolderItem, val selected: Boolean) : Row()
        data class Text(val text: String, val onClick: (() -> Unit)?) : Row()
    }

    protected val context = layout.context
    private val loadingView: View? = layout.findViewById(R.id.loadingBar)
    private val keys: RecyclerView = layout.findViewById(R.id.boardsRecyclerView)!!
    private val adapter = RowsAdapter()
    private val bannerState = mutableStateOf<KeyboardBanner?>(null)
    private val blockerState = mutableStateOf<KeyboardBlocker?>(null)
    private val composeView = ComposeView(context)

    init {
        val gridManager = GridLayoutManager(context, COLUMNS)
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.rows[position] is Row.Key) 1 else COLUMNS
        }
        keys.layoutManager = gridManager
        keys.adapter = adapter
        composeView.setContent {
            Column {
                BannerContent(bannerState.value) { bannerState.value?.let(listener::onBannerClick) }
                renderBlocker(blockerState.value, currentComposer, 0)
            }
        }
        (layout as ViewGroup).addView(composeView, 0)
    }

    protected fun showRows(rows: List<Row>) {
        loadingView?.visibility = View.GONE
        adapter.rows = rows
        adapter.notifyDataSetChanged()
    }

    protected fun message(resId: Int): Row = Row.Text(context.getString(resId), null)

    protected abstract fun onKeyClick(item: FolderItem)

    /** Returns true when the long tap was used. */
    protected open fun onKeyLongClick(item: FolderItem): Boolean = false

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun hidePanel() {
        loadingView?.visibility = View.GONE
    }

    override fun showSignedOut() {
        showRows(listOf(message(R.string.keyboard_signed_out)))
    }

    override fun showNoBoards() {
        showRows(
            listOf(
                message(R.string.keyboard_no_boards),
                Row.Text(context.getString(R.string.create_board)) { listener.onCreateBoardClick() },
            )
        )
    }

    override fun setBanner(banner: KeyboardBanner?) {
        bannerState.value = banner
    }

    /** While a blocker shows, it takes the keys' place. */
    override fun setBlocker(blocker: KeyboardBlocker?) {
        blockerState.value = blocker
        keys.visibility = if (blocker == null) View.VISIBLE else View.GONE
    }

    override fun setBannerExtraStartMargin(extraMargin: Boolean) {
        val params = composeView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = if (extraMargin) context.resources.getDimensionPixelSize(R.dimen.keyboard_banner_extra_margin) else 0
        composeView.layoutParams = params
    }

    override fun isInSelectionMode(): Boolean = false

    override fun exitSelectionMode() {}

    override fun confirmSelection() {}

    override fun hideShareSelection() {}

    inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Row> = emptyList()

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = if (rows[position] is Row.Key) KEY else TEXT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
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
                    view.text = listOfNotNull(item.emoji, item.title ?: item.text).joinToString(" ")
                    view.isSelected = row.selected
                    view.setBackgroundResource(R.drawable.keyboard_key_background)
                    view.setOnClickListener { onKeyClick(item) }
                    view.setOnLongClickListener { onKeyLongClick(item) }
                }
                is Row.Text -> {
                    view.text = row.text
                    view.background = null
                    view.setOnLongClickListener(null)
                    val onClick = row.onClick
                    if (onClick != null) view.setOnClickListener { onClick() } else view.setOnClickListener(null)
                    view.isClickable = onClick != null
                }
            }
        }
    }

    companion object {
        const val COLUMNS = 2
        private const val KEY = 0
        private const val TEXT = 1
    }
}
