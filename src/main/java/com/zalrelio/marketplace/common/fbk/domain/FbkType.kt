/*
 * Classifies how an offer is fulfilled; any value except NONE triggers the zip-code prompt in
 * NDDTimeMapper.
 */
package com.zalrelio.marketplace.common.fbk.domain

enum class FbkType {
    DIRECT_SELLER,
    FBK,
    NONE
}
