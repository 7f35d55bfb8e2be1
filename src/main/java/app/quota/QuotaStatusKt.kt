@file:JvmName("QuotaStatusKt")

package app.quota

/** Remaining count; statuses allowed without limit report [Int.MAX_VALUE]. */
public val QuotaStatus.availableCountOf: Int
    get() = when {
        // Limited is checked first, so its own count wins over the Int.MAX_VALUE given to allowed
        // statuses.
        this is QuotaStatus.Limited -> availableCount
        isAllowed -> Int.MAX_VALUE
        else -> 0
    }

/**
 * Premium counts as not allowed here, so availableCountOf gives it 0.
 */
public val QuotaStatus.isAllowed: Boolean
    get() = when (this) {
        is QuotaStatus.Allowed -> true
        is QuotaStatus.Premium -> false
        is QuotaStatus.Limited -> true
        is QuotaStatus.NotAllowed -> false
        is QuotaStatus.Error -> false
    }

public val QuotaStatus.isPremium: Boolean
    get() = when (this) {
        is QuotaStatus.Premium -> true
        else -> false
    }

/** A limited status with nothing left, such as a used-up daily share count. */
public val QuotaStatus.isLimitReached: Boolean
    get() = this is QuotaStatus.Limited && availableCount <= 0
