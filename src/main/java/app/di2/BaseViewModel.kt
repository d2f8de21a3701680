package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** A view model whose work runs in a scope that ends when the view model is cleared. */
abstract class BaseViewModel : ViewModel() {
    protected fun createCoroutineScope(): CoroutineScope = viewModelScope
}
