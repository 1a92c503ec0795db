/*
 * Declares a contract exposing one read-only storeFront string that implementers must provide.
 */
package com.zalrelio.marketplace.network.implementation

interface StoreFrontHeaderBuilder {
    val storeFront: String
}
