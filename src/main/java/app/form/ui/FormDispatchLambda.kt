/*
 * Runs one of three callbacks chosen by kind, each casting target and the argument to the types
 * its branch expects. Kind 0 calls p(false) on a FocusManager. Kind 1 edits the members list in a
 * MembersFragment view model's state. Any kind other than 0 or 1 copies a string map into a
 * Crashlytics KeyValueBuilder.
 */
package app.form.ui

import app.members.MembersFragment
import app.members.MembersUiState
import app.members.model.Member
import com.google.firebase.crashlytics.KeyValueBuilder
import androidx.compose.ui.focus.FocusManager
import kotlin.collections.CollectionsKt

class FormDispatchLambda(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(provided: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as FocusManager
                dialog.p(false)
            }
            1 -> {
                val fragment = target as MembersFragment
                val event = provided as Member
                val state = fragment.viewModel.mutableUiState
                val selected = event.isSelected
                val id = event.id
                // A selected member is dropped from the list, any other is marked as selected.
                if (selected) {
                    // Each try rereads state.value and rebuilds the list from it. The loop exits
                    // only when state.c(previous, ...) returns true.
                    do {
                        val previous = state.value
                        val current = previous as MembersUiState
                        val remaining = ArrayList<Member>()
                        for (item in current.members) {
                            if (item.id != id) {
                                remaining.add(item)
                            }
                        }
                    } while (!state.c(previous, current.copy(members = remaining)))
                } else {
                    do {
                        val previous = state.value
                        val current = previous as MembersUiState
                        val updated = ArrayList<Member>(CollectionsKt.q(current.members, 10))
                        for (item in current.members) {
                            // Example: members with ids 1, 2 and 3, and an unselected event for id
                            // 2, give [1, Member(2, true), 3]; size and order stay the same.
                            updated.add(if (item.id == id) Member(id, true) else item)
                        }
                    } while (!state.c(previous, current.copy(members = updated)))
                }
            }
            else -> {
                val header = target as Map<*, *>
                val block = provided as KeyValueBuilder
                // Keys and values must be Strings; any other entry type throws ClassCastException
                // at the cast.
                for (entry in header.entries) {
                    block.key(entry.key as String, entry.value as String)
                }
            }
        }
        return Unit
    }
}
