/*
 * Runs two queries: contacts first, in display-name order, then every phone row, each attached to
 * its contact by id.
 */
package com.brarenor.utils

import android.content.Context
import android.provider.ContactsContract

/** Reads the device's contacts, each with its phone numbers, sorted by name. */
class ContactFetcher(private val context: Context) {

    fun fetchAll(): ArrayList<Contact> {
        // A LinkedHashMap keeps the name order of the first query while allowing lookups by
        // contact id.
        val contacts = LinkedHashMap<String, Contact>()
        val resolver = context.contentResolver
        resolver.query(ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC")?.use {
            while (it.moveToNext()) {
                // Rows without an id are skipped.
                val id = it.getString(0) ?: continue
                contacts[id] = Contact(id, it.getString(1))
            }
        }
        resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null)?.use {
            while (it.moveToNext()) {
                // Phone rows whose contact id did not appear in the first query are dropped.
                contacts[it.getString(0)]?.numbers?.add(Contact.Phone(it.getString(1)))
            }
        }
        return ArrayList(contacts.values)
    }
}
