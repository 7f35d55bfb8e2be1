/*
 * Renders one row of a folder-content picker in Compose, choosing by the item's content type
 * between an image, text, a link field styled from its link type or text, a video thumbnail, a
 * form, a PDF card or a profile card. InsertContentItem builds the row frame, a translucent
 * overlay and a corner mark from the SelectionState, and routes taps on the row or its content to
 * onSelect. Image and video content go through InsertContentImageItem. That function either shows
 * a cropped thumbnail with a play icon, or loads the full bitmap through Coil and shows a spinner
 * until it arrives. Video rows first ask the MediaRepository for VideoInfo and draw nothing until
 * that lookup succeeds.
 */
package dorvotro

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actionbutton.ButtonLabel
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.operations.LoadingState
import co.selnenia.blisskeyboard.data.models.operations.VideoInfo
import coil.compose.AsyncImage
import coil.imageLoader
import common.FormTextField
import app.compose2.ButtonStyle
import app.compose2.DocumentCard
import components.FormContent
import app.compose2.ProfileCard
import links.matchesHost
import app.media.MediaRepository
import app.content.adapter.SelectionState
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Draws a tappable rounded image for a link. For video it is a cropped 1.9:1 thumbnail on black
 * with a centred play icon. Otherwise the whole bitmap is loaded through Coil's image loader and
 * shown at full width, with a grey spinner box until it is ready. Every tap area calls
 * onButtonClick and shows no ripple.
 */
