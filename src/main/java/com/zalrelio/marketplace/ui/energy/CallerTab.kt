package com.zalrelio.marketplace.ui.energy

/*
This class is the only way we have to check from where the image is being opened.
*/
enum class CallerTab {
    /**
     * This is the only value, and it is passed to gallery navigation whenever an image opens.
     */
    MARKETPLACE
}
