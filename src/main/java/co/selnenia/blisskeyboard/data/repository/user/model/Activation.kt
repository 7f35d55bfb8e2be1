/*
 * Holds an activation record read from Firestore; activationPlan turns the raw plan string into an
 * ActivationPlan, with a null plan giving Free.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class Activation(
    val expires: Timestamp? = null,
    val plan: String? = null,
    @get:PropertyName("isBranoZo")
    val isBranoZo: Boolean? = false,
    val cancelled: Boolean? = false
) {
    val activationPlan: ActivationPlan
        get() = ActivationPlan.get(plan ?: "")
}
