/*
 * Keeps one row's last focused index, its LazyListState, item focus flags and an optional scroll
 * listener, and parcels the first two so the row can be restored. notifyFocusChanged forwards to
 * the listener, which LannoRenScrollableRow sets to its scrollToItem, and then records the index.
 */
package lannoren

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * The state utilized by all rows in LannoRen mode.
 */
class LannoRenScrollableRowState(
    var lastFocused: Int = 0,
    val lazyListState: LazyListState = LazyListState(0, 0)
) : Parcelable {

    val itemStates: PersistentMap<Int, Boolean> = persistentMapOf()

    /**
     * Null until setFocusChangeListener runs; before that, notifyFocusChanged only updates
     * lastFocused.
     */
    private var focusChangeListener: ((index: Int, shouldBehave: Boolean) -> Unit)? = null

    fun notifyFocusChanged(index: Int, shouldBehave: Boolean) {
        focusChangeListener?.invoke(index, shouldBehave)
        lastFocused = index
    }

    fun setFocusChangeListener(listener: (index: Int, shouldBehave: Boolean) -> Unit) {
        focusChangeListener = listener
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LannoRenScrollableRowState) return false
        if (lastFocused != other.lastFocused) return false
        if (lazyListState != other.lazyListState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lastFocused
        // Uses the same fields as equals; for example, lastFocused 2 gives 62 plus the list
        // state's hash.
        result = 31 * result + lazyListState.hashCode()
        return result
    }

    override fun toString(): String {
        return "LannoRenScrollableRowState(lastFocused=$lastFocused, lazyListState=$lazyListState)"
    }

    /**
     * Three ints are written in the order createFromParcel reads them, so lastFocused 2 with
     * scroll index 5 and offset 40 comes back as LazyListState(5, 40); item flags and the listener
     * are not saved.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lastFocused)
        out.writeInt(lazyListState.firstVisibleItemIndex)
        out.writeInt(lazyListState.firstVisibleItemScrollOffset)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<LannoRenScrollableRowState> {
        override fun createFromParcel(parcel: Parcel): LannoRenScrollableRowState {
            return LannoRenScrollableRowState(
                parcel.readInt(),
                LazyListState(parcel.readInt(), parcel.readInt()),
            )
        }

        override fun newArray(size: Int): Array<LannoRenScrollableRowState?> {
            return arrayOfNulls(size)
        }
    }
}
