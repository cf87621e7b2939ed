// Stand-in for Twitter Kit's AccountService (not served): without a Twitter service every call fails.
package com.twitter.sdk.android.core.services

import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.User

fun interface Call<T> { fun enqueue(callback: Callback<T>) }

class AccountService {
    fun verifyCredentials(includeEntities: Boolean?, skipStatus: Boolean?, includeEmail: Boolean?): Call<User> =
        Call { it.failure(TwitterException("Twitter API not available")) }
}
