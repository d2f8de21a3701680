package app.di7

import org.koin.core.module.Module

/** The service module under the name that di5's data module includes it by. */
val ServiceModule: Module get() = serviceModule
