/*
 * The chosen component is read from the intent first, and a missing one ends the call before the
 * handler is looked up. The NudgeHandler then comes from a Hilt entry point and receives the
 * component and an optional saved key id inside a coroutine.
 */
package co.selnenia.blisskeyboard.features.followups.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch
import unnamed.NudgeHandler

/**
 * Receives the chooser's broadcast after the user picks a share target and
 * passes the picked component to the [NudgeHandler].
 */
internal class ShareNudgeTargetChosenReceiver : BroadcastReceiver() {

    /**
     * This receiver is not injected by Hilt, so it fetches the singleton NudgeHandler from the
     * application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ShareNudgeEntryPoint {
        fun nudgeHandler(): NudgeHandler
    }

    override fun onReceive(context: Context, intent: Intent) {
        // API 34 and later use the typed getter. Older versions read a raw Parcelable and cast it.
        // A null or non-ComponentName value returns early.
        val chosen = (if (Build.VERSION.SDK_INT >= 34) {
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        }) ?: return

        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ShareNudgeEntryPoint::class.java
        )
        val handler = entryPoint.nudgeHandler()
        // This is null when the broadcast carries no such extra, and it is passed on unchanged.
        val savedKeyId = intent.getStringExtra("share_nudge_key_id")

        // onReceive returns without waiting for this coroutine to finish.
        handler.scope.launch(handler.dispatcher) {
            handler.handleTargetChosen(chosen, savedKeyId)
        }
    }
}
