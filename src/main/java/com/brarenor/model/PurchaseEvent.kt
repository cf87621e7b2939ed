package com.brarenor.model

/**
 * A purchase event of the version check; no screen reads its content.
 */
class PurchaseEvent
