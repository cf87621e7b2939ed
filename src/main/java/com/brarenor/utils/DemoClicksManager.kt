package com.brarenor.utils

import android.text.TextUtils

/**
 * Records which screens a user has already seen. Each entry is the screen name with the user id
 * appended, so the same screen is tracked separately for each user.
 */
object DemoClicksManager {

    fun saveClick(screenName: String) {
        // Missing users and ids of zero or less fall back to an empty id, as in isClicked, so
        // the saved entry matches the key that isClicked builds.
        val userId = if(Prefs.userResponse != null && Prefs.userResponse!!.id != null && Prefs.userResponse!!.id!! > 0) Prefs.userResponse!!.id.toString() + "" else ""
        if (Prefs.screenNames == null) {
            val screenNameList = ArrayList<String>()
            screenNameList.add(screenName+""+userId)
            Prefs.screenNames = screenNameList
        }else{
            val screenNameList: ArrayList<String> = Prefs.screenNames!!
            // Duplicates are not checked, so repeated saves add repeated entries.
            screenNameList.add(screenName+""+userId)
            Prefs.screenNames = screenNameList
        }
    }

    fun isClicked(screenName: String): Boolean {
        // Missing users and ids of zero or less match entries stored as the bare screen name.
        val userId = if(Prefs.userResponse != null && Prefs.userResponse!!.id != null && Prefs.userResponse!!.id!! > 0) Prefs.userResponse!!.id.toString() + "" else ""
        if (Prefs.screenNames == null) {
            return false
        }else{
            val screenNameList: ArrayList<String> = Prefs.screenNames!!
            for (items in screenNameList) {
                if (TextUtils.equals(items,screenName+""+userId)) {
                    return true
                }
            }
            return false
        }
    }

}
