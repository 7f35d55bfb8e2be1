package app.run

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import android.view.Choreographer
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.ContinuationInterceptor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/** The keyboard as the system shows it: the input method [service] bound to [editor] on [activity]'s screen. */
class Keyboard(val service: InputMethodService, val editor: EditText, val activity: Activity) {
    val screen: View get() = activity.window.decorView

    /**
     * The texts shown. State written outside a composition reaches Compose once the global snapshot
     * is applied, which Compose's own applier does only in the first test of a JVM under Robolectric.
     */
    fun texts(): List<String> {
        Snapshot.sendApplyNotifications()
        return StartProgram.texts(screen)
    }

    /** The shown view whose text is [text]; null when none is shown. */
    fun find(text: String, view: View = screen): TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(text, view.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps the shown Compose control that reads [text]; false when none does. */
    fun tap(text: String, view: View = screen): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") {
            val owner = view.javaClass.getMethod("getSemanticsOwner").invoke(view) as SemanticsOwner
            fun walk(node: SemanticsNode): Boolean {
                val config = node.config
                if (config.contains(SemanticsActions.OnClick) && config.contains(SemanticsProperties.Text) &&
                    config[SemanticsProperties.Text].any { it.text == text }
                ) return config[SemanticsActions.OnClick].action?.invoke() == true
                return node.children.any { walk(it) }
            }
            return walk(owner.rootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(text, view.getChildAt(i))) return true
        return false
    }
}

/**
 * Creates the manifest's input method service and starts input on a focused text field the way
 * the framework does (doStartInput), giving the host the service's view-tree owners as the service
 * does for its own input window on a device; then adds the input view under the field.
 * [configure] sets up the field and its editor info as the host app does before input starts.
 */
fun startKeyboard(configure: (EditText, EditorInfo) -> Unit = { _, _ -> }): Keyboard {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val info = context.packageManager.queryIntentServices(Intent("android.view.InputMethod"), 0).first().serviceInfo
    @Suppress("UNCHECKED_CAST")
    val serviceClass = Class.forName(info.name) as Class<InputMethodService>
    // Compose's main-thread frame dispatcher keeps the Choreographer of the first test in the JVM,
    // which Robolectric has replaced since: pointed at this test's, the input view recomposes.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun reset(target: Any, field: String, value: Any) =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(target, value)
    reset(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
    reset(dispatcher, "choreographer", Choreographer.getInstance())
    reset(dispatcher, "handler", Handler(Looper.getMainLooper()))
    reset(dispatcher, "scheduledFrameDispatch", false)
    reset(dispatcher, "scheduledTrampolineDispatch", false)
    val service = Robolectric.buildService(serviceClass).create().get()
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val editor = EditText(activity)
    val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    screen.addView(editor)
    activity.setContentView(screen)
    editor.requestFocus()
    val editorInfo = EditorInfo()
    configure(editor, editorInfo)
    val connection = editor.onCreateInputConnection(editorInfo)
    InputMethodService::class.java.getDeclaredMethod(
        "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType
    ).apply { isAccessible = true }.invoke(service, connection, editorInfo, false)
    val owner = service.javaClass.getMethod("getLifecycleRegistry").invoke(service)
    screen.setViewTreeLifecycleOwner(owner as LifecycleOwner)
    screen.setViewTreeViewModelStoreOwner(owner as ViewModelStoreOwner)
    screen.setViewTreeSavedStateRegistryOwner(owner as SavedStateRegistryOwner)
    service.onCreateInputView()?.let { screen.addView(it) }
    service.onStartInputView(editorInfo, false)
    return Keyboard(service, editor, activity)
}
