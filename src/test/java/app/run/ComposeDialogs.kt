package app.run

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf

// Home.kt's screenTexts/clickText/typeText read the activity's window; a dialog fragment's Compose
// content sits in the dialog's own window. These do the same under a given view (the dialog
// fragment's view).

private fun composeViewsUnder(view: View): List<View> =
    (if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeViewsUnder(group.getChildAt(it)) } } ?: emptyList())

private fun semantics(view: View) = view.javaClass.getMethod("getSemanticsOwner").invoke(view) as SemanticsOwner

/** The texts under [root], once Compose has laid out what changed. */
fun textsIn(root: View): List<String> {
    Snapshot.sendApplyNotifications()
    composeViewsUnder(root).forEach { it.javaClass.getMethod("measureAndLayoutForTest").invoke(it) }
    return StartProgram.texts(root)
}

/** Taps the Compose control under [root] that shows [text]; false when none does. */
fun clickTextIn(root: View, text: String): Boolean {
    textsIn(root)
    fun find(node: SemanticsNode): SemanticsNode? {
        node.children.forEach { child -> find(child)?.let { return it } }
        val config = node.config
        val texts = if (config.contains(SemanticsProperties.Text)) config[SemanticsProperties.Text].map { it.text } else emptyList()
        return node.takeIf { config.contains(SemanticsActions.OnClick) && text in texts }
    }
    val node = composeViewsUnder(root).firstNotNullOfOrNull { find(semantics(it).rootSemanticsNode) } ?: return false
    node.config[SemanticsActions.OnClick].action?.invoke()
    return true
}

/** Types [value] into the [index]th Compose text field under [root], as its set-text action. */
fun typeTextIn(root: View, value: String, index: Int = 0): Boolean {
    textsIn(root)
    fun fields(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.contains(SemanticsActions.SetText)) listOf(node) else node.children.flatMap { fields(it) }
    val node = composeViewsUnder(root).flatMap { fields(semantics(it).unmergedRootSemanticsNode) }.getOrNull(index) ?: return false
    node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    return true
}

/**
 * Taps the Android view under [root] that shows [text] (a list card): the first view up from the
 * text that takes clicks; false when no shown text is [text] or nothing above it takes clicks.
 */
fun tapViewText(root: View, text: String): Boolean {
    fun find(view: View): View? = view.takeIf { it is android.widget.TextView && it.isShown && it.text?.toString() == text }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    var view: View? = find(root) ?: return false
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    return view?.performClick() == true
}

/** The root views of every window shown: the activity's, dialogs' and pop-ups'. */
private fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
    return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
}

/**
 * Taps [text] in the open drop-down menu once it shows; false when no window shows it. The
 * drop-down polls its place on every frame, so the main looper is stepped one task at a time
 * until the tapped menu has closed (idling would not end).
 */
fun clickInDropDown(text: String): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    var menu: View? = null
    for (step in 0 until 2000) {
        if (menu != null && menu !in windowRoots()) break
        looper.runOneTask()
        if (menu == null) menu = windowRoots().firstOrNull { clickTextIn(it, text) }
    }
    return menu != null
}

/** Taps [text] in a window over [activity] (a bottom sheet opens in a window of its own); false when none shows it. */
fun clickInSheet(activity: co.selnenia.blisskeyboard.ui.RootActivity, text: String): Boolean {
    var clicked = false
    idleOnScreen(activity) {
        clicked = windowRoots().any { it !== activity.window.decorView && clickTextIn(it, text) }
        clicked
    }
    return clicked
}
