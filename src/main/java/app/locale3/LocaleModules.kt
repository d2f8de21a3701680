/*
 * Public Koin module built by applying LocaleModuleDefinition as its declaration block.
 */
package app.locale3

import org.koin.dsl.module

val localeModule = module(moduleDeclaration = LocaleModuleDefinition)
