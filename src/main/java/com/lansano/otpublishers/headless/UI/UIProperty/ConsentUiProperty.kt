package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * The UI properties the app configures for consent screens; handed on unchanged into the
 * banner's UI model.
 */
class ConsentUiProperty
