/* Stand-in for koin-android's org.koin.androidx.viewmodel.ext.android (an AAR): an activity's view models. */
package org.koin.androidx.viewmodel.ext.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
inline fun <reified T : ViewModel> ComponentActivity.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // Empty extras and root scope; koin-android passes defaultViewModelCreationExtras and the
    // activity's scope.
    resolveViewModel(
        T::class, viewModelStore, key = null, extras = CreationExtras.Empty, qualifier = qualifier, scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
}
