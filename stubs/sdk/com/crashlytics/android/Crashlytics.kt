// Stand-in for Crashlytics (not served): crash reporting can't be had; the kit only lets Fabric.with run.
package com.crashlytics.android

import io.fabric.sdk.android.Kit

class Crashlytics : Kit()
