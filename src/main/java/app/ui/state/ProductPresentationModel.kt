/*
 * Holds one product's editable fields, with cursor positions for the price and maximum quantity
 * text, as a Parcelable that can be saved into a Parcel and restored. writeToParcel and the nested
 * creator must keep the same field order, and the companion's CREATOR exposes that creator to
 * Android.
 */
package app.ui.state

import android.os.Parcel
import android.os.Parcelable

data class ProductPresentationModel(
    val id: String,
    val label: String,
    val description: String,
    val price: String,
    val priceCursorPosition: Int,
    val maxQuantity: String,
    val maxQuantityCursorPosition: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Strings and ints are written in constructor order, and createFromParcel reads them back in
     * that same order.
     */
    override fun writeToParcel(parcel:  Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeInt(priceCursorPosition)
        parcel.writeString(maxQuantity)
        parcel.writeInt(maxQuantityCursorPosition)
    }

    class ProductPresentationCreator : Parcelable.Creator<ProductPresentationModel> {
        override fun createFromParcel(parcel: Parcel): ProductPresentationModel {
            // Every string is read with !!, so a null where writeToParcel wrote a non-null value
            // throws instead of building a product.
            return ProductPresentationModel(
                id = parcel.readString()!!,
                label = parcel.readString()!!,
                description = parcel.readString()!!,
                price = parcel.readString()!!,
                priceCursorPosition = parcel.readInt(),
                maxQuantity = parcel.readString()!!,
                maxQuantityCursorPosition = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductPresentationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductPresentationModel> = ProductPresentationCreator()
    }
}
