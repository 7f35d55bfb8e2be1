/*
 * Shows one profile as a tappable column on a rounded surface. It draws a cropped photo and the
 * name, then the title and company lines, each only when it has text. Taps go to onItemClicked
 * without a ripple. The vertical gaps come from each child's top padding, not from the column's
 * arrangement.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.data.models.content.Profile
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale
import unnamed.ColorTokens
import unnamed.AppTypography.title as nameStyle
import unnamed.AppTypography.bodyMedium as titleStyle
import unnamed.AppTypography.labelMediumStyle

/**
 * Composable that displays an individual [Profile].
 *
 * @param item Profile to be displayed
 * @param onItemClicked: callback invoked when clicking on the own item
 */
@Composable
fun ProfileCard(
    modifier: Modifier,
    item: Profile,
    onItemClicked: () -> Unit
) {
    Column (
        modifier
            .fillMaxWidth()
            .background(ColorTokens.surface, RoundedCornerShape(10.dp))
            .padding(horizontal = 10.dp, vertical = 20.dp)
            // Click handling without ripple indication
            .composed {
                // A remembered interaction source with indication = null handles clicks without
                // any visual ripple. Wrapping it in composed allows remember to be called while
                // the modifier chain is being built.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onItemClicked() }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image has a fixed height of 250 dp and is cropped to fill it, so photos of any
        // aspect ratio end at the same height. The clip rounds its corners to match the card.
        AsyncImage(
            model = item.image,
            contentDescription = "Image",
            modifier = Modifier.height(250.dp).clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )

        Text(
            text = item.name,
            modifier = Modifier.padding(top = 20.dp),
            style = nameStyle
        )

        // A null title is treated the same as an empty one, so both skip the Text and its 8 dp
        // gap. For example, title = null becomes "" and nothing is drawn.
        val title = item.title ?: ""
        if (title.isNotEmpty()) {
            Text(
                text = item.title!!,
                modifier = Modifier.padding(top = 8.dp),
                style = titleStyle
            )
        }

        // Company follows the same rule as title: when it is null or empty, the card draws no line
        // and adds no 14 dp gap.
        val company = item.company ?: ""
        if (company.isNotEmpty()) {
            Text(
                text = item.company!!,
                modifier = Modifier.padding(top = 14.dp),
                style = labelMediumStyle
            )
        }
    }
}
