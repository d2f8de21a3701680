/* Stand-in for koin-androidx-compose's koinViewModel (an AAR): hands on to koin-compose-viewmodel. */
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lacks the library's viewModelStoreOwner, extras and scope parameters.
 */
@Composable
inline fun <reified T : ViewModel> koinViewModel(
    qualifier: Qualifier? = null,
    key: String? = null,
    noinline parameters: ParametersDefinition? = null,
): T = org.koin.compose.viewmodel.koinViewModel(qualifier = qualifier, key = key, parameters = parameters)
