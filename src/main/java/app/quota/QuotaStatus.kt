/*
 * Quota states as a closed set, each with a fixed code: Allowed 0, Limited 1, Premium 2,
 * NotAllowed 3 and Error 4. Only Limited and Error carry data.
 */
package app.quota

public sealed interface QuotaStatus {
    /** Fixed number identifying the kind of status. */
    public val code: Int

    public data object Allowed : QuotaStatus {
        override val code: Int
            get() = 0
    }

    public data object Premium : QuotaStatus {
        override val code: Int = 2
    }

    public data object NotAllowed : QuotaStatus {
        override val code: Int = 3
    }

    /**
     * availableCount is not range-checked, and isLimitReached treats zero or below as used up.
     */
    public data class Limited(
        public val availableCount: Int
    ) : QuotaStatus {
        override val code: Int
            get() = 1
    }

    public data class Error(
        public val message: String?
    ) : QuotaStatus {
        override val code: Int = 4
    }
}
