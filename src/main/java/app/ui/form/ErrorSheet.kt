/*
 * A centred notice sheet in a padded column: a close icon at the top end, then the title, the
 * description and one text button. The results of both callbacks are dropped, so only their side
 * effects matter.
 */
package app.ui.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.AppTextStyles

/**
 * Notice sheet: a close icon that calls [feedback], [title], [description] and a button labelled
 * [text] that calls [hasScheduledPosts].
 */
@Composable
fun ErrorSheet(title: String, description: String, text: String, hasScheduledPosts: () -> Any?, feedback: () -> Any?) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // align(End) puts the close icon at the end of the row even though the column centres its
        // children. Tapping the icon runs feedback.
        Image(
            painterResource(R.drawable.ic_close_icon), "Close",
            Modifier.align(Alignment.End).clickable { feedback() }
        )
        Text(title, style = AppTextStyles.headerTitle)
        Text(description, Modifier.padding(top = 8.dp), style = AppTextStyles.body)
        // The button runs hasScheduledPosts, not feedback.
        TextButton(onClick = { hasScheduledPosts() }) { Text(text) }
    }
}
