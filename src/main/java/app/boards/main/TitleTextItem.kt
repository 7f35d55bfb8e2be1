/*
 * Shows the localized example pages title as a lazy list item, styled as a section title.
 */
package app.boards.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.selnenia.blisskeyboard.R
import unnamed.AppTypography

/**
 * The explicit 20 sp font size overrides any size in the section title style, and the 23 dp start
 * padding indents the text.
 */
val TitleTextItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reverse_trial_rt013_example_pages_title),
        style = AppTypography.sectionTitle,
        fontSize = 20.sp,
        modifier = Modifier.padding(start = 23.dp)
    )
}
