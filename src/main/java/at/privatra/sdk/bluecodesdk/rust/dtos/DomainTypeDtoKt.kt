/*
 * Maps each token-layer BCDomain onto the DomainType constant of the same name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCDomain

fun BCDomain.toDomainType(): DomainType {
    return when(this) {
        BCDomain.BCE -> DomainType.BCE
        BCDomain.BCN -> DomainType.BCN
    }
}
