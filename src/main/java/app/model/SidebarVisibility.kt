package app.model

/** Whether a sidebar overlay is hidden, shown loading, or shown with its content. */
enum class SidebarVisibility { Hidden, Loading, Visible }
