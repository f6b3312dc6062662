/*
 * Groups a key, a purchase token and a list of credit products.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class Products(
    val publicKey: String = "",
    val purchaseToken: String = "",
    val credits: List<Product> = listOf(),
) {
    /**
     * Builds a new list on each read, in the same order as credits.
     */
    val allSkus: List<String>
        get() = mutableListOf<String>().apply {
            credits.forEach {
                add(it.sku)
            }
        }
}
