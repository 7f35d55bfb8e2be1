/*
 * Draws the members list's top bar as one row: an optional back icon, a title that takes the width
 * left over, and an optional Add label at the end. A null callback leaves its control out entirely
 * instead of showing it disabled.
 */
package app.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.AppTextStyles

/**
 * The members list's top bar: back (when [onBack] is given), the title [titleRes], and Add (when
 * [onAdd] is given), which opens the add-members screen.
 */
@Composable
fun CoEditorsTopBar(modifier: Modifier?, titleRes: Int, onAdd: (() -> Unit)?, onBack: (() -> Unit)?) {
    // A null modifier falls back to the plain Modifier; 16.dp of top padding comes before 15.dp on
    // each side.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(top = 16.dp).padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Back",
                modifier = Modifier.clickable { onBack() },
            )
        }
        // weight(1f) gives the title all the width the icons leave, so when only one of them is
        // shown the title is centred between them, not on the screen.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.primary,
        )
        if (onAdd != null) {
            Text(
                text = stringResource(R.string.add),
                modifier = Modifier.clickable { onAdd() },
                style = AppTextStyles.labelAccent,
            )
        }
    }
}
