/*
 * Declares a callable contract: implementations return a BuildType when invoked like a function,
 * as in getType().
 */
package com.zalrelio.util.buildconfig

public interface GetBuildTypeUseCase {
    public operator fun invoke(): BuildType
}
