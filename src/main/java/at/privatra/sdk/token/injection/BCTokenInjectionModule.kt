package at.privatra.sdk.token.injection

import at.privatra.sdk.token.BCTokenManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that exposes the tokenization manager for BCToken consumers.
 */
object BCTokenInjectionModule {
  /**
   * Each read builds a new Module; single keeps one manager per container.
   */
  val tokenSdkModule: Module
    get() = module {
        single { BCTokenManager.create() }
    }
}
