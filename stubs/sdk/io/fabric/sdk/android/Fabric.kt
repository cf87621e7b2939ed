// Stand-in for Fabric (io.fabric.sdk.android, not served): kits are kept, nothing is sent anywhere.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

class Fabric private constructor(val kits: List<Kit>) {
    companion object {
        @JvmStatic fun with(context: Context, vararg kits: Kit) = Fabric(kits.toList())
    }
}
