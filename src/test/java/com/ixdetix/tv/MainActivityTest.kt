package com.ixdetix.tv

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun boots() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); activity.scene!!.render() }
        val vm = org.koin.core.context.GlobalContext.get().get<app.scaffold.AppScaffoldAndroidViewModel>()
        println("STATE " + vm.state.value + " FUSE " + vm.fuseState.value + " AUTH " + vm.authState.value)
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        activity.scene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        java.io.File("/tmp/rt/f0.png").writeBytes(activity.scene!!.render().encodeToData(org.jetbrains.skia.EncodedImageFormat.PNG)!!.bytes)
        println("NODES " + out.size + " TEXTS " + out.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
    }
}
