package app.garrinor

import kotlinx.coroutines.CoroutineScope
import co.selnenia.blisskeyboard.data.repository.user.model.User
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToUserJob(private val viewModel: CalvoRiaViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow emits, and each emitted user re-sets the view
        // model's user and the editable flag.
        viewModel.userRepository.userFlow.collect(SubscribeToUserCollector(viewModel))
    }

    private class SubscribeToUserCollector(private val viewModel: CalvoRiaViewModel) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            val vm = viewModel
            vm.user = value
            val analytics = value?.plan?.features?.analytics
            // Editing follows the plan's analytics feature; a null user, plan or features leaves
            // analytics null, which counts as false.
            vm.calvoRiaRepository.setEditable(analytics == true)
        }
    }
}
