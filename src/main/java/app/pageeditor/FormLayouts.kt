/*
 * Renders a compact summary of a form: an icon, a one-line title, a comma-joined list of field
 * labels, and, when needed, a missing-info warning. Checkout forms (type "checkout") use a
 * different icon, a pluralized product-count title and list only their PRODUCT fields; other forms
 * use their own title and list every field. FormFieldLabelFunction in kind 0 builds each label,
 * using the current Context to resolve fallback string resources. The warning shows only when
 * displayMode or showErrors is set and form.hasMissingInfo() is true, and tapping it calls
 * onClick.
 */
@file:JvmName("FormLayouts")

package app.pageeditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormField
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.data.models.content.hasMissingInfo
import androidx.compose.ui.unit.dp

@Composable
fun renderForm(
  form: Form,
  displayMode: Boolean,
  showErrors: Boolean,
  modifier: Modifier,
  onClick: () -> Unit,
) {
  // The Context is needed by the label function for fields whose own label is null or empty.
  val context = LocalContext.current
  // This is an exact, case-sensitive string match, and every other type value takes the generic
  // form path.
  val isCheckout = form.type == "checkout"

  Column(
    modifier = modifier,
    content = {
      Row(
        content = {
          // Form icon
          Image(
            painter = painterResource(if (isCheckout) 2131231348 else 2131231395),
            contentDescription = "Form icon",
            modifier = Modifier.padding(end = 10.dp).align(Alignment.CenterVertically),
            alpha = 1.0f,
          )

          Column(modifier = Modifier.align(Alignment.CenterVertically).alpha(1f)) {
            val titleText = if (isCheckout) {
              // For example, a checkout with three PRODUCT fields and two other fields gives
              // productCount 3, which is passed both as the plural quantity and as the format
              // argument.
              val productCount = form.fields.count { it.type == FormFieldType.PRODUCT }
              pluralStringResource(2131820544, productCount, productCount)
            } else {
              form.title
            }
            // An empty or null title draws no title line at all, which frees a second line for the
            // labels below.
            if (!titleText.isNullOrEmpty()) {
              Text(
                text = titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = if (isCheckout) TextStyles.checkoutTitle else TextStyles.formTitle,
              )
            }

            // Field labels; checkout forms list only their product fields
            val fieldsToShow = if (isCheckout) {
              // For the same five-field checkout, only the three product labels are joined, e.g.
              // "A, B, C".
              form.fields.filter { it.type == FormFieldType.PRODUCT }
            } else {
              form.fields
            }
            // Keyed on context, so one function instance is reused across recompositions until the
            // Context changes.
            val labelTransform = remember(context) { FormFieldLabelFunction(context, 0) }
            // The cast holds because FormFieldLabelFunction is a Function1 and kind 0 returns a
            // String, which is a CharSequence.
            @Suppress("UNCHECKED_CAST")
            val labelList = fieldsToShow.joinToString(
              separator = ", ",
              transform = labelTransform as (FormField) -> CharSequence,
            )
            // The labels get two lines only when no title line was drawn, and longer text is
            // ellipsized.
            Text(
              text = labelList,
              overflow = TextOverflow.Ellipsis,
              maxLines = if (!titleText.isNullOrEmpty()) 1 else 2,
              style = TextStyles.formFields,
            )
          }
        },
      )

      // The "missing info" warning is shown when display mode or error display is on.
      if (displayMode || showErrors) {
        if (form.hasMissingInfo()) {
          // The border and background come before the inner 10.dp padding, so both enclose the
          // icon and text with space around them; the first padding sits outside the border.
          Row(
            modifier = Modifier
              .padding(start = 4.dp, top = 8.dp)
              .border(2.dp, colorResource(2131100523), RoundedCornerShape(12.dp))
              .background(colorResource(2131100543), RoundedCornerShape(12.dp))
              .padding(10.dp)
              .composed {
                // Like the card click elsewhere, this has no ripple; a tap anywhere on the warning
                // box calls onClick.
                clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = null,
                ) { onClick() }
              }
              .alpha(1f),
          ) {
            Image(
              painter = painterResource(R.drawable.ic_warning),
              contentDescription = "Missing info error icon",
              modifier = Modifier.size(16.dp),
            )
            Text(
              text = stringResource(R.string.custom_forms_missing_info),
              modifier = Modifier.padding(start = 5.dp),
              style = TextStyles.missingInfo,
            )
          }
        }
      }
    },
  )
}
