/*
 * Shows one saved QR code in a bottom sheet, with its image, its content text, and copy and share
 * buttons. onCreate reads the qr_id argument and gets a HistoryViewModel. onCreateView checks the
 * layout and builds the binding. onViewCreated then loads the record by ID in a coroutine and
 * fills the views, or dismisses the sheet when no record comes back. The buttons use
 * ActionClickListener, which reads the binding back from this fragment, so binding is public and
 * is cleared in onDestroyView.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvivex.qrcodemaster.R
import app.ui.binding.ImageButtonsBinding
import kotlinx.coroutines.launch
import java.io.File

class QrDetailBottomSheet() : BottomSheetDialogFragment() {

    private lateinit var viewModel: HistoryViewModel
    var binding: ImageButtonsBinding? = null
    /**
     * Stays -1 when the sheet has no arguments bundle, and that value is then used for the lookup.
     */
    private var qrId: Long = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_qr_detail, container, false)
        // Bind the views, failing with the name of the first missing one.
        var missingId = R.id.actionButtons
        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
            missingId = R.id.contentText
            val contentText = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (contentText != null) {
                missingId = R.id.contentTitle
                // contentTitle is only checked for presence; the binding keeps no reference to it.
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = R.id.copyButton
                    val copyButton = ViewBindings.findChildViewById<Button>(view, missingId)
                    if (copyButton != null) {
                        missingId = R.id.qrImageView
                        val qrImageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (qrImageView != null) {
                            missingId = R.id.shareButton
                            val shareButton = ViewBindings.findChildViewById<Button>(view, missingId)
                            if (shareButton != null) {
                                // The cast requires the layout's root to be a ConstraintLayout.
                                binding = ImageButtonsBinding(
                                    view as ConstraintLayout,
                                    contentText,
                                    copyButton,
                                    qrImageView,
                                    shareButton
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The DAO lookup suspends, so it runs in a coroutine. A copy or share tap before the views
        // are filled acts on whatever text the content view holds at that moment.
        lifecycleScope.launch {
            val qrCodeItem = viewModel.repository.dao.getQRCodeById(qrId)
            if (qrCodeItem != null) {
                val imagePath = qrCodeItem.imagePath
                if (imagePath != null && File(imagePath).exists()) {
                    binding!!.qrImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                }
                binding!!.contentText.text = qrCodeItem.content
            } else {
                // A missing record closes the sheet instead of leaving empty views.
                dismiss()
            }
        }

        // Action 0 makes the listener copy; 1 makes it share.
        binding!!.copyButton.setOnClickListener(ActionClickListener(this, 0))

        binding!!.shareButton.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getLong returns 0 for an absent key, so a bundle without qr_id looks up ID 0.
            qrId = it.getLong("qr_id")
        }
        // Scoped to this fragment, so this ViewModel lives only as long as the sheet does.
        viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The !! reads of binding here and in ActionClickListener throw if they run after this
        // point.
        binding = null
    }
}
