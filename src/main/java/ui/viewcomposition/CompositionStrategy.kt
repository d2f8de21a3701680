/*
 * Decides when a ComposeHostView's composition is disposed; the default strategy registers a
 * detach listener and a DisposeAction with WindowAttachHelper, and returns a callback that removes
 * both registrations without disposing anything itself.
 */
package ui.viewcomposition

import attach.DisposeAction
import attach.WindowAttachHelper
import android.view.View

/**
 * [CompositionStrategy] specifies when and how the composition of a [ComposeHostView]
 * will be disposed. [install] returns an action that removes what it added to the host.
 */
interface CompositionStrategy {

    fun install(host: ComposeHostView): () -> Unit

    companion object {

        fun DefaultStrategy(): CompositionStrategy =
            DisposeOnDetach
    }

    object DisposeOnDetach : CompositionStrategy {

        override fun install(host: ComposeHostView): () -> Unit {
            val listener = DetachListener(host)
            host.addOnAttachStateChangeListener(listener)

            // The action only calls disposeView; when it runs is up to WindowAttachHelper.
            val action = DisposeAction { disposeView(host) }
            WindowAttachHelper.install(host, action)

            return DisposeOnDetachAction(host, listener, action)
        }

        fun disposeView(host: ComposeHostView) {
            host.disposeComposition()
        }

        class DisposeOnDetachAction(
            val host: ComposeHostView,
            val listener: View.OnAttachStateChangeListener,
            val action: DisposeAction
        ) : () -> Unit {

            /**
             * Undoes install in the same two registrations and leaves the composition as it is.
             */
            override fun invoke() {
                host.removeOnAttachStateChangeListener(listener)
                WindowAttachHelper.remove(host, action)
            }
        }

        class DetachListener(
            val host: ComposeHostView
        ) : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(view: View) = Unit

            override fun onViewDetachedFromWindow(view: View) {
                // Detaching alone is not enough: disposal is skipped while WindowAttachHelper
                // still reports the host as attached.
                if (!WindowAttachHelper.isAttached(host))
                    host.disposeComposition()
            }
        }
    }
}
