package startup.initializers

import android.content.Context
import app.config2.FirebaseOptionsHolder
import app.state.FlagStateHolder
import javax.inject.Inject

/**
 * Injected with a Context and FirebaseOptionsHolder; its behaviour comes from FlagStateHolder.
 */
class FirebaseStartupInitializer @Inject constructor(
    private val context: Context,
    private val firebaseInitializerProvider: FirebaseOptionsHolder
) : FlagStateHolder() {

}
