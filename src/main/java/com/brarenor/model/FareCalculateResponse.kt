/*
 * A reply carrying the computed fare in result, along with the common reply fields.
 */
package com.brarenor.model

class FareCalculateResponse : BaseResponse() {
    var result: FareCalculate? = null
}
