package startup.initializers

import android.content.Context
import app.config2.FirebaseOptionsHolder
import app.state.FlagStateHolder
import com.google.firebase.FirebaseApp
import javax.inject.Inject

/**
 * Injected with a Context and FirebaseOptionsHolder; starts the default Firebase app if nothing
 * has started it yet, then lowers its flag.
 */
class FirebaseStartupInitializer @Inject constructor(
    private val context: Context,
    private val firebaseInitializerProvider: FirebaseOptionsHolder
) : FlagStateHolder() {

    override suspend fun initialize() {
        val options = firebaseInitializerProvider.options
        if (FirebaseApp.getApps(context).isEmpty() && options != null) {
            FirebaseApp.initializeApp(context, options)
        }
        resetFlag()
    }
}
