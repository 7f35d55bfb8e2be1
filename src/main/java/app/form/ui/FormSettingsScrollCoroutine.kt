/*
 * Scrolls the list to its last item, but only when the fieldsVisible and canScroll flags are both
 * true at call time.
 */
package app.form.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

private suspend fun FormSettingsScrollCoroutine(
    fieldsVisible: MutableState<Boolean>,
    canScroll: MutableState<Boolean>,
    listState: LazyListState,
) {
    if (fieldsVisible.value) {
        if (canScroll.value) {
            listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
        }
    }
}
