/*
 * Subscribes to five view-model repository flows at once and hands each combined set of latest
 * values to branoZoCombiner.
 */
package app.boards.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class BranoZoDataSubscriber(
    private val viewModel: MainViewModel,
    private val holder: kotlin.jvm.internal.K_2,
) {
    suspend fun run(): Unit {
        val configFlow = viewModel.clientConfigurationRepository.configurationFlow()
        val userFlow = viewModel.userRepository.userFlow()
        val adjustFlow = viewModel.configRepository.settingsFlow()
        val deepLinkFlow = viewModel.deepLinkRepository.deepLinkFlow()
        val featureFlow = viewModel.featureFlagRepository.featureFlagsFlow()
        // combine waits until every source has emitted once; collect keeps run suspended until all
        // flows finish or the coroutine is cancelled.
        combine(configFlow, userFlow, adjustFlow, deepLinkFlow, featureFlow, branoZoCombiner(viewModel = viewModel, holder = holder)).collect()
    }
}
