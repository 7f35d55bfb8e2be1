/*
 * Defines the form field kinds. Each kind has a string used for parsing, a separate analytics
 * string, and a fallback label resource. fromStringValue turns a raw field string into a constant,
 * and UNSUPPORTED absorbs anything it does not recognise. Parceling writes the enum name rather
 * than stringValue, so createFromParcel must restore the constant with valueOf.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import co.selnenia.blisskeyboard.R

/**
 * stringValue is the only value fromStringValue matches against. analyticsValue differs from it
 * only for NAME ("name" vs "string") and MULTIPLE_CHOICE ("multiple_choice" vs "choice").
 */
enum class FormFieldType(
    val stringValue: String,
    val analyticsValue: String
) : Parcelable {
    NAME("string", "name"),
    PHONE("phone", "phone"),
    EMAIL("email", "email"),
    TEXT_AREA("text", "text"),
    ADDRESS("address", "address"),
    MULTIPLE_CHOICE("choice", "multiple_choice"),
    PRODUCT("product", "product"),
    UNSUPPORTED("unsupported", "unsupported");

    /**
     * PRODUCT yields 0, which is not a valid resource id, so callers must check for 0 before
     * resolving a string.
     */
    @StringRes
    fun fallbackResourceValue(): Int = when (this) {
        FormFieldType.NAME -> R.string.fallback_form_section_full_name
        FormFieldType.PHONE -> R.string.fallback_form_section_phone
        FormFieldType.EMAIL -> R.string.fallback_form_section_email
        FormFieldType.TEXT_AREA -> R.string.fallback_form_section_text
        FormFieldType.ADDRESS -> R.string.fallback_form_section_address
        // Products have no fallback label
        FormFieldType.PRODUCT -> 0
        FormFieldType.MULTIPLE_CHOICE -> R.string.fallback_form_section_multi_select
        FormFieldType.UNSUPPORTED -> R.string.fallback_form_section_unsupported
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * Matching uses stringValue, so "choice" gives MULTIPLE_CHOICE, but "multiple_choice" and
         * null both fall to UNSUPPORTED.
         */
        fun fromStringValue(stringValue: String?): FormFieldType {
            return when (stringValue) {
                NAME.stringValue -> NAME
                PHONE.stringValue -> PHONE
                EMAIL.stringValue -> EMAIL
                TEXT_AREA.stringValue -> TEXT_AREA
                ADDRESS.stringValue -> ADDRESS
                MULTIPLE_CHOICE.stringValue -> MULTIPLE_CHOICE
                PRODUCT.stringValue -> PRODUCT
                else -> UNSUPPORTED
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FormFieldType> {
            // This expects the name written by writeToParcel, and valueOf throws on any name that
            // is not a constant.
            override fun createFromParcel(parcel: Parcel): FormFieldType =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FormFieldType?> = arrayOfNulls(size)
        }
    }
}
