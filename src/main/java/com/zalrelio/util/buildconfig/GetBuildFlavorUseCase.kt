/*
 * Declares a callable contract: implementations return a BuildFlavor when invoked like a function,
 * as in getFlavor().
 */
package com.zalrelio.util.buildconfig

public interface GetBuildFlavorUseCase {
    public operator fun invoke(): BuildFlavor
}
