/*
 * Holds a product's name and frontend URL, both nullable, defaulting to empty.
 */
package com.zalrelio.marketplace.model

data class ProductSharedData(val name: String? = "", val frontendUrl: String? = "")
