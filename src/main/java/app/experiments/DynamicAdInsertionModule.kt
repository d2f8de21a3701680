package app.experiments

import org.koin.dsl.module

/**
 * Provides DynamicAdInsertionConfigImpl as a Koin singleton bound to DynamicAdInsertionConfig.
 */
val dynamicAdInsertionModule = module {
    single<DynamicAdInsertionConfig> { DynamicAdInsertionConfigImpl(get()) }
}
