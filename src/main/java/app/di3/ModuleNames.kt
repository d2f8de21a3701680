package app.di3

import org.koin.core.module.Module

/** A module read as `X.module`, the form in which AppModules includes the analytics modules. */
internal val Module.module: Module get() = this
