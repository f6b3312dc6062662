/*
 * Runs one admin call on AdminUserApi, chosen by caseIndex: 0 changeNameByAdmin, 1
 * deletePhotoByAdmin, 2 fireByAdmin, and any other value muteReport. The arguments pass through
 * unchanged, and the call's result is returned as Any.
 */
package app.chat.tasks2

import app.network.AdminUserApi
import app.network.ServiceLocator

class LoadItemsCoroutine(private val refresh: Boolean, private val items: ArrayList<String>, private val offset: Int, private val caseIndex: Int) {
    suspend fun run(): Any {
        val adminUserApi = ServiceLocator.createApi(AdminUserApi::class.java)
        return when (caseIndex) {
            0 -> adminUserApi.changeNameByAdmin(refresh, items, offset)
            1 -> adminUserApi.deletePhotoByAdmin(refresh, items, offset)
            2 -> adminUserApi.fireByAdmin(refresh, items, offset)
            else -> adminUserApi.muteReport(refresh, items, offset)
        }
    }
}
