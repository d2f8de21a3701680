package app.model

/** How long a toast stays on screen. */
enum class ToastDuration { LENGTH_SHORT }
