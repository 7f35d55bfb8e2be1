package app.config2

import android.content.Context
import com.google.firebase.FirebaseOptions
import javax.inject.Inject

/** The Firebase project settings of this build, read from its resources (null when absent). */
class FirebaseOptionsHolder @Inject constructor(context: Context) {
    val options: FirebaseOptions? = FirebaseOptions.fromResource(context)
}
