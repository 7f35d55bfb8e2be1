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
import app.slidermenu.ui.LogoClickListenerB
import app.slidermenu.ui.MenuActionClickListenerB
import app.slidermenu.ui.MenuCallback
import app.slidermenu.ui.MenuCollapseClickListenerB
import app.slidermenu.ui.MenuFadeAnimatorListener
import app.slidermenu.ui.SlideMenuPanelAnimationListener
import app.slidermenu.ui.SlideMenuPanelBoardSelectListener
import app.slidermenu.ui.SlideMenuPanelTouchListener
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

/**
 * The boards slide menu of the keyboard in activation mode, where the app shows the keyboard with
 * its demo board: shut to icons at [minWidth] or open with titles up to [maxWidth]. A horizontal
 * drag resizes it and it snaps open or shut; the logo and the collapse button toggle it and the
 * logo fades out while it is open, the action button creates a board, and the messages button
 * opens the messages with the unread count beside it.
 */
class SlideMenuPanel(
    keyboardLayout: View,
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
    val maxWidth: Int = context.resources.getDimensionPixelSize(R.dimen.keyboard_menu_max_width)

    /** The current width of the menu, which the keys beside it make room for. */
    var offset = minWidth
        private set

    val panel: View? = LayoutInflater.from(context)
        .inflate(R.layout.keyboard_slide_menu, keyboardLayout as ViewGroup, false)
    val contentLayout: RecyclerView? = panel?.findViewById(R.id.slide_menu_list)
    private val badge: TextView? = panel?.findViewById(R.id.slide_menu_badge)

    @JvmField
    val logoView: AppCompatImageView? = panel?.findViewById(R.id.slide_menu_logo)

    init {
        keyboardLayout as ViewGroup
        keyboardLayout.addView(panel, 0)
        contentLayout?.layoutManager = SliderMenuEmulatorLayoutManager(this)
        contentLayout?.addOnItemTouchListener(SlideMenuPanelTouchListener(this))
        logoView?.setOnClickListener(LogoClickListenerB(this))
        panel?.findViewById<View>(R.id.slide_menu_expand)?.visibility = View.GONE
        panel?.findViewById<View>(R.id.slide_menu_collapse)?.setOnClickListener(MenuCollapseClickListenerB(this))
        panel?.findViewById<View>(R.id.slide_menu_action)?.setOnClickListener(MenuActionClickListenerB(this))
        panel?.findViewById<View>(R.id.slide_menu_messages)?.setOnClickListener(ToolbarClickListener(service))
        setPosition(0)
    }

    fun openMenu() {
        animateTo(maxWidth)
        isOpen = true
        logoView?.animate()?.alpha(0f)?.setListener(MenuFadeAnimatorListener(this))
    }

    fun closeMenu() {
        animateTo(minWidth)
        isOpen = false
        logoView?.animate()?.setListener(null)?.cancel()
        logoView?.alpha = 1f
        logoView?.visibility = View.VISIBLE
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
        animator.addUpdateListener(SlideMenuPanelAnimationListener(this))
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
        contentLayout?.adapter = BoardListAdapter(context, boards, SlideMenuPanelBoardSelectListener(this))
    }

    /** Shows the number of unread messages; none hides the count. */
    override fun setPosition(i: Int) {
        badge?.text = i.toString()
        badge?.visibility = if (i > 0) View.VISIBLE else View.GONE
    }
}
