package app.graphql.adapters2

import app.graphql3.LogTorchViewMutation
import ng.b_2
import ng.s0_2
import ng.y_2
import rg.g_2

object WatchTimeAdapter {
    fun write(
        writer: g_2,
        value: LogTorchViewMutation,
        customScalarAdapters: y_2,
        withDefaults: Boolean,
    ) {
        writer.u1("torchId")
        b_2.a.b(writer, customScalarAdapters, value.torchId)

        // watchTime is written only when it is an s0_2.c_2; otherwise the key is left out
        // entirely.
        if (value.watchTime is s0_2.c_2) {
            writer.u1("watchTime")
            b_2.e(b_2.k).d(writer, customScalarAdapters, value.watchTime)
        }
    }
}
