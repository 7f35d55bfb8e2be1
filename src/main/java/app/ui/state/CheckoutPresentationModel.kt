/*
 * Writes a checkout screen's state into an Android Parcel and rebuilds it from one. The write and
 * read sides must use the same fixed order, because a Parcel has no field names. Booleans go out
 * as ints, and each list goes out as a count followed by its elements, with each element writing
 * itself. The nested settings come last. Reading one value out of place would shift every later
 * read.
 */
package app.ui.state

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.form.presentation.FormFieldPresentationModel

data class CheckoutPresentationModel(
    val isAdvancedForm: Boolean,
    val connectToGoogleSheetAllowed: Boolean,
    val connectToPaypalAllowed: Boolean,
    val products: List<ProductPresentationModel>,
    val fields: List<FormFieldPresentationModel>,
    val checkoutSettings: CheckoutSettingsPresentationModel
) : Parcelable {

    /**
     * The order here defines the layout: three flags, product count and products, field count and
     * fields, then settings. createFromParcel must consume them in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isAdvancedForm) 1 else 0)
        writeInt(if (connectToGoogleSheetAllowed) 1 else 0)
        writeInt(if (connectToPaypalAllowed) 1 else 0)

        // The count goes before the elements so the reader knows how many to read. An empty list
        // writes only 0 and comes back as an empty ArrayList.
        writeInt(products.size)
        products.forEach { product ->
            product.writeToParcel(parcel, flags)
        }

        writeInt(fields.size)
        fields.forEach { field ->
            field.writeToParcel(parcel, flags)
        }

        checkoutSettings.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    object CheckoutPresentationModelCreator : Parcelable.Creator<CheckoutPresentationModel> {

        override fun createFromParcel(parcel: Parcel): CheckoutPresentationModel = with(parcel) {
            // Any nonzero int reads as true, so the 1/0 written above round-trips to true/false.
            val isAdvancedForm = parcel.readInt() != 0
            val connectToGoogleSheetAllowed = parcel.readInt() != 0
            val connectToPaypalAllowed = parcel.readInt() != 0

            val productSize = readInt()
            // Capacity is preset to the count just read. For example, a count of 3 makes repeat
            // call the product creator three times in a row.
            val products = ArrayList<ProductPresentationModel>(productSize).apply {
                repeat(productSize) {
                    val product = ProductPresentationModel.CREATOR.createFromParcel(parcel)
                    add(product)
                }
            }

            val fieldsSize = readInt()
            val fields = ArrayList<FormFieldPresentationModel>(fieldsSize).apply {
                repeat(fieldsSize) {
                    // Fields are rebuilt through the Parcelize-generated creator, while products
                    // use their class's own CREATOR.
                    val field = parcelableCreator<FormFieldPresentationModel>().createFromParcel(parcel)
                    add(field)
                }
            }

            // Settings are read last because writeToParcel writes them last.
            val checkoutSettings = CheckoutSettingsPresentationModel.CREATOR.createFromParcel(parcel)

            CheckoutPresentationModel(
                isAdvancedForm = isAdvancedForm,
                connectToGoogleSheetAllowed = connectToGoogleSheetAllowed,
                connectToPaypalAllowed = connectToPaypalAllowed,
                products = products,
                fields = fields,
                checkoutSettings = checkoutSettings
            )
        }

        override fun newArray(size: Int): Array<CheckoutPresentationModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutPresentationModel> = CheckoutPresentationModelCreator
    }
}
