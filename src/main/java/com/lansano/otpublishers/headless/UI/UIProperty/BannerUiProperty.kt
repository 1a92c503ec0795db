package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * The UI properties the app configures for the consent banner; handed on unchanged into the
 * banner's UI model.
 */
class BannerUiProperty
