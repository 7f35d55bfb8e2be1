package co.selnenia.blisskeyboard.ims.slidermenu

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.boardinfo.BoardFolderInfo
import app.ime.ToolbarClickListener
import app.slidermenu.ui.BoardListAdapter
import app.slidermenu.ui.LogoClickListener
import app.slidermenu.ui.MenuActionClickListener
import app.slidermenu.ui.MenuCallback
import app.slidermenu.ui.MenuCollapseClickListener
import app.slidermenu.ui.MenuExpandClickListener
import app.slidermenu.ui.SlideMenuAnimationListener
import app.slidermenu.ui.SlideMenuBoardSelectListener
import app.slidermenu.ui.SlideMenuTouchListener
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

/**
 * The boards slide menu of the signed-in keyboard: the user's boards, shut to icons at
 * [minWidth] or open with titles up to [maxWidth] (less when [compact]). A horizontal drag resizes
 * it and it snaps open or shut; the logo and the expand and collapse buttons toggle it, the action
 * button creates a board, and the messages button opens the messages with the unread count beside
 * it.
 */
class SlideMenuController(
    keyboardLayout: View,
    compact: Boolean,
    val service: BoardsInputMethodService,
) : MenuCallback {

    enum class ScrollMode { NO_SCROLL, SCROLL_HORIZONTAL, SCROLL_VERTICAL }

    val context: Context = keyboardLayout.context
    var scrollMode = ScrollMode.NO_SCROLL
    var touchStartX = 0f
    var touchStartY = 0f
    var startWidth = 0
    var isOpen = false
    val minWidth: Int = context.resources.getDimensionPixelSize(R.dimen.keyboard_menu_min_width)
    val maxWidth: Int = context.resources.getDimensionPixelSize(
        if (compact) R.dimen.keyboard_menu_compact_max_width else R.dimen.keyboard_menu_max_width
    )

    /** The current width of the menu, which the keys beside it make room for. */
    var offset = minWidth
        private set

    val panel: View? = LayoutInflater.from(context)
        .inflate(R.layout.keyboard_slide_menu, keyboardLayout as ViewGroup, false)
    val contentLayout: RecyclerView? = panel?.findViewById(R.id.slide_menu_list)
    private val badge: TextView? = panel?.findViewById(R.id.slide_menu_badge)

    init {
        keyboardLayout as ViewGroup
        keyboardLayout.addView(panel, 0)
        contentLayout?.layoutManager = SliderMenuLayoutManager(this)
        contentLayout?.addOnItemTouchListener(SlideMenuTouchListener(this))
        panel?.findViewById<AppCompatImageView>(R.id.slide_menu_logo)?.setOnClickListener(LogoClickListener(this))
        panel?.findViewById<View>(R.id.slide_menu_expand)?.setOnClickListener(MenuExpandClickListener(this))
        panel?.findViewById<View>(R.id.slide_menu_collapse)?.setOnClickListener(MenuCollapseClickListener(this))
        panel?.findViewById<View>(R.id.slide_menu_action)?.setOnClickListener(MenuActionClickListener(this))
        panel?.findViewById<View>(R.id.slide_menu_messages)?.setOnClickListener(ToolbarClickListener(service))
        setPosition(0)
    }

    fun openMenu() {
        animateTo(maxWidth)
        isOpen = true
    }

    fun closeMenu() {
        animateTo(minWidth)
        isOpen = false
    }

    fun toggle() {
        if (isOpen) closeMenu() else openMenu()
    }

    /** The menu's action button creates a board in the app. */
    fun onMenuAction() {
        service.onCreateBoardClick()
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    private fun animateTo(width: Int) {
        val from = panel?.layoutParams?.width?.takeIf { it > 0 } ?: minWidth
        val animator = ValueAnimator.ofInt(from, width)
        animator.addUpdateListener(SlideMenuAnimationListener(this))
        animator.start()
    }

    override fun hide() {
        panel?.visibility = View.GONE
    }

    override fun show() {
        panel?.visibility = View.VISIBLE
    }

    override fun setItems(items: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        val boards = items as ArrayList<BoardFolderInfo>
        contentLayout?.adapter = BoardListAdapter(context, boards, SlideMenuBoardSelectListener(this))
    }

    /** Shows the number of unread messages; none hides the count. */
    override fun setPosition(i: Int) {
        badge?.text = i.toString()
        badge?.visibility = if (i > 0) View.VISIBLE else View.GONE
    }
}
