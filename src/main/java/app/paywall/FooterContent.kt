/*
 * Wraps caller-supplied column content in a full-width column padded 16dp at the start, 22dp at
 * the top and 10dp at the end, with no bottom padding.
 */
package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FooterContent(val content: @Composable ColumnScope.() -> Unit) {
	@Composable
	operator fun invoke() {
		Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 22.dp, end = 10.dp)) {
			content()
		}
	}
}
