/*
 * Parcelable counterpart of QuotaStatus, so a status can be put in a Bundle or Intent. The
 * Parcelize plugin generates the parceling code for each kind.
 */
package app.quota

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed interface ParcelableQuotaStatus : Parcelable {

    @Parcelize
    public data object ParcelableAllowed : ParcelableQuotaStatus {
        override fun toString(): String {
            return "Allowed"
        }
    }

    @Parcelize
    public data object ParcelablePremium : ParcelableQuotaStatus {
        override fun toString(): String {
            return "Premium"
        }
    }

    @Parcelize
    public data object ParcelableNotAllowed : ParcelableQuotaStatus {
        override fun toString(): String {
            return "NotAllowed"
        }
    }

    /**
     * This is the only kind that carries data, and availableCount is written to the parcel and
     * read back with no range check.
     */
    @Parcelize
    public data class ParcelableLimited(val availableCount: Int) : ParcelableQuotaStatus {
        override fun toString(): String {
            return "Limited(availableCount=$availableCount)"
        }
    }
}
