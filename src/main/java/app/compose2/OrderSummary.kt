/*
 * Renders an order's price breakdown as three label-and-amount rows under a divider, followed by
 * either two action buttons or a help note. The amounts arrive as preformatted strings and are
 * shown exactly as given. The enabled flag alone decides which footer appears. Both buttons call
 * the same onButtonClick, so the caller cannot tell from the event which one was pressed.
 */
package app.compose2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.AppButton
import unnamed.ColorTokens

@Composable
fun OrderSummary(
    subtotal: String,
    shipping: String,
    total: String,
    enabled: Boolean,
    onButtonClick: () -> Unit
){
    Column {
        Divider(modifier = Modifier.padding(top = 20.dp, bottom = 20.dp))

        // SpaceBetween pushes the label to the left edge and the amount to the right edge of the
        // full-width row.
        Row(
            Modifier.fillMaxWidth().padding(top = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            Text(stringResource(id = R.string.content_subtotal_key), style = bodyMediumStyle)
            Text(subtotal, style = bodyMediumStyle)
        }

        Row(
            Modifier.fillMaxWidth().padding(top = 7.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            Text(stringResource(id = R.string.content_shipping_key), style = bodyMediumStyle)
            Text(shipping, style = bodyMediumStyle)
        }

        // The total row uses totalStyle rather than bodyMediumStyle, so it is styled apart from
        // the subtotal and shipping rows above it.
        Row(
            Modifier.fillMaxWidth().padding(top = 7.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            Text(stringResource(id = R.string.content_total_key), style = totalStyle)
            Text(total, style = totalStyle)
        }

        // When enabled is false, neither button is composed, so onButtonClick cannot fire from
        // this screen. The help note is shown in their place.
        if (enabled) {
            AppButton(
                text = stringResource(id = R.string.content_add_to_cart_button_key),
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                cornerRadius = 24.dp,
                backgroundColor = ColorTokens.primaryColor,
                textColor = ColorTokens.onPrimaryColor,
                textStyle = subtitleStyle,
                iconRes = R.drawable.ic_add_to_cart,
                isLoading = false,
                isOutlined = false,
                onClick = onButtonClick
            )
            // Unlike the first button, this one passes no icon and leaves isOutlined at its
            // default. It still invokes the same onButtonClick.
            AppButton(
                text = stringResource(id = R.string.content_secondary_button_key),
                modifier = Modifier.fillMaxWidth().padding(top = 15.dp),
                cornerRadius = 24.dp,
                backgroundColor = ColorTokens.secondaryColor,
                textColor = ColorTokens.onSecondaryColor,
                textStyle = buttonTextStyle,
                isLoading = false,
                onClick = onButtonClick
            )
        } else {
            // Padding is applied on both sides of the background. The outer 20 dp separates the
            // note from the rows above, and the inner 10 dp keeps the text off the edges of the
            // rounded fill.
            Text(
                stringResource(R.string.content_order_help_description),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .background(colorResource(R.color.order_help_background), RoundedCornerShape(14.dp))
                    .padding(10.dp),
                style = overlineStyle.copy(color = colorResource(R.color.order_help_text))
            )
        }
    }
}
