/*
 * Shows the content packs screen as a Compose view inside a fragment and logs a screen view. The
 * fragment resolves an AlroLinViewModel scoped to itself, creates it in onCreate, asks it to fetch
 * each time a view is built, and hosts the composition under MaterialTheme. The pack sheet reports
 * its outcome through ShowResultHandler, which shows an error snackbar on false and hides the
 * keyboard on true.
 */
package app.drarador

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import analytics2.AnalyticsHelper
import app.boards.ui2.BoardView
import app.alrolin.AlroLinViewModel
import app.alrolin.renderPackSheet
import app.timing.logEvent
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.platform.ViewCompositionStrategy

class DraraDorFragment : BoardComposables<BoardView>() {
    /**
     * Resolved once, on first access, and shared by the store, extras and factory producers below,
     * so all three come from the same owner.
     */
    private val `viewModelLooks$delegate` = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
    private val DraraDorViewModel by createViewModelLazy(
        AlroLinViewModel::class,
        { `viewModelLooks$delegate`.value.viewModelStore },
        {
            // If the owner does not supply default creation extras, CreationExtras.Empty is used.
            val viewModelStoreOwner = `viewModelLooks$delegate`.value as? HasDefaultViewModelProviderFactory
            val creationExtras = viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            creationExtras
        },
        {
            val viewModelStoreOwner = `viewModelLooks$delegate`.value as? HasDefaultViewModelProviderFactory
            // Without an owner-supplied factory, this fragment's own default factory is used.
            val factory = viewModelStoreOwner?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
            factory
        }
    )

    @Composable
    fun Screen() {
        renderPackSheet(
            ShowResultHandler(
                this
            ),
            NavigateUpAction(this) as () -> Unit
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // makes sure the view model is created before the screen view is logged
        DraraDorViewModel
        logEvent("app_content_packs_screen_view", AnalyticsHelper, false)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Runs on every view creation, so coming back to the fragment from the back stack fetches
        // again.
        DraraDorViewModel.fetchDraraDor()
        val requireContext = requireContext()
        val composeView = ComposeView(requireContext)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)

        composeView.setContent {
            MaterialTheme(
                content = ContentComposableLambda(this) as @Composable () -> Unit
            )
        }
        return composeView
    }
}
