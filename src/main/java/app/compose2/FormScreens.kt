/*
 * Renders a display-only preview of a form. FormContent lays out an optional title, then one block
 * per field, then a submit link, an unavailable notice or an order summary, and can cover the
 * field column with an overlay. Each field type goes to its own composable, which draws labels,
 * choice icons and input boxes as plain text and images with no editing. The enabled flag reaches
 * them only as a background colour or icon choice. The one piece of UI state is the remembered
 * showSubmit flag: the submit link or the order summary's purchase callback sets it, and the
 * overlay's CloseHeader clears it.
 */
@file:JvmName("FormScreens")

package app.compose2

import E6.currency
import K3.LinkText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormField
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import java.text.NumberFormat
import java.util.Locale
import unnamed.ColorTokens

// Product prices are formatted with US number formatting.
private val priceFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)

/**
 * Header for the submit overlay, with a close icon pinned top-right and a centred back label; each
 * callback is wired to a separate tap target.
 */
@Composable
fun CloseHeader(onBack: () -> Unit, onClose: () -> Unit) {
    // The Box stacks the close icon over the full-size Row, so the icon sits at the top end while
    // the back label stays centred across the whole width.
    Box {
        Image(
            painter = painterResource(R.drawable.baseline_close_24),
            contentDescription = "Close",
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 15.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
                .composed {
                    // With indication = null there is no ripple on tap, and the
                    // MutableInteractionSource is remembered inside composed so each use of the
                    // modifier keeps its own source across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClose() }
                    )
                },
            colorFilter = ColorFilter.tint(ColorTokens.primary)
        )
        // fillMaxSize makes the Row take the whole Box, which is what centres the label and icon
        // both ways.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.back),
                modifier = Modifier
                    .padding(end = 5.dp)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Only the text is clickable; tapping the backspace image next to it
                            // does nothing.
                            onBack()
                        }
                    },
                style = Typography.headerLabel,
            )
            Image(
                painter = painterResource(R.drawable.backspace),
                contentDescription = stringResource(R.string.back)
            )
        }
    }
}

/**
 * Lays the form out top to bottom. The caller's modifier is applied only to the inner field
 * column, not to the title or the outer Column. onSubmit and onCancel default to no-ops, and
 * onCancel runs only from the overlay's back action.
 */
