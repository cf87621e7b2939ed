// Stand-in for Twitter Kit's models.User (not served).
package com.twitter.sdk.android.core.models

class User(val id: Long, val name: String?, val email: String?)
