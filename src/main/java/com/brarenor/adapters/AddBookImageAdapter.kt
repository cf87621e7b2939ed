package com.brarenor.adapters

/** Photos attached to an order, shown read-only on its summary: the same cells as SelectImageAdapter's. */
typealias AddBookImageAdapter = SelectImageAdapter
