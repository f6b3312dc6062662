package com.jalriren.chat.dating.messenger.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A credit package of the store (user/products "credits"). Prices and texts come from the server
 * already formatted; discountExpirationTime is the remaining discount time in ms and
 * discountExpirationTimeDescription the format its countdown is shown with. A Product with only
 * an _id ("loading", "error", "shimmer") is a placeholder row.
 */
data class Product @JvmOverloads constructor(
    var _id: String = "",
    var sku: String = "",
    var title: String = "",
    var description: String = "",
    var price: String = "",
    var crossedOutPrice: String? = null,
    var discount: String? = null,
    var purchaseButtonText: String = "",
    var successMessage: String = "",
    var discountExpirationTime: Long = 0,
    var discountExpirationTimeDescription: String = "",
    /** The row kind the store list shows it as ("title.empty", "title.store", "comment"), else a card. */
    var type: String = ""
) : Item(), Parcelable {

    override fun get_Id(): String = _id

    override fun getUniqueId(): String = _id

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(sku)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeString(crossedOutPrice)
        dest.writeString(discount)
        dest.writeString(purchaseButtonText)
        dest.writeString(successMessage)
        dest.writeLong(discountExpirationTime)
        dest.writeString(discountExpirationTimeDescription)
        dest.writeString(type)
        dest.writeInt(itemType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel) = Product(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            ).also { it.itemType = parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}
