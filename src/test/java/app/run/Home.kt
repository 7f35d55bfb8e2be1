package app.run

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.boards.main.MainFragment
import co.selnenia.blisskeyboard.ui.RootActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The program from its start: RootActivity by the launcher intent, once home (MainFragment) is resumed. */
fun launchHome(): RootActivity = startHome().get()

/** Starts the program as the launcher does; the controller can close the activity at the end. */
fun startHome(): ActivityController<RootActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
    idleUntil { home(controller.get())?.isResumed == true }
    return controller
}

/** The bottom menu's item [id] tapped as a user would: once the menu is shown, failing if it stays hidden. */
fun tapMenuItem(activity: RootActivity, id: Int) {
    idleUntil { activity.bottomNav!!.isShown && activity.bottomNav!!.findViewById<View>(id) != null }
    check(activity.bottomNav!!.isShown) { "bottom menu hidden over ${fragments(activity.supportFragmentManager).filter { it.isResumed }.map { it.javaClass.simpleName }}" }
    activity.bottomNav!!.findViewById<View>(id).performClick()
}

/** Every fragment under [manager], children included. */
fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The home screen shown in [activity], if any. */
fun home(activity: RootActivity): MainFragment? = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull()

/** Every view under [view], itself included. */
private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/**
 * The texts on screen, once Compose has laid out what changed: a device does that when it draws
 * the next frame, which nothing does under Robolectric, so it is asked for here, once state
 * changes made outside a composition are announced.
 */
fun screenTexts(activity: android.app.Activity): List<String> {
    Snapshot.sendApplyNotifications()
    composeViews(activity).forEach { it.javaClass.getMethod("measureAndLayoutForTest").invoke(it) }
    return StartProgram.texts(activity.window.decorView)
}

private fun composeViews(activity: android.app.Activity) =
    views(activity.window.decorView).filter { it.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView" }

/** Taps the Compose control that shows or is described by [text], as its click action; false when none does. */
fun clickText(activity: android.app.Activity, text: String): Boolean = clickText(activity, text, SemanticsActions.OnClick)

/** As [clickText], with the semantics [action] given (a long click). */
fun clickText(activity: android.app.Activity, text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>): Boolean {
    screenTexts(activity)
    fun find(node: SemanticsNode): SemanticsNode? {
        node.children.forEach { child -> find(child)?.let { return it } }
        val config = node.config
        val texts = (if (config.contains(SemanticsProperties.Text)) config[SemanticsProperties.Text].map { it.text } else emptyList()) +
            (if (config.contains(SemanticsProperties.ContentDescription)) config[SemanticsProperties.ContentDescription] else emptyList())
        return node.takeIf { config.contains(action) && text in texts }
    }
    for (view in composeViews(activity)) {
        val owner = view.javaClass.getMethod("getSemanticsOwner").invoke(view) as SemanticsOwner
        val node = find(owner.rootSemanticsNode) ?: continue
        node.config[action].action?.invoke()
        return true
    }
    return false
}

/**
 * Taps the [index]th Compose control on screen described by [text], in drawing order, those under a
 * parent that hides them from the merged tree included (the title bar's icons); false when fewer.
 */
fun clickDescribed(activity: android.app.Activity, text: String, index: Int): Boolean {
    val node = describedNodes(activity, text).filter { it.config.contains(SemanticsActions.OnClick) }.getOrNull(index) ?: return false
    node.config[SemanticsActions.OnClick].action?.invoke()
    return true
}

/** Types [value] into the first Compose text field on screen, as its set-text action. */
fun typeText(activity: android.app.Activity, value: String): Boolean {
    screenTexts(activity)
    fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.contains(SemanticsActions.SetText) } ?: node.children.firstNotNullOfOrNull { find(it) }
    for (view in composeViews(activity)) {
        val owner = view.javaClass.getMethod("getSemanticsOwner").invoke(view) as SemanticsOwner
        val node = find(owner.unmergedRootSemanticsNode) ?: continue
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        return true
    }
    return false
}

/** Taps the [index]th switch (a toggleable control) on screen, in drawing order; false when there are fewer. */
fun tapSwitch(activity: android.app.Activity, index: Int): Boolean {
    screenTexts(activity)
    fun switches(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.contains(SemanticsProperties.ToggleableState) && it.config.contains(SemanticsActions.OnClick) }) +
            node.children.flatMap { switches(it) }
    val node = composeViews(activity).flatMap { switches((it.javaClass.getMethod("getSemanticsOwner").invoke(it) as SemanticsOwner).rootSemanticsNode) }
        .getOrNull(index) ?: return false
    node.config[SemanticsActions.OnClick].action?.invoke()
    return true
}

/** The Compose nodes on screen described by [text], in drawing order, those hidden from the merged tree included. */
fun describedNodes(activity: android.app.Activity, text: String): List<SemanticsNode> {
    screenTexts(activity)
    fun found(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { text in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }) + node.children.flatMap { found(it) }
    return composeViews(activity).flatMap { found((it.javaClass.getMethod("getSemanticsOwner").invoke(it) as SemanticsOwner).unmergedRootSemanticsNode) }
}

/** Presses the screen's (first) Compose view at [from], in its coordinates, moves down by [dy] in twenty steps of a frame each, and lets go. */
fun drag(activity: android.app.Activity, from: Offset, dy: Float) {
    val view = composeViews(activity).first()
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    touch(MotionEvent.ACTION_DOWN, from.y)
    for (step in 1..20) touch(MotionEvent.ACTION_MOVE, from.y + dy * step / 20)
    touch(MotionEvent.ACTION_UP, from.y + dy)
}
