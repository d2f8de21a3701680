package app.startup

import android.content.Context

/** The app's start-up work, run once the app has started its modules. */
interface Initializer {
    fun initialize(context: Context, delayed: Boolean)
}
