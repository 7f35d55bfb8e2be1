/*
 * Passes the user's email as the custom signal named email to a Remote Config signals builder.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.CustomSignals

class EmailSignalSetter(val email: String) : Function1<CustomSignals.Builder, Unit> {
    override fun invoke(builder: CustomSignals.Builder) {
        builder.put("email", email)
    }
}
