// Stand-in for the Places SDK's AutocompleteActivityMode (the served 6.x has no widget package).
package com.google.android.libraries.places.widget.model

/**
 * Only OVERLAY exists here, whereas the SDK also has FULLSCREEN.
 */
enum class AutocompleteActivityMode { OVERLAY }
