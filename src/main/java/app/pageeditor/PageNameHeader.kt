package app.pageeditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.testing.taggedForTests
import app.theme.PageNameHintStyle
import app.theme.PageNameLabelStyle
import app.theme.PageNameTextStyle

/**
 * Displays a label and a row with the current page name and an edit icon.
 * An empty page name with [showEditIcon] set shows a hint text instead.
 * Tapping the row invokes onPageNameClick.
 */
object PageNameHeader {
    @Composable
    fun showPageNameHeader(
        modifier: Modifier,
        pageName: String,
        showEditIcon: Boolean,
        onPageNameClick: () -> Unit,
    ) {
        Column(
            modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(2131952667),
                style = PageNameLabelStyle,
            )
            Row(
                Modifier
                    .composed {
                        clickable {
                            onPageNameClick.invoke()
                        }
                    }.taggedForTests(
                        "page_name",
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The hint appears only when the name is empty and showEditIcon is set. An empty
                // name with showEditIcon unset falls through to the else branch.
                if (pageName.isEmpty() && showEditIcon) {
                    Text(
                        text = stringResource(2131952666),
                        modifier = Modifier.padding(vertical = 4.dp),
                        style = PageNameHintStyle,
                    )
                } else {
                    // An empty name reaches here only with showEditIcon unset. It then shows a
                    // fallback resource string instead of blank text. The icon is drawn in this
                    // branch only when showEditIcon is set.
                    Text(
                        text = pageName.ifEmpty { stringResource(2131952681) },
                        style = PageNameTextStyle,
                    )
                    if (showEditIcon) {
                        Image(
                            painter = painterResource(2131231502),
                            contentDescription = "edit icon",
                            modifier = Modifier.padding(start = 4.dp),
                        )
                    }
                }
            }
        }
    }
}
