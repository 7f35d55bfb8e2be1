/*
 * Firestore-mapped settings whose nullable fields stay null when the stored document omits them.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import com.google.firebase.firestore.PropertyName

data class BranoZo(
    @get:PropertyName("isActive")
    val isActive: Boolean? = null,
    val storeTrialInitiationActive: Boolean? = null,
    val storeTrialCampaignId: String? = null,
)
