package testmenu

import androidx.compose.runtime.Composable
import app.auth4.AuthStateManager
import datastore.DataStoreManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The test menu under the graph's call: Back dismisses it. */
@Composable
fun TestMenu(onBack: () -> Unit) = TestMenu(onDismiss = onBack)

/** Signs out: the stored sign-in state is cleared. */
fun AuthStateManager.logout() = clear()

/** The store that the test menu saves its overrides in. */
val testMenuModule = module {
    single { DataStoreManager(androidContext()) }
}
