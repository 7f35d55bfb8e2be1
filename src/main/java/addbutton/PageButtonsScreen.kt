/*
 * A Compose screen for picking a page button, laid out as a three-column grid under a black title
 * bar. The bar's shadow alpha is derived from the grid's list state. The whole screen sits inside
 * a modal bottom sheet that starts hidden and holds a share sheet built from PageMenu.Menu2, with
 * the sheet state and coroutine scope handed to LaunchAction as its callback. Tapping a grid
 * button passes its ButtonStyle to onButtonClicked. The close icon calls onDismiss directly, while
 * the system back key goes through LaunchCoroutineAction with the same scope. Three title/list
 * pairs define the button groups, which the header items and the grid builder read.
 */
package addbutton

import co.selnenia.blisskeyboard.R

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actionbutton.ActionButtonItemUiModel
import app.actionbutton.ButtonLabel
import app.compose2.ButtonStyle
import app.deletedialog.ConfirmAction
import app.deletedialog.showShareSheet
import app.pages.PageMenu
import app.pages.PagesViewModel
import app.ui.buttons.IconLabelCard
import app.ui.loadinginput.*
import analytics2.AnalyticsHelper
import util.coloredShadow
import app.timing.logEvent
import unnamed.ColorTokens.PayPal as payPalButtonColor
import unnamed.ColorTokens.Venmo as venmoButtonColor
import unnamed.ColorTokens.CashApp as cashAppButtonColor
import unnamed.Typography.pageTitle as pageTitleStyle
import unnamed.AppTextStyle.captionStyle

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PageButtonsScreen(
    onButtonClicked: (ButtonStyle) -> Unit,
    onDismiss: () -> Unit,
) {
    // viewModel() returns the PagesViewModel scoped to the nearest ViewModelStoreOwner, so the
    // same instance survives recomposition.
    val viewModel: PagesViewModel = viewModel()

    // The scope is tied to this composition, and coroutines launched in it are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    // The sheet starts hidden and accepts every change through AlwaysTrue. skipHalfExpanded makes
    // a show go straight to fully expanded.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = AlwaysTrue,
            skipHalfExpanded = true,
        )

    // Keyed on Unit, so the view event is logged once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        logEvent("app_page_buttons_menu_view", AnalyticsHelper, false)
    }

    // Drag gestures are off, so the sheet moves only through calls on sheetState, which
    // LaunchAction receives. The scrim is black at 178/255 alpha, about 70% opacity.
    ModalBottomSheetLayout(
        sheetContent = {
            showShareSheet(
                title = R.string.page_buttons_sheet_title,
                subTitle = R.string.page_button_subtitle,
                buttons = PageMenu.Menu2,
                callback =
                LaunchAction(
                    sheetState,
                    scope,
                ),
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape =
        RoundedCornerShape(
            topStart = 24.dp,
            topEnd = 24.dp,
        ),
        scrimColor = Color(0, 0, 0, 178),
    ) {
        val listState = rememberLazyGridState()
        // remember keeps a single derived state across recompositions, and derivedStateOf
        // recomputes the header data only when the state it reads changes.
        val headerState = remember { derivedStateOf(HeaderDataProvider(listState) as () -> HeaderData) }

        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // copy(alpha = …) replaces the alpha of 0x16000000, so the shadow strength comes from
            // the derived header state rather than a fixed value.
            Box(
                modifier =
                Modifier.coloredShadow(
                    color = Color(0x16000000).copy(alpha = headerState.value.headerShadowAlpha),
                    blurRadius = 7.dp,
                ),
            ) {
                Box(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.Black, RectangleShape)
                        .padding(vertical = 10.dp),
                ) {
                    // The close icon dismisses immediately, unlike back, which goes through
                    // LaunchCoroutineAction.
                    Image(
                        modifier =
                        Modifier
                            .padding(horizontal = 20.dp)
                            .clickable {
                                onDismiss()
                            },
                        painter =
                        painterResource(
                            id = R.drawable.ic_menu_close,
                        ),
                        contentDescription = "Close",
                    )
                    // The title is centred across the full bar on its own, while the icon stays at
                    // the Box's default start alignment.
                    Text(
                        modifier =
                        Modifier
                            .padding(start = 5.dp)
                            .align(Alignment.Center),
                        text = stringResource(id = R.string.page_buttons_title),
                        style = pageTitleStyle,
                    )
                }
            }

            // Three fixed columns with 10 dp gaps both ways. PageGridBuilder receives
            // onButtonClicked and supplies the grid content.
            LazyVerticalGrid(
                modifier = Modifier.padding(horizontal = 20.dp),
                state = listState,
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content =
                PageGridBuilder(
                    content = onButtonClicked
                )
            )
        }
    }

    // Because it is always enabled, back presses are consumed here for as long as this screen is
    // composed.
    BackHandler(
        enabled = true,
        onBack = LaunchCoroutineAction(scope, onDismiss) as () -> Unit,
    )
}

/**
 * Each group pairs a title string resource (first) with its ordered buttons (second). The header
 * items read first.
 */
internal val firstButtonGroup =
    Pair(
        first = R.string.page_buttons_group_1_title,
        second =
        listOf(
            linkButton,
            zoomButton,
            calendlyButton,
        ),
    )

internal val secondButtonGroup =
    Pair(
        first = R.string.page_buttons_group_2_title,
        second =
        listOf(
            whatsappButton,
            messengerButton,
            telegramButton,
            phoneButton,
            smsButton,
            emailButton,
        ),
    )

/**
 * Built inline: each entry ties a ButtonStyle to its title string, colour token and icon.
 */
internal val paymentAppButtons =
    Pair(
        first = R.string.page_buttons_group_3_title,
        second =
        listOf(
            ActionButtonItemUiModel(
                buttonStyle = ButtonStyle.PAYPAL,
                titleRes = R.string.share_paypal,
                actionButtonAttributes =
                ButtonLabel(
                    color = payPalButtonColor,
                    iconRes = R.drawable.ic_paypal,
                ),
            ),
            ActionButtonItemUiModel(
                buttonStyle = ButtonStyle.VENMO,
                titleRes = R.string.share_venmo,
                actionButtonAttributes =
                ButtonLabel(
                    color = venmoButtonColor,
                    iconRes = R.drawable.ic_venmo,
                ),
            ),
            ActionButtonItemUiModel(
                buttonStyle = ButtonStyle.CASHAPP,
                titleRes = R.string.share_cashapp,
                actionButtonAttributes =
                ButtonLabel(
                    color = cashAppButtonColor,
                    iconRes = R.drawable.ic_cash_app,
                ),
            ),
        ),
    )

/**
 * Renders one grid card for an item and wires its tap through ConfirmAction toward
 * onButtonClicked.
 */
@Composable
internal fun PageButton(
    item: ActionButtonItemUiModel,
    onButtonClicked: (ButtonStyle) -> Unit
) {
    val label = stringResource(item.titleRes)
    val attributes = item.actionButtonAttributes

    // Keyed on item and callback, so the click action is rebuilt only when one of them changes and
    // keeps one instance otherwise.
    val onClick =
        remember(item, onButtonClicked) {
            ConfirmAction(onButtonClicked, item, 1) as () -> Unit
        }

    IconLabelCard(label, attributes.iconRes, attributes.color, onClick)
}

/**
 * Group heading whose 20 dp top padding separates it from the previous group's cards.
 */
@Composable
internal fun SectionTitle(@StringRes titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(top = 20.dp),
        style = captionStyle,
    )
}
