package ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a screen's dialog shows; the screen's composition follows [isOpen]. */
class DialogState(open: Boolean = false) {
    var isOpen by mutableStateOf(open)
}
