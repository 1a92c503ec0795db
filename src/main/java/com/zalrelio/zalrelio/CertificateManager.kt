package com.zalrelio.zalrelio

import org.androidannotations.annotations.EBean

/**
 * The certificate manager the Application is handed (AppModule.provideCertificateManager) and keeps
 * for the app's lifetime. Nothing in the tree calls a member of it, so it holds none.
 */
@EBean(scope = EBean.Scope.Singleton)
open class CertificateManager
