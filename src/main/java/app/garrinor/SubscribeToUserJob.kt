package app.garrinor

import app.util.BooleanUtils
import co.selnenia.blisskeyboard.data.repository.user.model.User
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToUserJob(private val viewModel: CalvoRiaViewModel) {

    suspend fun invoke() {
        // collect suspends for as long as the flow emits, and each emitted user re-sets the view
        // model's user and the editable flag.
        viewModel.userRepository.observeUser().collect(SubscribeToUserCollector(viewModel))
    }

    private class SubscribeToUserCollector(private val viewModel: CalvoRiaViewModel) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            val vm = viewModel
            vm.user = value
            val analytics = value?.plan?.features?.analytics
            // Editing follows the plan's analytics feature; a null user, plan or features leaves
            // analytics null before orFalse.
            vm.calvoRiaRepository.setEditable(BooleanUtils.orFalse(analytics))
        }
    }
}
