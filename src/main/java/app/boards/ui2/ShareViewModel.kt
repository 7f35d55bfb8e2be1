/*
 * ViewModel whose only content is the BoardUrlBuilder passed to its constructor.
 */
package app.boards.ui2

import androidx.lifecycle.ViewModel
import app.video.BoardUrlBuilder

class ShareViewModel(val shareUtils: BoardUrlBuilder) : ViewModel()
