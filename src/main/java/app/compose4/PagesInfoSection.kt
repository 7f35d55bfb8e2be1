/*
 * Lays out a full-width rounded card as one column: a heading, a row with a drawn dot and bullet
 * text, a description, then a pill-shaped text button. The dot comes from a CanvasPainter that is
 * remembered, so the same instance is reused on every recomposition. Only the button text reacts
 * to taps, through onClick; the rest of the card ignores them.
 */
package app.compose4

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Pages info card: a heading, a bulleted line, a description
 * and a call-to-action button.
 */
@Composable
fun PagesInfoSection(
    onClick: () -> Unit
) {
    // remember makes recompositions reuse one CanvasPainter as the Canvas onDraw instead of
    // creating a new one each time.
    val canvasPainter = remember { CanvasPainter() }

    // Modifier order matters here: the first padding acts as a margin outside the background, and
    // the second 25 dp padding insets the content. For example, in a 360 dp wide parent the card
    // is 320 dp wide and its content is 270 dp.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 11.dp, end = 20.dp, bottom = 6.dp)
            .fillMaxWidth()
            .background(ColorTokens.cardBackground, RoundedCornerShape(20.dp))
            .padding(25.dp)
    ) {
        // Heading
        Text(text = stringResource(2131952351), style = Typography.headings.section)

        // Bulleted line
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp).align(Alignment.Start)
        ) {
            // The 8 dp square canvas receives a circle from CanvasPainter; drawCircle with its
            // default radius and centre draws a 4 dp radius dot, centred vertically against the
            // bullet text.
            Canvas(
                modifier = Modifier.size(8.dp).align(Alignment.CenterVertically),
                onDraw = canvasPainter
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = stringResource(2131952349),
                style = Typography.bulletText
            )
        }
        // Puts 15 dp of space between the bullet row and the description.
        Spacer(modifier = Modifier.height(15.dp))

        // Description
        Text(
            text = stringResource(2131952348),
            style = Typography.description
        )

        // Call-to-action button
        Spacer(modifier = Modifier.height(20.dp))
        // background comes before height, so the fill covers the full 49 dp. With padding of 11
        // and 13.5 dp, 24.5 dp is left for the text. No width is set, so the pill wraps the text
        // plus 40 dp and sits at the column's start edge. clickable comes after padding, so it
        // only covers the area inside the padding.
        Text(
            text = stringResource(2131952350),
            style = Typography.buttons.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .background(ColorTokens.buttonBackground, RoundedCornerShape(18.dp))
                .height(49.dp)
                .padding(start = 20.dp, top = 11.dp, end = 20.dp, bottom = 13.5.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() }
                    )
                }
        )
    }
}
