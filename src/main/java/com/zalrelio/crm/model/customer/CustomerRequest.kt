/*
 * Declares an empty open class that other classes may extend.
 */
package com.zalrelio.crm.model.customer

open class CustomerRequest
