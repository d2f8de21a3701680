package com.ixdetix.tv

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun boots() {
        val host = AppHost()
        host.settle(4000)
        host.frame(java.io.File("/tmp/rt/f0.png"))
        println("TEXTS " + host.texts())
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun servers() = startServers()
    }
}
