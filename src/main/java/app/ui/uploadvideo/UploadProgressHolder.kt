package app.ui.uploadvideo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** An upload's progress in percent; ProgressUpdateLambda sets it from the bytes sent of the total. */
class UploadProgressHolder {
    @JvmField val counterState: MutableState<Int> = mutableStateOf(0)
}
