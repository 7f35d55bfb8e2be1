package app.sensitive

import H0.I0_2
import O0.l_2
import O0.m_2
import O0.r_2
import O0.v_2
import app.logging.DebugLog
import app.lazy.SemanticsFlags
import replay.ReplayProperties

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.CollectionsKt

/**
 * One shared instance for the process; its sets are synchronized or concurrent because several
 * threads may use them.
 */
object SensitiveViewHelper {
    /**
     * Starts empty, so text marking and the extra view classes stay off until setSemanticTypes
     * runs.
     */
    var semanticTypes: Set<SensitiveContentType> = mutableSetOf()
        private set
    private val composeViewClass = try {
        ComposeView::class.java
    } catch (e: ClassNotFoundException) {
        null
    }
    val highlightPaint = Paint().apply {
        color = Color.LTGRAY
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * Filled by markSensitiveNodes and emptied by each drawSensitiveOverlays call, so bounds are
     * painted once per marking pass.
     */
    val sensitiveViewBounds: MutableSet<Rect> = Collections.synchronizedSet(HashSet())

    internal val sensitiveViews: MutableSet<View> = Collections.synchronizedSet(HashSet())

    internal val pendingSensitiveViews: MutableSet<View> = Collections.synchronizedSet(HashSet())

    /**
     * Starts with EditText only; setSemanticTypes adds or removes TextView, ImageView and WebView.
     */
    internal val sensitiveViewClasses: MutableSet<Class<*>> =
        Collections.newSetFromMap(ConcurrentHashMap()).apply {
            add(EditText::class.java)
        }

    /**
     * Adds [view] to [list] if it is an [I0_2]; otherwise, if it is a
     * [ViewGroup], searches its children the same way.
     */
    internal fun collectSensitiveViews(view: View, list: ArrayList<View>) {
        // A matching view is collected whole; its children are not searched.
        if (view is I0_2) {
            list.add(view)
        } else if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                collectSensitiveViews(view.getChildAt(i), list)
            }
        }
    }

    /**
     * Paints over every attached sensitive view that lies under [view] and
     * over every collected node bound, then clears the collected bounds.
     */
    internal fun drawSensitiveOverlays(view: View, canvas: Canvas) {
        // Iterating a synchronized set must hold its lock, or concurrent changes can throw
        // ConcurrentModificationException.
        synchronized(sensitiveViews) {
            val localRect = Rect()
            for (sensitiveView in sensitiveViews) {
                // Detached views stay in the set but are skipped.
                if (sensitiveView.windowToken != null && sensitiveView.isAttachedToWindow) {
                    var hasAncestor = false
                    var parent = sensitiveView.parent
                    // The walk starts at the parent, so view itself is never painted, only its
                    // descendants.
                    while (parent != null) {
                        if (parent == view) {
                            hasAncestor = true
                            break
                        }
                        parent = parent.parent
                    }
                    // getGlobalVisibleRect returns false when nothing is visible, and then nothing
                    // is drawn.
                    if (hasAncestor &&
                        sensitiveView.getGlobalVisibleRect(localRect)
                    ) {
                        canvas.drawRect(localRect, highlightPaint)
                    }
                }
            }
        }
        synchronized(sensitiveViewBounds) {
            for (rect in sensitiveViewBounds) {
                canvas.drawRect(rect, highlightPaint)
            }
            sensitiveViewBounds.clear()
        }
    }

    fun setSemanticTypes(value: Set<SensitiveContentType>) {
        // The given set replaces the old one; each type missing from it removes its view class.
        semanticTypes = CollectionsKt.t0(value)
        if (semanticTypes.contains(SensitiveContentType.Text)) {
            sensitiveViewClasses.add(TextView::class.java)
        } else {
            sensitiveViewClasses.remove(TextView::class.java)
        }
        if (semanticTypes.contains(SensitiveContentType.Image)) {
            sensitiveViewClasses.add(ImageView::class.java)
        } else {
            sensitiveViewClasses.remove(ImageView::class.java)
        }
        if (semanticTypes.contains(SensitiveContentType.Web)) {
            sensitiveViewClasses.add(WebView::class.java)
        } else {
            sensitiveViewClasses.remove(WebView::class.java)
        }
    }

    /**
     * Given a sematic node, search through its semantics properties and its
     * descendants to find nodes that should be hidden.  When a node is found
     * that represents sensitive content, a [Rect] representing its
     * dimensions is added to [sensitiveViewBounds].
     *
     * If this function finds any nodes to mark sensitive, it returns `true`,
     * otherwise it returns `false`.
     */
    fun markSensitiveNodes(node: r_2): Boolean {
        var sensitive = false
        val config: l_2 = node.i()
        DebugLog.log("Checking semantic node ${node.i()}")

        // First check whether a node has text and mark it sensitive if so.
        if (semanticTypes.contains(SensitiveContentType.Text)) {
            val text: Collection<*>? = m_2.a(config, v_2.u)
            // A null or empty text collection leaves the node unmarked.
            if (!text.isNullOrEmpty()) {
                sensitive = true
            }
        }

        // If a node has explicitly set a `replaySensitive` property, honour
        // that above all other conditions.
        val replaySensitive: Boolean? = m_2.a(config, ReplayProperties.replaySensitiveKey)
        if (replaySensitive != null) {
            sensitive = replaySensitive

            // A node explicitly marked as not sensitive sets the override flag.
            if (!replaySensitive) {
                SemanticsFlags.replayOverride = true
            }
        }

        // Add the node's dimensions to the set.
        if (sensitive) {
            // toInt truncates toward zero, so 10.7 becomes 10.
            val rect = Rect(
                node.f().a.toInt(),
                node.f().b.toInt(),
                node.f().c.toInt(),
                node.f().d.toInt(),
            )
            // Equal rects collapse in the set, so a node marked twice is drawn once.
            sensitiveViewBounds.add(rect)
        }

        // Recursively apply to all child nodes.
        val childNodes: List<r_2> = r_2.h(node, 7)
        for (childNode in childNodes) {
            // Children are always visited, even under a node marked not sensitive, and any
            // sensitive child makes the result true.
            val childSensitive = markSensitiveNodes(childNode)
            if (childSensitive) {
                sensitive = true
            }
        }

        return sensitive
    }
}
