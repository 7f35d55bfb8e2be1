/*
 * Turns a menu item picked from a bottom sheet into a FormFieldType by its position in items, and
 * starts handling the sheet alongside.
 */
package app.form.ui

import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import app.menu2.BottomSheetMenuItem as MenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callback for selecting a form field type from the given items
@OptIn(ExperimentalMaterial3Api::class)
class FormFieldTypeSelector(
    private val scope: CoroutineScope,
    private val items: List<Any?>,
    private val onTypeChanged: (FormFieldType) -> Unit,
    private val formState: SheetState,
    private val onReset: () -> Unit
) : (MenuItem) -> Unit {
    override fun invoke(it: MenuItem) {
        // Launched in scope with formState and onReset; onTypeChanged is called right after the
        // launch, without waiting for the coroutine.
        scope.launch { DelayedDismissEffect(formState, onReset)(this) }
        onTypeChanged(
            when (items.indexOf(it)) {
                // indexOf uses equals and takes the first match; an item not in items gives -1,
                // which, like index 4 or above, falls to TEXT_AREA.
                0 -> FormFieldType.NAME
                1 -> FormFieldType.PHONE
                2 -> FormFieldType.EMAIL
                3 -> FormFieldType.MULTIPLE_CHOICE
                else -> FormFieldType.TEXT_AREA
            }
        )
    }
}
