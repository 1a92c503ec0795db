/*
 * Declares a contract exposing one read-only zipCode string that implementers must provide.
 */
package com.zalrelio.marketplace.network.implementation

interface ZipCodeHeaderBuilder {
    val zipCode: String
}
