/*
 * Wraps a click handler in a modifier that shows no press feedback, built inside composed so the
 * interaction source can be remembered.
 */
package app.panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the element clickable without any press indication.
 */
fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier =
    composed {
        // A null indication suppresses any ripple.
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            onClick()
        }
    }
