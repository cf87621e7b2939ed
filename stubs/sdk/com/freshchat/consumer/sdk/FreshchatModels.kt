// Stand-in for Freshchat SDK value classes (FreshchatConfig, FreshchatUser, FaqOptions; not served).
package com.freshchat.consumer.sdk

class FreshchatConfig(val appId: String, val appKey: String)

class FreshchatUser {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phoneCountryCode: String? = null
    var phoneNumber: String? = null

    fun setPhone(countryCode: String?, number: String?) {
        phoneCountryCode = countryCode
        phoneNumber = number
    }
}

class FaqOptions {
    enum class FilterType { CATEGORY }

    private val flags = HashMap<String, Boolean>()
    var tags: List<String?> = emptyList()
        private set
    var filteredViewTitle: String? = null
        private set
    var filterType: FilterType? = null
        private set

    fun showFaqCategoriesAsGrid(b: Boolean) = apply { flags["grid"] = b }
    fun showContactUsOnAppBar(b: Boolean) = apply { flags["contactUsOnAppBar"] = b }
    fun showContactUsOnFaqScreens(b: Boolean) = apply { flags["contactUsOnFaqScreens"] = b }
    fun showContactUsOnFaqNotHelpful(b: Boolean) = apply { flags["contactUsOnFaqNotHelpful"] = b }
    fun filterByTags(tags: List<String?>, title: String?, type: FilterType) = apply {
        this.tags = tags; filteredViewTitle = title; filterType = type
    }
}
