/*
 * Stores a SavedStateOwner as a view tag and finds the nearest one by walking up the view tree.
 */
package app.savedstate

import android.view.View

fun View.findSavedStateOwner(): SavedStateOwner? {
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.saved_state_owner) as? SavedStateOwner }
        .firstOrNull()
        ?.let { return it }

    return null
}

fun View.setSavedStateOwner(owner: SavedStateOwner?) {
    setTag(R.id.saved_state_owner, owner)
}
