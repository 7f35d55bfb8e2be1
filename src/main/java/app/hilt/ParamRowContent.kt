/*
 * Draws one full-width text field for a parameter, labelled with its key, and sends each keystroke
 * to the fragment's view model.
 */
package app.hilt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ParamRowContent(
    key: String,
    value: String?,
    fragment: SetupUserParamsFragment,
) {
  val modifier = Modifier.fillMaxWidth().padding(top = 10.dp)

  // A null value shows as empty text, and each edit goes to onParamChanged, which trims it.
  TextField(
      value ?: "", { fragment.vm.onParamChanged(key, it) }, modifier, label = { ParamLabelContent(key) })
}

@Composable private fun ParamLabelContent(label: String) = Text(label)
