package app.ui.text

import androidx.compose.runtime.Composable
import x.f0_2
import x.i1_2
import x.k_2
import x.m1_2

fun floatTransitionSpec(durationMillis: Int) : @Composable i1_2.b_2.() -> m1_2 {
    // Each call of the returned lambda builds a new spec with this duration.
    return  { k_2.i(durationMillis = durationMillis, easing = f0_2.d())  }
}
