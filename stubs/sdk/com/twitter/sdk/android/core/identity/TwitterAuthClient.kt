// Stand-in for Twitter Kit identity (not served): sign-in can't be had, so authorize always reports failure.
package com.twitter.sdk.android.core.identity

import android.app.Activity
import android.content.Intent
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession

class TwitterAuthClient {
    fun authorize(activity: Activity, callback: Callback<TwitterSession>) {
        callback.failure(TwitterException("Twitter sign-in not available"))
    }

    /**
     * Does nothing here; Twitter Kit completes sign-in from this result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
