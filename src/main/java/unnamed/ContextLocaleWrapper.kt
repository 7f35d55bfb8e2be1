package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives a context whose resources use the current default locale (SupportChatActivity.attachBaseContext). */
object ContextLocaleWrapper {
    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return context.createConfigurationContext(configuration)
    }
}
