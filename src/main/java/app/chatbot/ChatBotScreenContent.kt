/*
 * Draws the chatbot welcome area: a 50dp box holding a fully transparent single-line text field,
 * then a row with a round avatar and a column of two localized texts. The caller's FocusRequester
 * is attached to both the hidden field and the header text, so focus requests from outside land in
 * this area. The field's value is always the empty string, so every keystroke goes only to its
 * change callback and nothing typed ever shows.
 */
package app.chatbot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.selnenia.blisskeyboard.R
import app.ui.uploadvideo.ConstantResultFunction
import unnamed.Typography.bodyLargeStyle
import unnamed.Typography.headlineStyle
import unnamed.Typography.labelSmallStyle

@Composable
fun ChatBotScreenContent(focusRequester: FocusRequester) {
    Box(
        modifier = Modifier.height(50.dp),
    ) {
        // remember keeps one callback instance across recompositions; the cast gives it the
        // (String) -> Unit type that onValueChange expects.
        val btnCallback = remember { ConstantResultFunction(1) as (String) -> Unit }
        // invisible text field that takes the focus
        BasicTextField(
            value = "",
            onValueChange = btnCallback,
            modifier = Modifier.focusRequester(focusRequester).alpha(0f),
            textStyle = headlineStyle,
            singleLine = true,
        )
    }

    // The row spans the full width and centres the avatar and the text column vertically;
    // RoundedCornerShape(50) means 50 percent corners, which clips the 41dp square avatar to a
    // circle.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Display avatar
        Image(
            painter = painterResource(R.drawable.bliss_keyboard_chat_avatar),
            contentDescription = "Avatar",
            modifier = Modifier
                .padding(start = 10.dp)
                .size(41.dp)
                .clip(RoundedCornerShape(50)),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp),
        ) {
            // The header shares the same FocusRequester as the hidden field above.
            Text(
                text = stringResource(R.string.bliss_keyboard_chat_welcome_header),
                modifier = Modifier.focusRequester(focusRequester),
                style = bodyLargeStyle,
            )

            // The tip line below the header uses the smaller label style.
            Text(
                text = stringResource(R.string.bliss_keyboard_chat_welcome_tip),
                modifier = Modifier,
                style = labelSmallStyle,
            )
        }
    }
}
