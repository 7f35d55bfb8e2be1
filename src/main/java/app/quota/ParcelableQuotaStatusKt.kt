/*
 * Gives the parcelable kinds the same checks that QuotaStatus has, and converts a QuotaStatus into
 * its parcelable kind. The JvmName sets the Java class name that holds these top-level members.
 */
@file:JvmName("ParcelableQuotaStatusKt")

package app.quota

public val ParcelableQuotaStatus.isAllowed: Boolean
    get() = this is ParcelableQuotaStatus.ParcelableAllowed

public val ParcelableQuotaStatus.isPremium: Boolean
    get() = this is ParcelableQuotaStatus.ParcelablePremium

/**
 * Each kind maps to its counterpart except Error, which becomes ParcelableNotAllowed. Its message
 * is dropped, so an error cannot be told apart from NotAllowed after a round trip.
 */
public fun QuotaStatus.toParcelable(): ParcelableQuotaStatus {
    return when (this) {
        is QuotaStatus.Allowed -> ParcelableQuotaStatus.ParcelableAllowed
        is QuotaStatus.Premium -> ParcelableQuotaStatus.ParcelablePremium
        is QuotaStatus.NotAllowed -> ParcelableQuotaStatus.ParcelableNotAllowed
        is QuotaStatus.Limited -> ParcelableQuotaStatus.ParcelableLimited(availableCount)
        is QuotaStatus.Error -> ParcelableQuotaStatus.ParcelableNotAllowed
    }
}

/** A limited status with nothing left, as QuotaStatus.isLimitReached for the parcelable kinds. */
public val ParcelableQuotaStatus.isLimitReached: Boolean
    get() = this is ParcelableQuotaStatus.ParcelableLimited && availableCount <= 0
