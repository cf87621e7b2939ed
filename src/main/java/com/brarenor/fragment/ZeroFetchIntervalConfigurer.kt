/*
 * Remote Config settings block that sets the minimum fetch interval to zero, so every fetch may
 * reach the server.
 */
package com.brarenor.fragment

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object ZeroFetchIntervalConfigurer :
  Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
  override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
    builder.setMinimumFetchIntervalInSeconds(0L)
  }
}
