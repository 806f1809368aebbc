/*
 * Runs the launch through AppStart and checks it ends on MainActivity, whose one visible
 * RecyclerView's adapter holds ten items.
 */
package com.lanvivex.qrcodemaster

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherReachesTheMainMenuWithItsTenCards() {
        val screen = AppStart.launch()
        assertEquals(MainActivity::class.java, screen.javaClass)
        // single() fails on zero or several visible RecyclerViews.
        val list = AppStart.views(screen.window.decorView).filterIsInstance<RecyclerView>().single()
        assertEquals(10, list.adapter!!.itemCount)
    }
}
