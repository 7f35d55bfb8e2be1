/*
 * Wraps each received user in Result.success and forwards it downstream, never emitting a failure.
 */
package app.data.user

import co.selnenia.blisskeyboard.data.repository.user.model.User
import kotlinx.coroutines.flow.FlowCollector

class UserFlowCollector(
    val collector: FlowCollector<Result<User>>
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(Result.success(value))
    }

}
