package com.brarenor.model

/**
 * A bank of the withdrawal form: its name and bank code.
 */
class BankNameData {
    var name: String? = null
    /**
     * Both fields stay null when the reply leaves them out.
     */
    var code: String? = null
}
