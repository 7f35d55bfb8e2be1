package app.form.ui

import android.view.View
import androidx.compose.runtime.MutableState

/**
 * Drag of a row ended: the flag that lets the long-press haptic fire once per drag is cleared, so
 * the next drag buzzes again.
 */
class DragEndHandler(
    private val view: View,
    private val hapticFired: MutableState<Boolean>
) : (Int, Int) -> Unit {
    override fun invoke(startIndex: Int, endIndex: Int) {
        hapticFired.value = false
    }
}
