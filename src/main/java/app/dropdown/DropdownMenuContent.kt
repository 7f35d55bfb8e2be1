/*
 * Builds up to three optional menu entries in a fixed order: schedule, view progress and message
 * reminder. Each entry appears only when its flag is true. Its click handler is remembered and
 * wraps its own callback together with the shared expanded state. Its row shows the matching
 * option content for the quota status passed in.
 */
package app.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.quota.ParcelableQuotaStatus
import messages.preview.ToggleThenInvokeFunction

@Composable
fun ColumnScope.DropdownMenuContent(
  showSchedule: Boolean,
  onScheduleSelected: () -> Unit,
  showViewProgress: Boolean,
  onViewProgressSelected: () -> Unit,
  showMessageReminder: Boolean,
  onMessageReminderSelected: () -> Unit,
  expandedState: MutableState<Boolean>,
  scheduleOption: ParcelableQuotaStatus,
  progressOption: ParcelableQuotaStatus,
  reminderOption: ParcelableQuotaStatus
) {
  if (showSchedule) {
    val onScheduleSelectedWrapper = remember(onScheduleSelected) {
      // Keyed on the callback alone. The cast gives the wrapper the plain no-argument type that
      // DropdownMenuItem's onClick takes.
      ToggleThenInvokeO(expandedState, onScheduleSelected) as () -> Unit
    }
    DropdownMenuItem(onClick = onScheduleSelectedWrapper) {
      ScheduleOptionContent(scheduleOption)
    }
  }

  if (showViewProgress) {
    val onViewProgressSelectedWrapper = remember(onViewProgressSelected) {
      ToggleThenInvokeP(expandedState, onViewProgressSelected) as () -> Unit
    }
    DropdownMenuItem(onClick = onViewProgressSelectedWrapper) {
      ProgressOptionContent(progressOption)
    }
  }

  if (showMessageReminder) {
    val onMessageReminderSelectedWrapper = remember(onMessageReminderSelected) {
      // Unlike the other two entries, this one builds a ToggleThenInvokeFunction that takes a
      // leading 1 before the callback and the state.
      ToggleThenInvokeFunction(
        1,
        onMessageReminderSelected,
        expandedState
      )
    }
    DropdownMenuItem(onClick = onMessageReminderSelectedWrapper) {
      ReminderOptionContent(reminderOption)
    }
  }
}
