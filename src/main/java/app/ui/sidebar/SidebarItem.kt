package app.ui.sidebar

import sidebar.SidebarButton

/** The player's sidebar button in the main content's form: shown or not, its open and closed icons and its label. */
fun SidebarItem(isVisible: Boolean, openIconRes: Int, closedIconRes: Int, labelRes: Int) =
    SidebarButton(isVisible = isVisible, labelRes = labelRes, openIconRes = openIconRes, closedIconRes = closedIconRes)
