/*
 * Full-screen dialog shown when the paywall fails to load. It logs an analytics event each time
 * its view is built and then draws a Compose layout. The back icon and cancelling the dialog both
 * send the "ON_CLOSED_CLICKED_RESULT" fragment result. The reload label sends
 * "ON_RELOAD_CLICKED_RESULT" only while the network reports a connection. Each result carries an
 * empty Bundle, so the listener learns only which key fired.
 */
package app.hilt2

import co.selnenia.blisskeyboard.R

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import analytics2.AnalyticsHelper
import app.analytics2.SubscriptionPaywallEvent
import billing.AnalyticsController
import app.network.NetworkCallbacks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.Typography

/**
 * Full screen dialog shown when the paywall could not be loaded.
 */
@AndroidEntryPoint
class PaywallErrorDialog : HiltBaseFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the style is in place before the dialog window is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen) //Applies black background
    }


    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, for example with the system back key, reports the same key as the back icon,
        // so the listener handles both exits alike.
        setFragmentResult("ON_CLOSED_CLICKED_RESULT", Bundle.EMPTY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // fails fast when the controller has not been injected
        analyticsController
        // Runs on every view creation, so a rebuilt view, such as after a configuration change,
        // logs the event again.
        AnalyticsHelper.logAnalyticsEvent(SubscriptionPaywallEvent("app_paywall_error"), false)


        return requireContext().composableContent {
            Content()
        }
    }


    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var connectionManager: NetworkCallbacks


    @Composable
    fun Content() {

        ConstraintLayout(modifier = Modifier
            .background(
                color = colorResource(
                    id = R.color.modal_bg_dizaina
                )
            )
            .padding(start = 15.dp, end = 15.dp, top = 20.dp, bottom = 50.dp)
        ) {

            // The guideline sits at 28% of the padded layout height, and the cancel icon hangs
            // just below it.
            val topGuideline = createGuidelineFromTop(0.28f)

            val (backButton, closeButton, text, reload) = createRefs()


            //region back button

            Image(
                modifier = Modifier.clickable {
                    // A click does not cancel the dialog, so onCancel does not run. The result
                    // must be sent here before the explicit dismiss.
                    setFragmentResult("ON_CLOSED_CLICKED_RESULT", Bundle.EMPTY)
                    dismiss()
                }.constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                painter = painterResource(R.drawable.ic_dizaina_back),
                contentDescription = "Back button"
            )

            //endregion


            //region close button

            Image(
                modifier = Modifier.constrainAs(closeButton) {
                    // Linking both the start and end edges centres the icon horizontally under the
                    // guideline.
                    top.linkTo(topGuideline)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                painter = painterResource(R.drawable.ic_dialog_cancel),
                contentDescription = null
            )

            //endregion


            //region text

            Text(
                modifier = Modifier.constrainAs(text) {
                    // The text starts 35dp below the icon and is inset 52dp from each side, inside
                    // the layout's own 15dp padding.
                    top.linkTo(closeButton.bottom, 35.dp)
                    start.linkTo(parent.start, 52.dp)
                    end.linkTo(parent.end, 52.dp)
                },
                text = getString(R.string.subscription_modal_error),
                style = Typography.labelMediumStyle
            )

            //endregion


            //region reload button

            Text(
                modifier = Modifier.constrainAs(reload) {
                    // The label is pinned to the bottom, so it sits just above the 50dp bottom
                    // padding.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.clickable {
                    // While offline the tap does nothing: no result is sent and the dialog stays
                    // open.
                    if (connectionManager.isConnected) {
                        setFragmentResult("ON_RELOAD_CLICKED_RESULT", Bundle.EMPTY)

                        dismiss()
                    }
                },
                text = getString(R.string.general_reload),
                style = Typography.bodyLargeStyle
            )

            //endregion
        }
    }

}

/** A view showing the given composable content. */
private fun android.content.Context.composableContent(content: @Composable () -> Unit): View =
    ComposeView(this).apply { setContent(content) }
