/*
 * Supplies a PdfGenerator from DisneyPlusModule.providePdfGenerator, which needs no dependencies,
 * so the factory holds only the module.
 */
package com.zalrelio.contentpartnership.di;

import com.zalrelio.uicore.util.PdfGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisneyPlusModule_ProvidePdfGeneratorFactory implements Factory<PdfGenerator> {
    private final DisneyPlusModule module;

    public DisneyPlusModule_ProvidePdfGeneratorFactory(DisneyPlusModule module) {
        this.module = module;
    }

    @Override
    public PdfGenerator get() {
        return providePdfGenerator(module);
    }

    public static DisneyPlusModule_ProvidePdfGeneratorFactory create(DisneyPlusModule module) {
        return new DisneyPlusModule_ProvidePdfGeneratorFactory(module);
    }

    public static PdfGenerator providePdfGenerator(DisneyPlusModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePdfGenerator());
    }
}
