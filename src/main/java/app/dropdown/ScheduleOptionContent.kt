/*
 * Renders the schedule menu row. It shows the label, and adds a platinum plan icon padded 6dp from
 * the start only when the quota status is the premium variant.
 */
package app.dropdown

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quota.ParcelableQuotaStatus

@Composable
fun RowScope.ScheduleOptionContent(option: ParcelableQuotaStatus) {
  Text(text = stringResource(R.string.schedule_dropdown_item))

  // Any other ParcelableQuotaStatus variant leaves the row as text only, with no icon.
  if (option is ParcelableQuotaStatus.ParcelablePremium) {
    Image(
      painter = painterResource(R.drawable.ic_platinum_plan_24px),
      contentDescription = stringResource(R.string.schedule_dropdown_item),
      modifier = Modifier.padding(start = 6.dp)
    )
  }
}
