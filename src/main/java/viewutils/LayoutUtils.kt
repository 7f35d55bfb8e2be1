/*
 * Layout checks: isRtl reads the configured layout direction, and isVisible adds a text test for
 * buttons.
 */
package viewutils

import android.view.View
import android.view.ViewGroup
import android.widget.Button

internal val ViewGroup.isRtl: Boolean get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

val <T : View> T.isVisible: Boolean
    get() {
        var state = (visibility == View.VISIBLE)
        if (this is Button) {
            // A shown button whose text is only spaces still counts as not visible.
            state = state && text.trim().isNotBlank()
        }
        return state
    }
