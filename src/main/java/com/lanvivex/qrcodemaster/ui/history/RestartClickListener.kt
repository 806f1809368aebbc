/*
 * Handles a dialog's positive button in one of two modes. Mode 0, from HistoryActivity, deletes
 * all history inside the ViewModel's scope. Any other mode expects a LanguageSelectionActivity and
 * restarts the app.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.lanvivex.qrcodemaster.ui.settings.LanguageSelectionActivity
import kotlinx.coroutines.launch

class RestartClickListener(
    private val activity: AppCompatActivity,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                with(activity as HistoryActivity) {
                    viewModel.viewModelScope.launch {
                        viewModel.deleteAll()
                    }
                }
                return
            }
            else -> {
                activity as LanguageSelectionActivity
                // The app's launch intent is started in a new task. Then every activity in this
                // task is finished and the process ends, so the app comes back up fresh.
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finishAffinity()
                kotlin.system.exitProcess(0)
            }
        }
    }
}
