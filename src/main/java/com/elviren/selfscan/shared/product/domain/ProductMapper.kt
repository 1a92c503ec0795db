/*
 * Converts product data between network models and database entities. A full ProductResponse
 * becomes a ProductEntity, a downloaded ReducedProduct becomes one ProductDownloadEntity row per
 * scan code, and a stored ReducedProductEntity is turned back into a ProductResponse. Secured
 * status and the empty-crate group are held in entities as flags, which are set from or rebuilt
 * into the two string constants below.
 */
package com.elviren.selfscan.shared.product.domain

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.database.model.ChoiceEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductEntity
import com.elviren.selfscan.shared.core.database.model.product.ReducedProductEntity
import com.elviren.selfscan.shared.core.database.model.product.ScanCodeEntity
import com.elviren.selfscan.shared.core.network.model.product.AgeRestriction
import com.elviren.selfscan.shared.core.network.model.product.Choice
import com.elviren.selfscan.shared.core.network.model.product.ProductGroup
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.core.network.model.product.ScanCode
import com.elviren.selfscan.shared.core.network.model.product.reduced.ReducedProduct
import javax.inject.Inject

private const val SECURED_IDENTIFIER_STRING = "SECURED"

private const val PRODUCT_GROUP_EMPTY_CRATES = "empty-crates"

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ProductMapper @Inject constructor() {
    /**
     * A missing age restriction becomes 0, and both flags are true only on exact, case-sensitive
     * matches of the constants.
     */
    fun map(productResponse: ProductResponse): ProductEntity = ProductEntity(
        description = productResponse.description,
        ageRestriction = productResponse.ageRestriction?.minimumAge ?: 0,
        isSecured = productResponse.security == SECURED_IDENTIFIER_STRING,
        scanCodes = productResponse.scanCodes.map {
            ScanCodeEntity(
                scanCode = it.scanCode,
                description = it.description,
            )
        },
        isEmptyCrate = productResponse.productGroup?.code == PRODUCT_GROUP_EMPTY_CRATES,
    )

    fun map(product: ReducedProduct): List<ProductDownloadEntity> {
        val list = mutableListOf<ProductDownloadEntity>()
        // A product without scan codes still yields one row with a null scan code, so it is not
        // dropped. Two scan codes yield two rows that share the item number and the same data.
        val scanCodes = product.scanCodes.ifEmpty { listOf(null) }
        scanCodes.forEach { scanCode ->
            list.add(
                ProductDownloadEntity(
                    id = 0L,
                    scanCode = scanCode,
                    itemNr = product.itemNr,
                    data = product.toReducedProductEntity(),
                ),
            )
        }
        return list
    }

    /**
     * Every scan code takes the product description, and the age restriction is always present.
     * Only the empty-crate group is rebuilt, so any other group comes back as null.
     */
    fun map(product: ReducedProductEntity): ProductResponse = ProductResponse(
        itemNr = product.itemNr,
        description = product.description,
        weightProduct = product.weightProduct,
        scanCodes = product.scanCodes.map {
            ScanCode(
                description = product.description,
                scanCode = it,
            )
        },
        ageRestriction = AgeRestriction(
            minimumAge = product.minimumAge,
        ),
        productGroup = if (product.isEmptyCrate) {
            ProductGroup(
                code = PRODUCT_GROUP_EMPTY_CRATES,
            )
        } else {
            null
        },
        security = product.security,
        choices = product.choices.map { it.toChoice() },
    )

    /**
     * Choice and ChoiceEntity copy the same four fields in both directions, so choices carry over
     * both when stored and when read back.
     */
    private fun ChoiceEntity.toChoice(): Choice = Choice(
        content = content,
        itemNr = itemNr,
        multipack = multipack,
        quantity = quantity,
    )

    private fun Choice.toEntity(): ChoiceEntity = ChoiceEntity(
        content = content,
        itemNr = itemNr,
        multipack = multipack,
        quantity = quantity,
    )

    private fun ReducedProduct.toReducedProductEntity(): ReducedProductEntity =
        ReducedProductEntity(
            description = description,
            minimumAge = minimumAge,
            itemNr = itemNr,
            prepaidNonScannable = prepaidNonScannable,
            scanCodes = scanCodes,
            choices = choices.map { it.toEntity() },
            security = security,
            weightProduct = weightProduct,
            isEmptyCrate = isEmptyCrate,
        )
}
