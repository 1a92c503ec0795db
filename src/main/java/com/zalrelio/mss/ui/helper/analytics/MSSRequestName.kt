/*
 * Source-only annotation whose companion holds constant path strings naming basket requests, from
 * start through changes to finish.
 */
package com.zalrelio.mss.ui.helper.analytics

/**
 * SOURCE retention drops the annotation at compilation, so it only marks code and cannot be read
 * by reflection.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MSSRequestName {
    companion object {
        const val START_BASKET = "Basket/Start"
        const val ADD_TO_BASKET = "Basket/Add"
        const val REMOVE = "Basket/Remove"
        const val UPDATE_QUANTITY = "Basket/UpdateQuantity"
        const val FINISH_BASKET = "Basket/Finish"
        const val GET_BASKET = "Basket/GetBasket"
    }
}
