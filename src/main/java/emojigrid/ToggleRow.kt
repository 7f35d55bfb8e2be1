package emojigrid

import actions.GridAction
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A row of the three messaging-app items; each item is enabled by its flag and reports its
 * GridAction to click.
 */
@Composable
fun ToggleRow(showFirst: Boolean, showSecond: Boolean, showThird: Boolean, click: (GridAction) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxWidth(),
        userScrollEnabled = false,
        content = ToggleGridContent(showFirst, click, showSecond, showThird),
    )
}

/**
 * One grid item: icon over a one-line label. A disabled item is dimmed and takes no clicks. Called
 * from the lowered grid items with their composer.
 */
fun LabelButton(
    enabled: Boolean,
    @StringRes text: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composableLambda(composer, 1_460_215_332, true) @Composable {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .alpha(if (enabled) 1f else 0.4f)
                .clickable(enabled = enabled, onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
            Text(
                text = stringResource(text),
                modifier = Modifier.padding(top = 6.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }.invoke(composer, changed)
}
