/*
 * Checks MainActivity's menu against the intents its ten cards start, the grid's column count at
 * each screen width, and that the application applies the saved theme at start. Each click's
 * result is read with nextStartedActivity, which gives null when a card starts nothing.
 */
package com.lanvivex.qrcodemaster

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvivex.qrcodemaster.ui.generator.QRGeneratorActivity
import com.lanvivex.qrcodemaster.ui.history.HistoryActivity
import com.lanvivex.qrcodemaster.ui.scan.QRScanActivity
import com.lanvivex.qrcodemaster.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MainMenuTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A fresh MainActivity per call, so each click starts from a new screen; returns the started
     * intent or null.
     */
    private fun clickCard(index: Int): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.recyclerView.getChildAt(index).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachMenuCardStartsItsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cards = main.binding.recyclerView
        assertEquals(10, cards.childCount)
        // Clicks the cards in order, and each nextStartedActivity call takes one start.
        val started = (0 until 10).map { cards.getChildAt(it).performClick(); shadowOf(app).nextStartedActivity }
        // The first six cards are plain scan, gallery scan, barcode scan, generator, history and
        // settings.
        val screens = listOf(QRScanActivity::class, QRScanActivity::class, QRScanActivity::class,
            QRGeneratorActivity::class, HistoryActivity::class, SettingsActivity::class)
        screens.forEachIndexed { i, c -> assertEquals(c.java.name, started[i].component!!.className) }
        // Plain scan carries no extras; the next two differ only by their boolean flag.
        assertEquals(null, started[0].extras)
        assertTrue(started[1].getBooleanExtra("LAUNCH_GALLERY", false))
        assertTrue(started[2].getBooleanExtra("BARCODE_MODE", false))
        // Index 6 starts nothing, and the latest alert dialog shown during the clicks must carry
        // the pro-version title and coming-soon message.
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
        assertEquals(main.getString(R.string.coming_soon), dialog.message)
        assertEquals(main.getString(R.string.pro_version), dialog.title)
        assertEquals(null, started[6])
        // Card 7 wraps a share intent in a chooser, and the inner intent carries the share message
        // as its text.
        val share = started[7].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, started[7].action)
        assertEquals(main.getString(R.string.share_app_message), share.getStringExtra(Intent.EXTRA_TEXT))
        // With no resolving check on, card 8 opens the store page through the market scheme, and
        // card 9 a market link with host developer.
        assertEquals("market://details?id=${app.packageName}", started[8].dataString)
        assertEquals("market", started[9].data!!.scheme)
        assertEquals("developer", started[9].data!!.host)
    }

    @Test
    fun rateAppUsesStoreAppElseWebPage() {
        // Makes startActivity throw ActivityNotFoundException when no activity resolves the
        // intent, so the card must pick one that does.
        shadowOf(app).checkActivities(true)
        // Registers a resolving activity for the URL's view intent; its package name is just the
        // URL's first five characters.
        fun installFor(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
            shadowOf(app.packageManager).addResolveInfoForIntent(it, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = url.take(5); name = "$packageName.Main" }
            })
        }
        val web = installFor("https://play.google.com/store/apps/details?id=${app.packageName}")
        // With only the web page resolvable, the card falls back to it.
        assertEquals(web.dataString, clickCard(8)!!.dataString)
        val market = installFor("market://details?id=${app.packageName}")
        // Once the market link resolves too, the card prefers it.
        assertEquals(market.dataString, clickCard(8)!!.dataString)
    }

    @Test
    fun gridColumnsFollowScreenWidth() {
        // Widths of 411, 700 and 1000 dp give 2, 3 and 4 columns.
        for ((qualifiers, columns) in listOf("w411dp" to 2, "w700dp" to 3, "w1000dp" to 4)) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(columns, (main.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        }
    }

    @Test
    fun savedThemeAppliesAtStart() {
        // commit writes at once, so onCreate reads the new value.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putInt("theme_mode", AppCompatDelegate.MODE_NIGHT_YES).commit()
        (app as QRCodeMasterApp).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Resets the process-wide night mode so later tests follow the system again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
