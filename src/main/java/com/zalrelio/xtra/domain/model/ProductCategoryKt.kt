/*
 * Adds helpers for lists of categories that sort them by order, sum their counts and flatten their
 * products. An empty list gives 0 or an empty list.
 */
@file:JvmName("ProductCategoryKt")

package com.zalrelio.xtra.domain.model

/**
 * The sort is stable, so categories with equal order keep their input order.
 */
fun List<ProductCategory>.sortedByOrder(): List<ProductCategory> = sortedBy { it.order }

fun List<ProductCategory>.getTotalProductCount(): Int = sumOf { it.products.size }

fun List<ProductCategory>.getTotalMoreCount(): Int = sumOf { it.moreCount }

fun List<ProductCategory>.getAllProducts(): List<XtraProduct> = flatMap { it.products }
