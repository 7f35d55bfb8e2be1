/*
 * Shared composable lambdas, two that render nothing and one lazy-list item body drawing an 80 dp
 * tall Spacer, held in an object so the same instances are reused.
 */
package dorvotro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DorvoTroLambdas {
    val skipContentLambda: @Composable () -> Unit = {}

    val emptyContentLambda: @Composable () -> Unit = {}

    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
