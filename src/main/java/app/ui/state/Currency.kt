/*
 * Defines a closed set of currencies, each a Parcelize singleton carrying a three-letter code and
 * a display symbol. Every object overrides equals to compare by type rather than identity, so any
 * instance of that object type counts as equal. hashCode returns a fixed constant per type, so
 * equal values always hash alike. toString returns the code.
 */
package app.ui.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Currency(
    val code: String,
    val symbol: String
) : Parcelable {

    @Parcelize
    object UsdCurrency : Currency(code = "USD", symbol = "$"), Parcelable {
        /**
         * This matches any UsdCurrency instance, not only this reference; every object below
         * repeats the same pattern.
         */
        override fun equals(other: Any?): Boolean = this === other || other is UsdCurrency

        /**
         * This is a constant for the type, so all instances that compare equal report the same
         * hash.
         */
        override fun hashCode(): Int = 726075982

        /**
         * toString gives the code, not the symbol.
         */
        override fun toString(): String = "USD"
    }

    @Parcelize
    object EurCurrency : Currency(code = "EUR", symbol = "€"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is EurCurrency

        override fun hashCode(): Int = 726060682

        override fun toString(): String = "EUR"
    }

    /**
     * The symbol here is just the code, as it is for CHF, MXN, AUD, ARS and MYR. Only USD, EUR and
     * GBP have a distinct symbol.
     */
    @Parcelize
    object CadCurrency : Currency(code = "CAD", symbol = "CAD"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is CadCurrency

        override fun hashCode(): Int = 726058126

        override fun toString(): String = "CAD"
    }

    @Parcelize
    object ChfCurrency : Currency(code = "CHF", symbol = "CHF"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is ChfCurrency

        override fun hashCode(): Int = 726058345

        override fun toString(): String = "CHF"
    }

    @Parcelize
    object MxnCurrency : Currency(code = "MXN", symbol = "MXN"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is MxnCurrency

        override fun hashCode(): Int = 726068459

        override fun toString(): String = "MXN"
    }

    @Parcelize
    object GbpCurrency : Currency(code = "GBP", symbol = "£"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is GbpCurrency

        override fun hashCode(): Int = 726062013

        override fun toString(): String = "GBP"
    }

    @Parcelize
    object AudCurrency : Currency(code = "AUD", symbol = "AUD"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is AudCurrency

        override fun hashCode(): Int = 726056824

        override fun toString(): String = "AUD"
    }

    @Parcelize
    object ArsCurrency : Currency(code = "ARS", symbol = "ARS"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is ArsCurrency

        override fun hashCode(): Int = 726056746

        override fun toString(): String = "ARS"
    }

    @Parcelize
    object MyrCurrency : Currency(code = "MYR", symbol = "MYR"), Parcelable {
        override fun equals(other: Any?): Boolean = this === other || other is MyrCurrency

        override fun hashCode(): Int = 726068494

        override fun toString(): String = "MYR"
    }
}
