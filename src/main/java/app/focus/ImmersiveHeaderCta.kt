/*
 * Holds a call-to-action's label, optional drawable resource id and click handler.
 */
package app.focus

import androidx.annotation.DrawableRes

data class ImmersiveHeaderCta(
    val text: String,
    @DrawableRes val icon: Int?,
    val onClick: () -> Unit,
)
