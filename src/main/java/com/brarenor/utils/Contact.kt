package com.brarenor.utils

/** A phone-book contact with its phone numbers (read by ContactFetcher). */
class Contact(val id: String, val name: String?) {
    /**
     * Filled by ContactFetcher; empty for a contact with no number.
     */
    val numbers = ArrayList<Phone>()

    class Phone(val number: String?)
}
