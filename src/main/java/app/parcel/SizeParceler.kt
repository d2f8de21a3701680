/*
 * Stores a Size as two parcel ints, width then height; create must read them back in that same
 * order.
 */
package app.parcel

import android.os.Parcel
import geometry.Size
import kotlinx.parcelize.Parceler

object SizeParceler : Parceler<Size> {
  override fun create(parcel: Parcel) = Size(
    width = parcel.readInt(),
    height = parcel.readInt()
  )

  override fun Size.write(parcel: Parcel, flags: Int) {
    parcel.writeInt(width)
    parcel.writeInt(height)
  }
}
