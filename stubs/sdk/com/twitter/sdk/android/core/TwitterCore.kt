// Stand-in for Twitter Kit core (com.twitter.sdk:twitter-core, not served): no Twitter service here, so no session ever exists.
package com.twitter.sdk.android.core

import android.content.Context
import android.util.Log
import com.twitter.sdk.android.core.services.AccountService

class TwitterAuthConfig(val consumerKey: String, val consumerSecret: String)

interface Logger { fun log(priority: Int, tag: String, msg: String) }

class DefaultLogger(private val logLevel: Int) : Logger {
    override fun log(priority: Int, tag: String, msg: String) {
        if (priority >= logLevel) Log.println(priority, tag, msg)
    }
}

class TwitterConfig private constructor(val context: Context, val logger: Logger?, val authConfig: TwitterAuthConfig?, val debug: Boolean) {
    class Builder(private val context: Context) {
        private var logger: Logger? = null
        private var authConfig: TwitterAuthConfig? = null
        private var debug = false
        fun logger(logger: Logger) = apply { this.logger = logger }
        fun twitterAuthConfig(authConfig: TwitterAuthConfig) = apply { this.authConfig = authConfig }
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun build() = TwitterConfig(context.applicationContext ?: context, logger, authConfig, debug)
    }
}

object Twitter {
    var config: TwitterConfig? = null
        private set

    fun initialize(config: TwitterConfig) {
        this.config = config
        config.logger?.log(Log.DEBUG, "Twitter", "initialized (stand-in, no Twitter service)")
    }
}

class TwitterException(message: String) : RuntimeException(message)

class Result<T>(@JvmField val data: T)

abstract class Callback<T> {
    abstract fun success(result: Result<T>)
    abstract fun failure(exception: TwitterException)
}

class TwitterAuthToken(val token: String, val secret: String)

class TwitterSession(val authToken: TwitterAuthToken, val userId: Long, val userName: String)

class SessionManager<T> {
    val activeSession: T? get() = null
}

class TwitterApiClient {
    val accountService = AccountService()
}

class TwitterCore private constructor() {
    val sessionManager = SessionManager<TwitterSession>()
    val apiClient = TwitterApiClient()

    companion object {
        private val instance = TwitterCore()
        // Usable before Twitter.initialize, whereas Twitter Kit's getInstance throws
        // IllegalStateException until Twitter has been initialized.
        @JvmStatic fun getInstance() = instance
    }
}
