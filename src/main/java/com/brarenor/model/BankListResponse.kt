/*
 * A BaseResponse that also carries the banks, left null when absent.
 */
package com.brarenor.model

class BankListResponse : BaseResponse() {
    var list: ArrayList<BankNameData>? = null
}
