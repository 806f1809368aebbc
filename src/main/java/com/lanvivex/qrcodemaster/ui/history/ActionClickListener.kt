/*
 * Handles a tap on the detail sheet's copy or share button. Action 0 puts the sheet's content text
 * on the clipboard and shows a short toast; any other value sends the text through a system share
 * chooser. The text is read from the fragment's binding at tap time, so a tap must land while the
 * sheet's view exists.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.lanvivex.qrcodemaster.R

/**
 * action selects the behaviour: QrDetailBottomSheet passes 0 for its copy button and 1 for its
 * share button.
 */
class ActionClickListener(private val fragment: QrDetailBottomSheet, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val clipboard =
                    fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The first argument is the clip's label; the copied text is the content view's
                // text.
                val clip =
                    ClipData.newPlainText(
                        "QR İçeriği",
                        fragment.binding!!.contentText.text
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(fragment.context, R.string.qr_copied, Toast.LENGTH_SHORT).show()
            }

            else -> {
                // The shared text is a String snapshot of the content view.
                val shareIntent = Intent().apply {
                    // Inside apply, action resolves to the Intent's action property, not this
                    // class's constructor parameter.
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        fragment.binding!!.contentText.text.toString()
                    )
                    type = "text/plain"
                }
                // Wrapping the intent in a chooser makes the system show the app picker with this
                // title, instead of going straight to a default app.
                fragment.startActivity(Intent.createChooser(shareIntent, "İçeriği Paylaş"))
            }
        }
    }
}
