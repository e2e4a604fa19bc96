package com.valberio.valberio.di.app;

import c.b.h_2;

/**
 * Provider for the call adapter factory from AppModule; each get() calls the module method again.
 */
public final class AppModule_ProvideRxCallAdapterFactoryFactory implements b.a.b_2<h_2> {
    private final AppModule module;

    public AppModule_ProvideRxCallAdapterFactoryFactory(AppModule module) {
        this.module = module;
    }

    public h_2 get() {
        return provideRxCallAdapterFactory(module);
    }

    @Override
    public h_2 b() {
        return get();
    }

    public static AppModule_ProvideRxCallAdapterFactoryFactory create(AppModule module) {
        return new AppModule_ProvideRxCallAdapterFactoryFactory(module);
    }

    public static h_2 provideRxCallAdapterFactory(AppModule instance) {
        // A null result from the module fails here with this message instead of propagating.
        return b.a.d_2.a(instance.provideRxCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
