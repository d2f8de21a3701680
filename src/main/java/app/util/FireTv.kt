package app.util

import android.content.Context

/** Whether [context]'s device is a Fire TV, in the call form that the callers use. */
fun isFireTv(context: Context): Boolean = context.isFireTv
