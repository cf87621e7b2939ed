// Stand-in for Firebase Auth (firebase-auth, not served): sign-in can't be had; the caller only keeps the instance.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance() = instance
    }
}
