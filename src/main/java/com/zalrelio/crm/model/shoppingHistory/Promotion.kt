/*
 * An empty open class with no members of its own.
 */
package com.zalrelio.crm.model.shoppingHistory

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class Promotion
