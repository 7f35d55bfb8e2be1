/*
 * Holds a ready-made dropdown row lambda and two row-content objects that each show the
 * placeholder string; the lambda draws its row through the preview object.
 */
package app.dropdown

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DropdownComposables {

  /**
   * with() brings the object into scope so its RowScope extension Content can run on the row that
   * calls the lambda.
   */
  val DropdownMenuItemLambda: @Composable RowScope.() -> Unit = {
    with(DropdownTextItemPreview) { Content() }
  }

  object DropdownTextItem {
    @Composable
    fun RowScope.Content() {
      Text( text = stringResource(R.string.placeholder))
    }
  }

  object DropdownTextItemPreview {
    @Composable
    fun RowScope.Content() {
      Text( text = stringResource(R.string.placeholder))
    }
  }

}
