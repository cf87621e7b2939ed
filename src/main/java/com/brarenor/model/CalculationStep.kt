package com.brarenor.model

/**
 * A step of the fare calculation in DebugInfo; no screen reads its content.
 */
class CalculationStep
