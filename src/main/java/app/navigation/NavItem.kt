/*
 * Bundles one navigation entry's title, icon, index and click action.
 */
package app.navigation

data class NavItem(val title: String, val icon: NavIcon, val index: NavIndex, val onClick: () -> Unit)