@Composable
internal fun InsertContentImageItem(
    imageLink: String,
    isVideo: Boolean,
    onButtonClick: () -> Unit,
) {
    // These are plain Modifier and Alignment values used to start modifier chains and place
    // children; they hold no state.
    val sections = Modifier
    val coca = Modifier
    val sofia = Alignment.TopStart
    val ccv = Alignment.Center

    // Video thumbnails keep a fixed shape. After the 10dp inset on each side, the 1.9 aspect ratio
    // makes a 380dp-wide box 200dp tall, and Crop fills that box by cutting off whatever
    // overflows.
    if (isVideo) {

        Box(
            modifier =
                sections.padding(
                    start = 10.dp,
                    end = 10.dp,
                    ).padding(
                    top = 10.dp,
                    bottom = 10.dp,
                    ).aspectRatio(1.9f)
                    .background(Color.Black, RoundedCornerShape(40.dp)),
            contentAlignment = sofia
        ) {
            // AsyncImage loads the thumbnail itself. The clip uses the same 40dp corners as the
            // black background, which keeps the cropped picture inside the rounded frame.
            AsyncImage(imageLink, contentDescription =  "Image",
                modifier = sections.clip(RoundedCornerShape(40.dp)).composed {
                    // composed lets the modifier call remember, so each image keeps its own
                    // MutableInteractionSource across recompositions; indication = null turns off
                    // the ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onButtonClick() }
                    )
                }, contentScale = ContentScale.Crop)
                // The play icon is declared after the thumbnail, so it is drawn on top.
                // fillMaxSize(0.25f) sizes it to a quarter of the box in each dimension, and it is
                // centred. It has its own clickable, so tapping the icon triggers the same
                // onButtonClick as tapping the thumbnail.
                Image(painter = painterResource(R.drawable.play_icon),
                    contentDescription =  "Video",
                    modifier = coca.fillMaxSize(0.25f).align(ccv).composed {
                        val interactionSource = remember { MutableInteractionSource() }
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onButtonClick() }
                        )
                    })
            }

        } else {
            //load image
            val saferScrolling = LocalContext.current

            // Holds the decoded bitmap, and null means nothing has loaded yet. The remember has no
            // key, so when imageLink changes the previous bitmap stays on screen until the new
            // load writes over it.
            val rememberButtonContentDescription =
                remember {
                    mutableStateOf<Bitmap?>(null)
            }

            val brochure =
                rememberButtonContentDescription.value

            val isAllowedToScrollWebView =
                remember(imageLink) {
                    // The request is remembered so the LaunchedEffect below sees the same key on
                    // every recomposition and restarts the load only for a new link.
                    coil.request.ImageRequest.Builder(saferScrolling)
                    .data(imageLink)
                    .target(
                        onSuccess = { result ->
                            val bitmap = (result as BitmapDrawable).bitmap
                            rememberButtonContentDescription.value =
                                bitmap
                        }
                    )
                    .build()
            }
            // Runs the request on Coil's image loader inside the effect's coroutine. The bitmap is
            // stored both from the success target and from the returned result's drawable. When
            // the result has no drawable, the state stays null and the spinner keeps showing.
            LaunchedEffect(isAllowedToScrollWebView) {
                val createShapeFromPath = saferScrolling.imageLoader.execute(isAllowedToScrollWebView).drawable
                if (createShapeFromPath != null) {
                    val bitmap = (createShapeFromPath as BitmapDrawable).bitmap
                    rememberButtonContentDescription.value =
                        bitmap
                }
            }

            // Switches between the image and the spinner only on whether the bitmap state is set.
            // There is no separate error state, so a load that never yields a drawable leaves the
            // spinner in place.
            if (brochure != null) {

                val imageBitmap = brochure.asImageBitmap()
                val currentFirstTipShown =
                    remember(imageBitmap) {
                    BitmapPainter(imageBitmap)
                }

                // FillWidth scales the picture to the width it is drawn in and keeps its aspect
                // ratio, so a 2:1 bitmap shown 380dp wide takes 190dp of height. Unlike the video
                // branch, there is no fixed aspect box.
                Image(painter = currentFirstTipShown,
                    contentDescription =  "Image Selection",
                    modifier =
                        sections
                            .padding(start = 10.dp, end = 10.dp)
                            .padding(top = 10.dp, bottom = 10.dp)
                            .clip(
                            RoundedCornerShape(40.dp)
                    ).composed {
                        val interactionSource = remember { MutableInteractionSource() }
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onButtonClick() }
                        )
                    }, alignment = ccv, contentScale =  ContentScale.FillWidth)
            } else {
                //spinner
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 200.dp)
                            .background(Color.Gray, RoundedCornerShape(40.dp)),
                    contentAlignment = sofia
                ) {
                    // The spinner sits centred in a full-width grey box at least 200dp tall, so
                    // the row keeps a visible size while loading. Its colour comes from a resource
                    // id given as a raw number.
                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .align(ccv),
                        color = colorResource(2131100509),
                    )
                }
            }
        }
    }

    /**
     * Builds one selectable row for a FolderItem. keyItemState only drives the visuals (the
     * overlay and the corner mark); the actual selection change happens outside, through onSelect.
     * When onSelect is null, taps do nothing.
     */
    @Composable
    internal fun InsertContentItem(
        item: FolderItem,
        keyItemState: SelectionState,
        mediaRepository: MediaRepository,
        onSelect: ((item: FolderItem) -> Unit)?
    ) {



        // The first colour is the overlay drawn over selected content, and the second is the row
        // background.
        val stepIndicatorBackground = colorResource(R.color.selectedBorderTransp70)
        val checkBackground = colorResource(R.color.inlineTextFieldBackground)

        val sections = Modifier
        val plea = Alignment.TopStart
        // Outer frame: full width, with a 10dp inset at the sides and 5dp at the top, painted with
        // the 40dp rounded background. The tap handler is added on top of this chain in queries.
        val energyIots = sections.fillMaxWidth().padding(start = 10.dp, top = 5.dp, end = 10.dp)
            .background(checkBackground, RoundedCornerShape(40.dp))
        // Row-wide tap target with no ripple. Content with its own click handler calls the same
        // onSelect, so a tap on that content selects the item just like a tap elsewhere on the
        // row.
        val queries = energyIots.composed {
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSelect?.invoke(item) }
            )
        }
        // Inner content box, at least 55dp tall, so a branch that draws nothing (for example a
        // video still loading) still takes up room. drawWithContent draws the children first and
        // then the rectangle. The selected tint therefore covers the content rather than sitting
        // under it, and it fills the whole inner box bounds.
        val specialCharConfirmation = sections.fillMaxWidth().heightIn(min = 55.dp)
            .drawWithContent {
                drawContent()
                if (keyItemState == SelectionState.SELECTED) {
                    drawRect(color = stepIndicatorBackground)
                }
            }
        val contentTypesElement = item.type

        // The content box and the selection mark are both children of the outer Box. The mark is
        // declared last, so it is drawn on top at the top-end corner.
        Box(queries, contentAlignment = plea) {

            Box(specialCharConfirmation, contentAlignment = plea) {

                // Each content type draws its own content. A type whose payload is null renders
                // nothing, and any type without a branch falls to the empty else.
                when (contentTypesElement) {

                    (ContentType.IMAGE) -> {
                        // IMAGE rows use the non-video path, which loads the full bitmap and shows
                        // a spinner until it arrives.
                        if (item.image != null) {
                            InsertContentImageItem(
                                item.image,
                                false,
                                onButtonClick = { onSelect?.invoke(item) },
                            )
                        }
                    }

                    (ContentType.TEXT) -> {
                        // TEXT rows show the text in the large title style. With no text, they
                        // fall back to the title in the medium style, or to an empty string when
                        // the title is null too.
                        if (item.text != null) {
                            Box(
                                modifier = Modifier.wrapContentHeight().padding(
                                    start = 10.dp, end = 10.dp
                                ).padding(vertical = 12.dp).defaultMinSize(minHeight = 44.dp)
                            ) {
                                Text(
                                    text = item.text ?: "",
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    style = Typography.titleLargeStyle
                                )
                            }
                        } else {
                            Box(
                                modifier = Modifier.wrapContentHeight().padding(
                                    start = 10.dp, end = 10.dp
                                ).padding(vertical = 12.dp).defaultMinSize(minHeight = 44.dp)
                            ) {
                                Text(
                                    text = item.title ?: "",
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    textAlign = TextAlign.Start,
                                    style = Typography.titleMediumStyle
                                )
                            }
                        }
                    }

                    (ContentType.LINK) -> {
                        // The link button's colour and icon come from a ButtonLabel. An explicit
                        // linkType wins: it is matched against each ButtonStyle's value, and an
                        // unknown value gets black with icon 0. Without a linkType the text is
                        // inspected instead, and with neither the same black-and-0 fallback is
                        // used.
                        val Xoom =
                            if (item.linkType != null) {
                                // match link type to image
                                val buttonStyleType = ButtonStyle.entries.firstOrNull { it.value == item.linkType }
                                when (buttonStyleType) {
                                    ButtonStyle.ZOOM -> {
                                        ButtonLabel(ColorTokens.XoomColor, R.drawable.xoom_logo_coloured)
                                    }

                                    ButtonStyle.WHATSAPP -> {
                                        ButtonLabel(ColorTokens.WhatsAppColor, R.drawable.whatsapp_color)
                                    }

                                    ButtonStyle.TELEGRAM -> {
                                        ButtonLabel(ColorTokens.TelegramColor, R.drawable.telegram_colored)
                                    }

                                    ButtonStyle.MESSENGER -> {
                                        ButtonLabel(ColorTokens.MessengerColor, R.drawable.messenger_colored)
                                    }

                                    ButtonStyle.CALENDLY -> {
                                        ButtonLabel(ColorTokens.CalendlyColor, R.drawable.calendly_colored)
                                    }

                                    ButtonStyle.PAYPAL -> {
                                        ButtonLabel(ColorTokens.PaypalColor, R.drawable.paypal_colored)
                                    }

                                    ButtonStyle.VENMO -> {
                                        ButtonLabel(ColorTokens.VenmoColor, R.drawable.venmo_coloured)
                                    }

                                    ButtonStyle.CASHAPP -> {
                                        ButtonLabel(ColorTokens.CashAppColor, R.drawable.cash_app_colored)
                                    }

                                    ButtonStyle.SMS -> {
                                        ButtonLabel(ColorTokens.SmsColor, R.drawable.sms_colored)
                                    }

                                    ButtonStyle.PHONE -> {
                                        ButtonLabel(ColorTokens.PhoneColor, R.drawable.phone_colored)
                                    }

                                    ButtonStyle.EMAIL -> {
                                        ButtonLabel(ColorTokens.EmailColor, R.drawable.outlook_mail_logo)
                                    }

                                    ButtonStyle.WEBSITE -> {
                                        ButtonLabel(ColorTokens.WebsiteColor, 2131231316)
                                    }

                                    ButtonStyle.CUSTOM -> {
                                        ButtonLabel(ColorTokens.CustomColor, 2131231323)
                                    }

                                    else -> {
                                        ButtonLabel(Color.Black, 0)
                                    }
                                }
                            } else if (item.text != null) {
                                // The checks run top to bottom and the first match wins, so order
                                // matters when a text could match several. Hosts are tested
                                // through matchesHost, while sms:, tel: and mailto: are
                                // case-sensitive prefix checks. For example, "tel:12345" gets the
                                // phone label only if none of the host checks matched it first. No
                                // text rule leads to WEBSITE or CUSTOM, so those styles come only
                                // from linkType.
                                when {

                                    item.text.matchesHost("zoom") -> {
                                        ButtonLabel(ColorTokens.XoomColor, R.drawable.xoom_logo_coloured)
                                    }

                                    item.text.matchesHost("calendly") -> {
                                        ButtonLabel(ColorTokens.CalendlyColor, R.drawable.calendly_colored)
                                    }

                                    item.text.matchesHost("wa.me") -> {
                                        ButtonLabel(ColorTokens.WhatsAppColor, R.drawable.whatsapp_color)
                                    }

                                    item.text.matchesHost("t.me") -> {
                                        ButtonLabel(ColorTokens.TelegramColor, R.drawable.telegram_colored)
                                    }

                                    item.text.matchesHost("m.me") -> {
                                        ButtonLabel(ColorTokens.MessengerColor, R.drawable.messenger_colored)
                                    }

                                    item.text.matchesHost("paypal") -> {
                                        ButtonLabel(ColorTokens.PaypalColor, R.drawable.paypal_colored)
                                    }

                                    item.text.matchesHost("venmo.com") -> {
                                        ButtonLabel(ColorTokens.VenmoColor, R.drawable.venmo_coloured)
                                    }

                                    item.text.matchesHost("cash.app") -> {
                                        ButtonLabel(ColorTokens.CashAppColor, R.drawable.cash_app_colored)
                                    }

                                    item.text.startsWith("sms:") -> {
                                        ButtonLabel(ColorTokens.SmsColor, R.drawable.sms_colored)
                                    }

                                    item.text.startsWith("tel:") -> {
                                        ButtonLabel(ColorTokens.PhoneColor, R.drawable.phone_colored)
                                    }

                                    item.text.startsWith("mailto:") -> {
                                        ButtonLabel(ColorTokens.EmailColor, R.drawable.outlook_mail_logo)
                                    }

                                    else -> {
                                        ButtonLabel(Color.Black, 0)
                                    }
                                }
                            } else {
                                ButtonLabel(Color.Black, 0)
                            }

                        // The link is shown through FormTextField. The placeholder is the title,
                        // or the button_text string when the title is null, and the label supplies
                        // colour and icon. Any value change only calls onSelect with the item; the
                        // typed value is ignored, so the field works as a selection trigger.
                        FormTextField(
                            placeholder = item.title ?: stringResource(R.string.button_text),
                            keyModifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 12.dp)
                                .wrapContentHeight().defaultMinSize(
                                minHeight = 54.dp
                            ),
                            colorState = Xoom.color,
                            textStyle = Typography.bodyStyle,
                            iconResource = Xoom.iconRes,
                            paddingValues = PaddingValues(horizontal = 15.dp, vertical = 8.dp),
                            onValueChange = { onSelect?.invoke(item) }
                        )
                    }

                    (ContentType.VIDEO) -> {
                        // Holds the video lookup result; it is null until the first lookup
                        // returns.
                        val rememberCompatibleListShape = remember {
                            mutableStateOf<LoadingState<VideoInfo>?>(null)
                        }
                        // The item key runs the lookup again only when this branch gets another
                        // item.
                        LaunchedEffect(item) {
                            // The remember above has no key, so when the item changes, the state
                            // still holds the previous item's result until this call returns.
                            rememberCompatibleListShape.value = mediaRepository.getVideoInfo(item)
                        }

                        val state = rememberCompatibleListShape.value
                        // Only a Success draws anything: its thumbnailUrl goes to the video path
                        // with a play icon. Any other LoadingState, or null, leaves the branch
                        // empty, and no spinner is shown.
                        if (state is LoadingState.Success) {
                            InsertContentImageItem(
                                state.data.thumbnailUrl,
                                true,
                                onButtonClick = { onSelect?.invoke(item) },
                            )
                        }
                    }

                    (ContentType.VIDEO_UPLOAD) -> {
                        // Uploaded videos carry their own thumbnail, so no repository lookup
                        // happens. A null thumbnail is passed on as an empty string.
                        InsertContentImageItem(
                            item.itemThumbnail ?: "",
                            true,
                            onButtonClick = { onSelect?.invoke(item) },
                        )
                    }

                    (ContentType.FORM) -> {
                        if (item.form != null) {
                            // The form is rendered enabled but with no privacy or submit
                            // callbacks, so nothing in this row reacts to a submission.
                            FormContent(
                                form = item.form,
                                modifier =
                                    Modifier
                                        .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
                                keyEnabled = true,
                                onPrivacy = null,
                                onFormSubmitted = null
                            )
                        }
                    }

                    (ContentType.PDF) -> {
                        // PDF rows need a thumbnail, and without one nothing is drawn. The card's
                        // own click selects the item, and a null title shows as an empty name.
                        if (item.itemThumbnail != null) {
                            DocumentCard(
                                modifier = Modifier.padding(vertical = 12.dp),
                                name = item.title ?: "",
                                image = item.itemThumbnail,
                                onClick = { onSelect?.invoke(item) },
                            )
                        }
                    }

                    (ContentType.PROFILE) -> {
                        if (item.profile != null) {
                            // The profile card's edit action is wired to onSelect, so it selects
                            // the item instead of opening an editor.
                            ProfileCard(
                                modifier =
                                    Modifier
                                        .padding(
                                            start = 10.dp,
                                            end = 10.dp,
                                            top = 20.dp,
                                            bottom = 20.dp
                                        ),
                                item.profile,
                                onEditClick = { onSelect?.invoke(item) }
                            )
                        }
                    }

                    else -> {}
                }
            }

            // Selection mark: one of two drawables chosen from keyItemState, 25dp in size, placed
            // at the top-end corner with a 20dp top and 15dp end inset. It has no click handler of
            // its own, so a tap on it reaches the row's clickable.
            Image(
                painter = if (keyItemState == SelectionState.SELECTED) {
                    painterResource(R.drawable.selected_border)
                } else {
                    painterResource(R.drawable.unselected_border)
                }, contentDescription =  "Select",
                modifier =
                    sections
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 15.dp, bottom = 20.dp)
                        .size(25.dp)
            )
        }
    }
