/*
 * Two top-of-screen pieces. One is a white surface whose shadow follows a list's scroll position.
 * The other is a fixed-height bar holding a back icon. They share no state, and the header reads
 * only the list state it is given.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import extensions.noRippleClickable

/**
 * A sticky list header that lifts (shows a shadow) once the list is scrolled away from its top.
 */
@Composable
fun ScrollAwareHeader(listState: LazyListState, content: @Composable () -> Unit) {
    val scrolled by remember(listState) {
        // derivedStateOf recomposes readers only when the true/false result flips, not on every
        // scrolled pixel. It is keyed on listState, so a new list state rebuilds it. Item 0
        // scrolled by 1px already counts as scrolled.
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        elevation = if (scrolled) 4.dp else 0.dp,
    ) {
        content()
    }
}

/** The screen's top bar: a back arrow that calls [onBackClick]. */
@Composable
fun HeaderBar(onBackClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
        // Padding comes before size and the click modifier. So only the 24dp icon itself takes
        // taps, not the 16dp inset to its left.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .size(24.dp)
                .noRippleClickable(onBackClick)
        )
    }
}
