/*
 * Holds three strings for one purchase: the store, its original JSON and its signature.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class PurchaseResult(val store: String, val originalJson: String, val signature: String)
