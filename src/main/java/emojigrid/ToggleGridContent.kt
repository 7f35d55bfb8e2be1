/*
 * Fills a lazy grid with three items in a fixed order: the first, second and third toggle items.
 * Each item wraps its toggle item in a composable lambda that shares the same onClick and takes
 * its own show flag as the button's enabled state. Each lambda is converted to LazyGridItemScope
 * content through lazyContent before it is passed to item.
 */
package emojigrid

import actions.GridAction
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.form.ui.lazyContent

class ToggleGridContent(private val showFirstItem: Boolean, private val onClick: (GridAction) -> Unit, private val showSecondItem: Boolean, private val showThirdItem: Boolean) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        p1.run {
            // This item is added even when showFirstItem is false; the flag only disables the
            // button.
            item(
                content = composableLambdaInstance(
                    -223942511, true,
                    FirstToggleItem(
                        onClick = onClick,
                        enabled = showFirstItem
                    )
                ).let { lazyContent<@Composable LazyGridItemScope.() -> Unit>(it) }
            )

            item(content = composableLambdaInstance(
                    -1027817734, true,
                    SecondToggleItem(
                        onClick = onClick,
                        enabled = showSecondItem
                    )
                ).let { lazyContent<@Composable LazyGridItemScope.() -> Unit>(it) }
            )

            // The call order here fixes the grid positions: first, second, then third.
            item(content = composableLambdaInstance(
                    1082873625, true,
                    ThirdToggleItem(
                        onClick = onClick,
                        enabled = showThirdItem
                    )
                ).let { lazyContent<@Composable LazyGridItemScope.() -> Unit>(it) }
            )
        }
    }
}
