package app.folder.actions

import m8.e_2

/** Colors an action button of the dialog red. */
internal class DialogColorAction : (e_2) -> Unit {
    override fun invoke(dialog: e_2) {
        // -65536 is the ARGB int 0xFFFF0000, opaque red.
        n8.a_2.a(dialog, 1).b(-65536)
    }
}
