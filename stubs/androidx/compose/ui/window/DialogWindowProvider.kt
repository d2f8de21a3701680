/* Stand-in for Compose Android's DialogWindowProvider (the View of a dialog that gives its Window), which Compose
   Desktop lacks; no View here implements it, so the callers' `as?` finds none. */
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
