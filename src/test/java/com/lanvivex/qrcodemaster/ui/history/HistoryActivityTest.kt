/*
 * Checks the history list under Robolectric: rows go into the app's database through the DAO,
 * HistoryActivity is built, and waitUntil() idles the main looper until the list, the empty view
 * or the detail sheet shows the data. openWithTwoCodes() sets up the shared fixture of two codes,
 * one with an image file on disk and one whose file is absent. Tests then act on rows through
 * row() and accept confirmation dialogs through confirm(). The @Before hook clears the factory's
 * cached instance so each test's view models are made with that test's Application.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.db.QRCodeDatabase
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The factory keeps the first test's Application in a static; each test needs its own. */
    @Before
    fun freshViewModelFactory() = AndroidViewModelFactory::class.java.getDeclaredField("_instance").run { isAccessible = true; set(null, null) }

    /**
     * Idles the main looper and sleeps 10 ms per round, failing with "timed out" after five
     * seconds, so a screen that never updates fails the test instead of hanging it.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Saves an older text code whose image file is gone and a newer URL with a PNG, then opens the history. */
    private fun openWithTwoCodes(): HistoryActivity {
        // A real 4×4 PNG gives the thumbnail a readable file; the other row points at gone.png,
        // which is never written.
        val png = File(app.filesDir, "qr.png")
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dao = QRCodeDatabase.getDatabase(app).qrCodeDao()
        runBlocking {
            // The text row has the earlier timestamp, so newest-first order puts it at position 1
            // and the URL row at 0.
            dao.insert(QRCodeItem(content = "old text", type = QRCodeType.TEXT, timestamp = Date(1_718_000_000_000), imagePath = File(app.filesDir, "gone.png").path))
            dao.insert(QRCodeItem(content = "https://a.example", type = QRCodeType.URL, timestamp = Date(1_718_000_100_000), imagePath = png.path))
        }
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // A child count of 2 means both rows are laid out, so both positions have view holders.
        waitUntil { activity.binding.historyRecyclerView.childCount == 2 }
        return activity
    }

    /**
     * Position i must already be laid out; otherwise the cast of a null holder fails.
     */
    private fun row(a: HistoryActivity, i: Int) =
        (a.binding.historyRecyclerView.findViewHolderForAdapterPosition(i) as HistoryAdapter.QrViewHolder).binding

    /**
     * Presses the positive button of the latest AlertDialog, the confirmation that delete and
     * clear both ask for.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun savedCodesShowNewestFirstWithThumbnailOnlyWhenTheFileExists() {
        val a = openWithTwoCodes()
        assertEquals(View.GONE, a.binding.emptyView.visibility)
        val newest = row(a, 0)
        assertEquals("https://a.example", newest.qrContentText.text.toString())
        assertEquals(QRCodeType.getDisplayName(QRCodeType.URL), newest.qrTypeText.text.toString())
        // The date text must contain the year of the newer timestamp, whatever layout the locale
        // gives it.
        assertTrue(newest.dateText.text.contains("2024"))
        assertNotNull(newest.qrThumbnail.drawable)
        assertEquals("old text", row(a, 1).qrContentText.text.toString())
        // The older row's file is missing, so its thumbnail stays empty.
        assertNull(row(a, 1).qrThumbnail.drawable)
        // Rebinding the first holder with position 1's item shows that a reused row clears its old
        // thumbnail when the new item has no file.
        a.adapter.onBindViewHolder(a.binding.historyRecyclerView.findViewHolderForAdapterPosition(0)!!, 1)
        assertNull(newest.qrThumbnail.drawable)
    }

    @Test
    fun noCodesShowsTheEmptyView() {
        val a = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        waitUntil { a.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.binding.historyRecyclerView.visibility)
    }

    @Test
    fun tappedRowOpensItsDetailThatCopiesAndShares() {
        val a = openWithTwoCodes()
        // The sheet is found by the tag "qr_detail"; its content fills in later, so the wait is on
        // the content text, not on the sheet existing.
        row(a, 0).root.performClick()
        val sheet = { a.supportFragmentManager.findFragmentByTag("qr_detail") as QrDetailBottomSheet? }
        waitUntil { sheet()?.binding?.contentText?.text?.isNotEmpty() == true }
        val b = sheet()!!.binding!!
        assertEquals("https://a.example", b.contentText.text.toString())
        assertNotNull(b.qrImageView.drawable)
        b.copyButton.performClick()
        assertEquals("https://a.example", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.qr_copied), ShadowToast.getTextOfLatestToast())
        // Share starts a chooser; the send intent itself is inside it as EXTRA_INTENT.
        b.shareButton.performClick()
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://a.example", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rowMenuDeletesThatRowAfterConfirming() {
        val a = openWithTwoCodes()
        row(a, 0).menuButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's click listener is called directly with the delete item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_delete))
        confirm()
        // Waits both for the count to drop and for position 0 to be laid out again before it is
        // read.
        waitUntil { a.adapter.itemCount == 1 && a.binding.historyRecyclerView.findViewHolderForAdapterPosition(0) != null }
        // Only the newest row was deleted, so the old text row moves up to position 0.
        assertEquals("old text", row(a, 0).qrContentText.text.toString())
    }

    @Test
    fun clearHistoryRemovesAllRowsAfterConfirming() {
        val a = openWithTwoCodes()
        // Clear history comes from the options menu, not from a row.
        shadowOf(a).clickMenuItem(R.id.action_clear_history)
        confirm()
        // With every row gone the screen hides the list and shows the empty view.
        waitUntil { a.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.binding.historyRecyclerView.visibility)
    }
}
