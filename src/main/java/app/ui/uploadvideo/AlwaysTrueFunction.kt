package app.ui.uploadvideo

import androidx.compose.material.ModalBottomSheetValue

class AlwaysTrueFunction : (ModalBottomSheetValue) -> Boolean {
    /**
     * Accepts every argument, and the sheet value is never inspected.
     */
    override fun invoke(args: ModalBottomSheetValue) = true
}
