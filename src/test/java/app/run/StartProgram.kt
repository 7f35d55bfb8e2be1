package app.run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start under Robolectric (see the README): the Application from the manifest, then
 * the launcher activity by its launcher intent, with the extras given as
 * -Dextras=key=value,key=value (whole numbers are passed as Int). It prints the texts on the screen
 * and saves target/screens/app.png. keyboard() creates the manifest's input method service, shows
 * its input view under a text field it is bound to, and saves target/screens/keyboard.png. Not a
 * test of its own: it runs only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun app() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            value.toIntOrNull()?.let { number -> intent.putExtra(key, number) } ?: intent.putExtra(key, value)
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(activity.window.decorView, "app")
    }

    @Test
    fun keyboard() {
        val keyboard = startKeyboard()
        shadowOf(Looper.getMainLooper()).idle()
        show(keyboard.screen, "keyboard")
    }

    companion object {
        fun show(root: View, name: String) {
            println("== texts on the screen ==")
            texts(root).forEach { println(it) }
            if (root.width == 0 || root.height == 0) {
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                )
                root.layout(0, 0, 1080, 1920)
            }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png")
            file.parentFile!!.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== saved ${file.absolutePath} ==")
        }

        /** Visible TextViews' texts, and the texts of Compose content by its semantics. */
        fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val found = mutableListOf<String>()
            if (view is TextView && !view.text.isNullOrBlank()) found += view.text.toString()
            composeTexts(view)?.let { found += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) found += texts(view.getChildAt(i))
            return found
        }

        private fun composeTexts(view: View): List<String>? {
            if (view.javaClass.name != "androidx.compose.ui.platform.AndroidComposeView") return null
            val owner = view.javaClass.getMethod("getSemanticsOwner").invoke(view)
                as androidx.compose.ui.semantics.SemanticsOwner
            val found = mutableListOf<String>()
            fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                val config = node.config
                if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.Text)) {
                    config[androidx.compose.ui.semantics.SemanticsProperties.Text].forEach { found += it.text }
                }
                if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.EditableText)) {
                    found += config[androidx.compose.ui.semantics.SemanticsProperties.EditableText].text
                }
                node.children.forEach { walk(it) }
            }
            walk(owner.unmergedRootSemanticsNode)
            return found
        }
    }
}
