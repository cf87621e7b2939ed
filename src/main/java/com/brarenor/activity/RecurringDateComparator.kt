/*
 * Orders Numbers by toLong(), so 1.9 equals 1.2; non-Numbers throw.
 */
package com.brarenor.activity

object RecurringDateComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return (o1 as Number).toLong().compareTo((o2 as Number).toLong())
    }

}
