/*
 * Bottom-sheet menu item handler that ignores every selected item.
 */
package app.mail.ui

import app.bottomsheet.BottomSheetMenuItem

class IgnoreEventAction : (BottomSheetMenuItem) -> Unit {
        override fun invoke(item: BottomSheetMenuItem) {
            //NO-OP
        }
    }
