/*
 * Handles a one-argument event for one of two targets picked by kind: kind 0 takes a String and
 * posts a FILE_CORRUPTED failure to the media editor view model, and any other kind reacts to auth
 * events on a profiling fragment by showing progress or by routing once the marketing form closes.
 */
package app.folder.actions

import app.auth.AuthEvent
import app.hilt.base.ProfilingFragment
import app.sheet.findAppHost
import app.sheet.findOverlayHost
import app.sheet.findRootRouter
import app.timing.show
import ui.account.AccountRouter

class ShareEventHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // postValue may be called from any thread; the string is only type-checked.
                it as String
                (target as MediaEditorViewModel).events.postValue(
                    PdfPickResult.Failed(PdfLoadError.FILE_CORRUPTED)
                )
            }
            else -> {
                val event = it as AuthEvent?
                val fragment = target as ProfilingFragment
                // Null and any other event type are ignored.
                when (event) {
                    is AuthEvent.ShowLoading -> {
                        fragment.binding?.progress?.show()
                    }
                    is AuthEvent.WebMarketingFormClose -> {
                        // Only a null arguments bundle gives true; a bundle without the key gives
                        // false.
                        val afterSignUp = fragment.arguments?.getBoolean(
                            "afterSignUp"
                        ) ?: true
                        if (afterSignUp) {
                            val showOnboardingVideo = event.hasOnboardingVideo
                            // If this yields null, as when no overlay host is found, the parent
                            // fragment or else the activity is told as an AccountRouter; if
                            // neither is one, nothing happens.
                            fragment.findOverlayHost()?.updateFolder(
                                /* folderShortcut = */ fragment.arguments?.getString(
                                    "shareFolderShortcut"
                                ),
                                /* message = */ fragment.arguments?.getString(
                                    "showToastMessage"
                                ),
                                /* shouldShowUnshare = */ true,
                                /* showOnboardingVideo = */ showOnboardingVideo
                            ) ?: (
                                    fragment.parentFragment as? AccountRouter
                                        ?: fragment.requireActivity() as? AccountRouter
                                    )
                                ?.onValueChanged(null)
                        } else {
                            fragment.findRootRouter()?.onRetry()
                            fragment.findAppHost()?.onValueChanged(null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
