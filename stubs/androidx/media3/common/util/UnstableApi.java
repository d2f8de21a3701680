/* Stand-in for media3's UnstableApi marker (media3 is an Android player library that is not served). */
package androidx.media3.common.util;

import kotlin.RequiresOptIn;

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public @interface UnstableApi {}
