/*
 * Single-method listener; whoever implements it decides what happens when onButton1Clicked is
 * called.
 */
package com.brarenor.interfaces

interface DialogCallBack{
    fun onButton1Clicked()
}
