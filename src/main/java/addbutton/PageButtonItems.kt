/*
 * Reusable composable lambdas for lazy-grid items. Three section headers each show the title
 * string of one button group, and a spacer item adds a fixed 20 dp gap.
 */
package addbutton

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PageButtonItems {
    /**
     * Each header reads the string resource held in the first element of its group's pair.
     */
    val groupOneHeader: @Composable LazyGridItemScope.() -> Unit = { FirstGroupTitle.Content() }

    val groupTwoHeader: @Composable LazyGridItemScope.() -> Unit = { SecondGroupTitle.Content() }

    val groupThreeHeader: @Composable LazyGridItemScope.() -> Unit = { ThirdGroupTitle.Content() }

    /**
     * Each val is set once, so every read returns the same lambda instance.
     */
    val spacerItem: @Composable LazyGridItemScope.() -> Unit = { SpacerItem.Content() }

    private object FirstGroupTitle {
        @Composable
        fun Content() {
            SectionTitle(firstButtonGroup.first)
        }
    }

    private object SecondGroupTitle {
        @Composable
        fun Content() {
            SectionTitle(secondButtonGroup.first)
        }
    }

    private object ThirdGroupTitle {
        @Composable
        fun Content() {
            // The third header takes its title from paymentAppButtons.
            SectionTitle(paymentAppButtons.first)
        }
    }

    private object SpacerItem {
        @Composable
        fun Content() {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
