/*
 * Renders one item of a lazy list: an optional text field bound to value, with a right-aligned
 * label below it. The text field appears only when value is non-null and sends each edit to
 * onValueChange. The label appears only when action has at least one element. Content is an
 * extension on LazyItemScope, so it can only be called from inside a lazy list's item content.
 */
package app.form.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.OutlinedTextField
import unnamed.Typography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.presentation.FormFieldPresentationModel

class MultipleChoiceItem(
    private val value: String?,
    private val action: List<FormFieldPresentationModel>,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier =
                Modifier
                    .padding(start = 4.dp, end = 10.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null value leaves out the text field entirely rather than showing it empty, while
            // an empty string still shows the field.
            value?.let { currentValue ->
                OutlinedTextField(
                    value = currentValue,
                    onValueChange = onValueChange,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 28.dp)
                            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                    textStyle = Typography.bodyStyle,
                    colors = outlinedFieldColors(),
                )
            }

            // Only whether the list is empty is checked and its elements are never read, so one
            // entry or many entries show the same label.
            if (action.isNotEmpty()) {
                Text(
                    text = stringResource(id = R.string.multiple_choice_collapsed),
                    modifier =
                        Modifier
                            .align(Alignment.End)
                            .padding(top = 8.dp, end = 20.dp),
                    style = Typography.labelSmallStyle,
                )
            }
        }
    }
}
