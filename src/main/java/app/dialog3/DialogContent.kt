/*
 * Builds the body of the role dialog as a column: a header image with a centred icon and a close
 * button at the top start, a congratulations title, a message giving the member count, and an OKAY
 * button. The message is a string resource formatted with memberCount. Its span styles live in
 * remembered state handed to a LaunchedEffect, so the text can first render without styles and
 * then recompose when the list changes. The close icon and the OKAY button both report through
 * onClose.
 */
package app.dialog3

import co.selnenia.blisskeyboard.R

import actions.DialogAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.OnboardingClickLambda
import image.IconComposable
import material.TextComposable
import text.StyledText
import unnamed.Typography

class DialogContent(
    private val memberCount: Int,
    private val onClose: (DialogAction) -> Unit,
) {

    @Composable
    fun Content() {
        Box(contentAlignment = Alignment.Center) {
            Column {

                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The inner Box stacks the full-width header background with the icon, which
                    // is aligned to its bottom centre.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        IconComposable(
                            icon = painterResource(id = R.drawable.bg_blue_top),
                            contentDescription = "Header bg",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                        IconComposable(
                            icon = painterResource(id = R.drawable.space_ic),
                            contentDescription = "Header icon",
                            modifier = Modifier
                                .size(45.dp)
                                .align(Alignment.BottomCenter),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // The close icon belongs to the outer Box and is aligned to its top start,
                    // over the header, and its click modifier is built by OnboardingClickLambda
                    // from onClose.
                    IconComposable(
                        icon = painterResource(id = R.drawable.close_button),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(48.dp)
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .align(Alignment.TopStart)
                            .composed(factory = OnboardingClickLambda(onClose, 1))
                    )
                }
                TextComposable(
                    stringResource(R.string.congratulations),
                    Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    style = Typography.titleStyle
                )

                // memberCount is passed as the format argument, so with a count of 5 the
                // resource's placeholder is filled with 5.
                val memberFormat = stringResource(R.string.starter_board_become_member, memberCount)
                // Span styles for the member text, filled in by the effect below
                val spanStyles = remember { mutableStateOf<List<Any>>(emptyList()) }
                // Keyed on both the text and the count, so a new effect block is made when either
                // changes, and it always writes to the same spanStyles state.
                val spanEffect = remember(memberFormat, memberCount) {
                    MemberCountSpansLambda(memberFormat, memberCount, spanStyles, null)
                }
                // The effect restarts when either memberCount or the formatted text changes.
                LaunchedEffect(memberFormat, memberCount, block = spanEffect)
                // spanStyles.value is read here, so this text recomposes whenever the effect
                // replaces the list.
                TextComposable(
                    StyledText(memberFormat, spanStyles.value),
                    Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
                    lineHeight = 20.sp,
                    style = Typography.bodyStyle,
                )

                // Remembered per onClose, so the clickable keeps the same handler across
                // recompositions unless the callback changes.
                val okayClick = remember(onClose) { OkayClickLambda(onClose) }
                // The label is upper-cased here whatever case the resource uses, and it is aligned
                // to the end of the column.
                TextComposable(
                    stringResource(R.string.okay).uppercase(),
                    Modifier
                        .padding(start = 20.dp, top = 25.dp, end = 28.dp, bottom = 20.dp)
                        .align(Alignment.End)
                        .clickable(onClick = okayClick),
                    style = Typography.buttonStyle,
                )

            }
        }
    }
}
