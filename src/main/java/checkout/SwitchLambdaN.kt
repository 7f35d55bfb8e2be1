/*
 * Kind 0 returns payment settings copied with target as currencyType; any other kind writes the
 * string argument into the searchText of a SharedMembersFragment's view model state.
 */
package checkout

import app.sharing2.SharedMembersFragment
import app.ui.state.Currency
import app.ui.state.PaymentSettingsPresentationModel
import kotlinx.coroutines.flow.update

class SwitchLambdaN(private val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as Currency).let {
            val settings = p1 as PaymentSettingsPresentationModel
            settings.copy(currencyType = it)
        }
        else -> (target as SharedMembersFragment).let { f ->
            val s = p1 as String
            val viewModel = f.getViewModel()
            // update applies the copy atomically on the state flow, retrying if another writer
            // changes the state meanwhile.
            viewModel.uiState.update {
                state -> state.copy(searchText = s)
            }
        }
    }
}