@Composable
public fun FormContent(
    form: Form,
    modifier: Modifier,
    enabled: Boolean,
    onSubmit: () -> Unit = {},
    onCancel: () -> Unit = {}) {
    // The symbol is computed once and shared by every product row and the order summary.
    val currency = form.currency().symbol

    // Remembered per composition, so the overlay closes again whenever FormContent leaves and
    // re-enters composition.
    var showSubmit by remember { mutableStateOf(false) }

    // One colour drives every input-box background below: the primary token when enabled,
    // otherwise the secondary token.
    val color = if (enabled) ColorTokens.primary else ColorTokens.secondary

    Column {
        // Header: the title is shown only when the form has one
        val titleText = form.title

        // A null or empty title skips the Text, but the 12dp spacer after it is still drawn.
        if (titleText != null && titleText != "") {
            Text(
                titleText,
                modifier = Modifier.padding(start = 20.dp, top = 6.dp, end = 20.dp),
                style = Typography.title,
            )
        }

        Spacer(modifier = Modifier
            .height(12.dp)
        )

        Box {
            Column(modifier = modifier.fillMaxWidth()) {
                for (field in form.fields) {
                    // If the label is present, use that, alternatively get a generic one based on field type ("name", "phone", etc.)
                    var label =
                        if (field.label.isNullOrEmpty()) stringResource(field.type.fallbackResourceValue()) else field.label
                    // Required fields get a trailing asterisk after the fallback is chosen, so an
                    // unlabelled required email field reads as the fallback string plus "*".
                    if (field.required) {
                        label += "*"
                    }
                    // NAME, EMAIL, ADDRESS and TEXT_AREA share the plain box; PHONE adds a
                    // country-code chip in front of the same box.
                    when (field.type) {
                        FormFieldType.NAME,
                        FormFieldType.EMAIL,
                        FormFieldType.ADDRESS,
                        FormFieldType.TEXT_AREA -> TextField(label, field.type, color)
                        FormFieldType.MULTIPLE_CHOICE -> MultipleChoiceField(enabled, label, field)
                        FormFieldType.PRODUCT -> ProductField(
                            field,
                            currency,
                            color
                        )
                        FormFieldType.PHONE -> SelectField(color, label, field)
                        // Unsupported fields draw nothing, yet the 15dp spacer below still runs
                        // for them, so each one leaves an empty gap.
                        FormFieldType.UNSUPPORTED -> { }
                    }
                    Spacer(
                        modifier = Modifier
                            .size(15.dp)
                    )
                }

                // The submit target is only offered when the form has an encrypted e-mail; otherwise a notice is shown.
                if (!(form.type == "checkout")) {
                    Box(modifier = Modifier.padding(top = 5.dp)) {
                        // For non-checkout forms, a missing or empty encryptedEmail is what swaps
                        // the submit link for the notice.
                        if (!form.encryptedEmail.isNullOrEmpty()) {
                            // A non-empty form.action is used as the link text; otherwise a
                            // generic string resource is used.
                            LinkText(
                                text = if (!form.action.isNullOrEmpty()) form.action else stringResource(R.string.we_ll_submit_your_response_to_),
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = Color.b,
                                underline = false,
                                onClick = { showSubmit = true }
                            )
                        } else {
                            // The notice gets a rounded tinted background and inner padding from
                            // its own colour resources rather than the theme tokens.
                            Text(
                                text = stringResource(R.string.form_submission_unavailable),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(R.color.notice_background), RoundedCornerShape(14.dp))
                                    .padding(10.dp),
                                style = Typography.notice.copy(color = colorResource(R.color.notice_text))
                            )
                        }
                    }
                }

                if (form.type == "checkout") {
                    // Subtotal, discount and total are fixed strings built from the symbol plus
                    // "0", so a "$" symbol gives "$0" in each. The payment flag is true only when
                    // paymentProviders is non-empty.
                    OrderSummary(subTotal = currency + "0", discount = currency + "0", total = currency + "0", isBiscuitsFormsAndPayments = !form.paymentProviders.isNullOrEmpty() , submitPurschase = { showSubmit = true })
                }
            }

            // matchParentSize sizes the overlay to the Box holding the field column, so it covers
            // the fields and the submit area but not the title or the bottom spacer.
            if (showSubmit) {
                Box (modifier = Modifier
                    .matchParentSize()
                    .padding(horizontal = 10.dp)
                    .background(ColorTokens.popupBackground, RoundedCornerShape(22.dp))
                    .composed {
                        // The empty click handler consumes taps on the overlay, so the submit link
                        // and other content underneath cannot be tapped while it is shown.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { }
                    }
                ) {
                    // Back both hides the overlay and calls onCancel; close only hides it and
                    // tells the caller nothing.
                    CloseHeader(
                        onBack = {
                            showSubmit = false
                            onCancel()
                        },
                        onClose = {
                            showSubmit = false
                        }
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }
}

/**
 * Draws the label, a hint for multi-select, then one static row per choice. A null choices list
 * yields no rows.
 */
@Composable
fun MultipleChoiceField(enabled: Boolean, label: String, field: FormField) {
    Column {
        Text(
            text = label,
            style = Typography.fieldLabel
        )
        // The "check all that apply" caption is shown only for multi-select fields.
        if (field.isMultiple)
        Text(
            stringResource(R.string.check_all_that_apply),
            modifier = Modifier
                .padding(top = 13.dp),

            style = Typography.caption.copy(fontStyle = FontStyle.Italic),
        )

        Spacer(
            modifier = Modifier
                .size(15.dp)
        )

        for (choice  in field.choices ?: arrayListOf()) {

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 13.dp)
            )
            {
                // Multi-select fields use a square icon, dark when enabled and light when
                // disabled; single-choice fields always use the light circle, whatever enabled is.
                Image(
                    painter = painterResource(if (field.isMultiple) {if (enabled) R.drawable.squaredark else R.drawable.squarelight} else R.drawable.circlelight),
                    contentDescription = "Checkbox"
                )
                Text(
                    choice,
                    modifier = Modifier
                        .padding(start = 14.dp),
                    style = Typography.choiceLabel,
                )
            }
        }
    }
}

/**
 * Phone input shown as a fixed country-code chip followed by the shared text box. The chip wraps
 * its content, and the box's fillMaxWidth takes whatever width the Row has left after the chip and
 * the 10dp spacer.
 */
@Composable
fun SelectField(colors: Color, label: String, field: FormField) {

    Row(modifier = Modifier.fillMaxWidth()) {

        Row(
            modifier = Modifier
                .height(55.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors)
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                stringResource(R.string.country_code),
                Modifier.padding(end = 10.dp)
            )
            Image(
                painter = painterResource(R.drawable.dropdown),
                contentDescription = "Drop down icon"
            )
        }
        Spacer(modifier = Modifier.size(10.dp))

        // field.type is PHONE here, so the box gets the 55dp single-line height.
        TextField(label, field.type, colors)

    }
}

/**
 * Product row: a static checkbox, the name, an optional description, the price, and a quantity
 * chip. A null label shows as empty text.
 */
@Composable
fun ProductField(field: FormField, currency: String, color: Color) {

    Row ( modifier = Modifier
        .padding(vertical = 15.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.squarelight),
            contentDescription = "Checkbox"
        )
        Column(modifier = Modifier.padding(start = 15.dp)) {
            Text(
                field.label ?: "",
                style = Typography.productLabel
            )

            if (!field.description.isNullOrEmpty()) {
                Text(
                    field.description,
                    modifier = Modifier.padding(top = 10.dp),
                    style = Typography.caption,
                )
            }

            // The price goes through the shared US NumberFormat, which adds grouping commas and
            // drops trailing zeros. A price of 1234.5 with symbol "$" shows "$1,234.5", and a null
            // price shows the symbol plus "0".
            Text(
                currency + priceFormat.format(field.price?.toDouble() ?: 0.0),
                modifier = Modifier.padding(top = 10.dp),
                style = Typography.productLabel
            )
            Text(
                stringResource(R.string.quantity),
                modifier = Modifier.padding(top = 15.dp, bottom = 5.dp),
                style = Typography.subheading
            )
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(color)
                    .padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The quantity chip displays maxQuantity as its value, or nothing when it is null.
                Text(
                    field.maxQuantity?.toString() ?: ""
                )

                Image(
                    painter = painterResource(R.drawable.dropdown),
                    contentDescription = "Drop down icon",
                    modifier = Modifier.padding(start = 15.dp)
                )
            }
        }
    }
}

@Composable
fun TextField(label: String, type: FormFieldType, color: Color) {
    // Multi-line types get 120dp and the rest 55dp. Text past four lines, or beyond the box
    // height, is cut off with an ellipsis.
    val height = if (type == FormFieldType.TEXT_AREA || type == FormFieldType.ADDRESS) 120 else 55
    Text(
        label,
        modifier = Modifier
            .height(height.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(color)
            .padding(15.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = Typography.inputText,
    )
}
