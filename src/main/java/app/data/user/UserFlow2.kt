/*
 * Wraps the user source so that null users are dropped and each remaining user is delivered as a
 * successful Result.
 */
package app.data.user

import co.selnenia.blisskeyboard.data.repository.user.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

internal class UserFlow2(
    val source: UserFlow
) : Flow<Result<User>> {
    override suspend fun collect(collector: FlowCollector<Result<User>>) {
        // Errors thrown by source escape from collect; no Result.failure is produced here.
        source.filterNotNull().collect(
            UserFlowCollector(
                collector = collector
            )
        )
    }
}
