/*
 * Builds two Compose rows for the mail screens. showEmailCard shows a round avatar when the email
 * is non-empty, coloured from the address and holding its uppercased first letter, followed by a
 * disabled text field that acts as a button for onPostMessageClick. showBackBar draws a white bar
 * with a tinted close icon that calls onBackClick, followed by the title text. Each click handler
 * is attached through a composed modifier with a remembered interaction source and no indication,
 * so taps give no visual feedback.
 */
package app.mail.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sharing.Recipient as AvatarColor
import components.AutoSizeText
import app.ui.compose.OutlinedTextField as AppTextField
import unnamed.AppColors
import unnamed.AppTypography
import java.util.Locale

//User's Email
@Composable
fun showEmailCard(email: String, onPostMessageClick: () -> Unit) {
        // The avatar comes first and the field second, so the field's fillMaxWidth takes whatever
        // width the 42 dp avatar leaves.
        Row(
                modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // This guards email.first() below, which throws on an empty string; with no email,
            // only the field is drawn and it fills the row.
            if (email.isNotEmpty()) {
                // remember is keyed on email, so the colour is worked out again whenever email
                // changes.
                val avatarColor by remember(email) { mutableStateOf(AvatarColor.fromEmail(email)) }

                // Round avatar with the first letter of the e-mail, clickable without ripple
                Box(modifier = Modifier.composed {
                            // composed lets remember run inside the modifier, so each avatar keeps
                            // one interaction source across recompositions; the empty handler
                            // makes the circle take taps without acting on them.
                            clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                            ) { }
                        }
                        .size(42.dp)
                        .clip(CircleShape)
                        .background(Color(avatarColor.value)),
                        contentAlignment = Alignment.Center) {
                    AutoSizeText(
                            text = email.first().toString().uppercase(Locale.ROOT),
                            modifier = Modifier.padding(8.dp, 5.dp),
                            maxFontSize = 24.sp,
                            minFontSize = 10.sp,
                            color = colorResource(R.color.avatar_letter),
                            style = AppTypography.avatarLetter.copy(fontSize = 24.sp)
                    )
                }
            }

            // Local text state owned by this call; it starts empty and changes only through
            // onValueChange.
            var showTime by remember { mutableStateOf("") }

            // The field is passed enabled = false and given a clickable modifier, so the whole
            // pill serves as the way into posting a message; its 42 dp height matches the avatar
            // so both line up in the centred row.
            AppTextField(
                    text = showTime,
                    onValueChange = { showTime = it },
                    modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                            .background(AppColors.fieldBackground, RoundedCornerShape(30))
                            .height(42.dp)
                            .fillMaxWidth()
                            .composed {
                                // This comes last in the chain, after padding, so the clickable
                                // area is the pill itself and not the 8 dp margin to its left.
                                clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                ) { onPostMessageClick() }
                            },
                    enabled = false,
                    placeholder = { Text(text = stringResource(R.string.post_message_hint)) },
                    trailingIcon = { Icon(painter = painterResource(R.drawable.ic_send), contentDescription = null) },
                    singleLine = true,
                    textField = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = colorResource(R.color.cursor),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                    ),
                    paddingStart = 0.dp,
                    paddingTop = 10.dp,
                    paddingEnd = 0.dp,
                    paddingBottom = 10.dp
            )
        }
    }

/**
 * Top bar with a close action on the left and the mail title after it.
 */
@Composable
fun showBackBar(onBackClick: () -> Unit) {
    Row(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(all = 16.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {

        val icon = painterResource(R.drawable.ic_close)

        // The close icon is tinted to the toolbar content colour, and its clicks go straight to
        // onBackClick with no ripple.
        Image(
                painter = icon,
                contentDescription = "Close",
                modifier = Modifier.composed {
                    clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                    ) { onBackClick() }
                },
                colorFilter = ColorFilter.tint(AppColors.toolbarContent),
        )

        // The title uses the same colour as the icon, so the bar's content matches.
        Text(
                stringResource(R.string.mail_email),
                color = AppColors.toolbarContent,
                style = AppTypography.toolbarTitle,
        )

        // Fixed 24 dp gap after the title; it has no weight, so it does not push the title or
        // icon.
        Spacer(modifier = Modifier.size(24.dp))
    }
}
