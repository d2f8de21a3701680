/*
 * Declares a Koin module with no definitions, usable wherever a module is required.
 */
package app.di8

import org.koin.dsl.module

val emptyModule = module { }
