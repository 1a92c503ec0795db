/*
 * Gives a shorter name to a callback that takes one String and returns nothing.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters

typealias InputItemClick = (String) -> Unit
