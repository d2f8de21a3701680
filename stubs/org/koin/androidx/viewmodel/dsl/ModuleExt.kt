/* Stand-in for koin-android's org.koin.androidx.viewmodel.dsl (an AAR): hands on to koin-core-viewmodel's DSL. */
package org.koin.androidx.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.module.dsl.viewModel as coreViewModel

inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    noinline definition: Definition<T>,
): KoinDefinition<T> = coreViewModel(qualifier, definition)
