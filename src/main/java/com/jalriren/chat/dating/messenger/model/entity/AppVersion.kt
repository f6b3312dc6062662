/*
 * Describes an app version entry and its update prompt, with store links and targeting bounds. The
 * rank and SDK bounds default to the full Int range, so they exclude nothing unless set.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class AppVersion(
    var versionCode: Int = 0,
    var versionName: String = "",
    var isRequired: Boolean = false,
    var links: List<Link> = emptyList(),
    var title: String = "",
    var description: String = "",
    var buttonText: String = "",
    var gender: Byte = 3,
    var requiredGender: Byte = 3,
    var showDialog: Boolean = true,
    var minRank: Int = Int.MIN_VALUE,
    var maxRank: Int = Int.MAX_VALUE,
    var minSdk: Int = Int.MIN_VALUE,
    var maxSdk: Int = Int.MAX_VALUE,
    @Transient var storeUrl: String = "",
    @Transient var isRequiredResult: Boolean = false,
) {
    data class Link(var store: String = "", var url: String = "")
}
