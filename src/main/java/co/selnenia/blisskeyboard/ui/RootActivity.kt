package co.selnenia.blisskeyboard.ui

import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity

import logging.Logger

class RootActivity : FragmentActivity() {

    private fun openDevToolsActivity() {
        Logger.log("RootActivity: openDevToolsActivity")
        val intent = Intent().apply {
            // The activity is named by a string, so renaming or moving that class fails only when
            // startActivity runs.
            component = ComponentName(
                packageName,
                "co.selnenia.blisskeyboard.features.dev.tools.ui.DevToolsActivity"
            )
        }
        startActivity(intent)
    }
}
