/*
 * Declares an abstract base with nullable country, name and id properties.
 */
package com.zalrelio.common.model.recipe

abstract class Parent {
    abstract val country: String?
    abstract val name: String?
    abstract val id: String?
}
