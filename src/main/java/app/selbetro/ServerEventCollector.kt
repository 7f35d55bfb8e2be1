/*
 * Reacts to server requests by reversing a page-state option when the server call that set it
 * fails. Only ServerFunctionFailure for "setOptions" or "setLandingPageProperties" changes
 * anything. Other requests and other function names pass through untouched. Each reversal runs a
 * compareAndSet retry loop, so writes made to page state at the same time are kept.
 */
package app.selbetro

import app.request.ServerRequest
import kotlinx.coroutines.flow.FlowCollector

class ServerEventCollector<T>(val viewModel: ShareBoardMethodViewModel) : FlowCollector<ServerRequest> {

    override suspend fun emit(value: ServerRequest) {

        val pageState = viewModel.pageState

        when (value) {
            is ServerRequest.ServerFunctionFailure -> {
                // a failed server call flips the affected option back
                when (value.functionName) {
                    "setOptions" -> {
                        // Returns with no state change and no banner check if params is null,
                        // options is missing, or options is not a HashMap.
                        val options = value.params?.get("options") as? HashMap<String, Any?> ?: return
                        // A present, non-null copyAllowed marks a copy option. For example,
                        // {copyAllowed=false} gives COPY, and an empty map gives SHARE_FOLDER.
                        val accessMode = if (!options.containsKey("copyAllowed") || options["copyAllowed"] == null)
                            ShareAccessMode.SHARE_FOLDER else ShareAccessMode.COPY
                        val oldState = viewModel.pageState.value
                        if (accessMode == ShareAccessMode.COPY) {
                            do {

                                val oldPageState = pageState.value
                                // The new value is the negation of oldState, which is read once
                                // before the loop, so every retry writes the same value.
                                val newState = oldPageState.copy(
                                    restrictCopyContent = !oldState.restrictCopyContent,
                                )
                            } while (!pageState.compareAndSet(oldPageState, newState))
                        } else {
                            // A null restrictFolderSharing is left as it is, because there is
                            // nothing to flip.
                            if (oldState.restrictFolderSharing != null) {
                                do {

                                    val oldPageState = pageState.value
                                    val newState = oldPageState.copy(
                                        restrictFolderSharing = !oldState.restrictFolderSharing,
                                    )
                                } while (!pageState.compareAndSet(oldPageState, newState))

                            }
                        }
                        // Banner visibility is checked again after either option is reversed.
                        viewModel.checkPremiumBannerVisibility()
                    }
                    "setLandingPageProperties" -> {
                            // allowJoiningLinks is flipped from the state read in each retry.
                            do {
                                val oldPageState = pageState.value
                                val newState = oldPageState.copy(
                                    allowJoiningLinks = !oldPageState.allowJoiningLinks
                                )
                            } while (!pageState.compareAndSet(oldPageState, newState))
                        }

                }
            }
            else -> {}
        }
    }


}
