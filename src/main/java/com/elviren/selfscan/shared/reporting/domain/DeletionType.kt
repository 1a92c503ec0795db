/*
 * Tells RecordDeletedItemUseCase whether to count a line's whole quantity or one unit.
 */
package com.elviren.selfscan.shared.reporting.domain

enum class DeletionType {
    DELETED,
    QUANTITY_DECREASED,
}
