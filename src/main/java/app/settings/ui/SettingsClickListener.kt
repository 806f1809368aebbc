/*
 * Maps an action code to a tap on the settings screen. Codes 0 to 5 pass a color resource and its
 * image view from the activity binding to onColorSelected. Code 6 opens LanguageSelectionActivity,
 * 7 opens PrivacyPolicyActivity, and 8 calls sendFeedbackEmail. Codes 9 and above only log and
 * show a toast. For 7 and 8, a short toast appears first, and any exception the action throws is
 * caught, shown as a long toast with its message and printed, so the tap does not crash the
 * activity.
 */
package app.settings.ui

import android.content.Intent
import android.util.Log
import android.view.View
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.ui.settings.LanguageSelectionActivity
import com.lanvivex.qrcodemaster.ui.settings.PrivacyPolicyActivity
import com.lanvivex.qrcodemaster.ui.settings.SettingsActivity

class SettingsClickListener(private val activity: SettingsActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Each color code pairs a color resource with the image view of the same swatch.
            0 -> activity.onColorSelected(R.color.qr_default, activity.binding.colorBlackImage)
            1 -> activity.onColorSelected(R.color.qr_blue, activity.binding.colorBlueImage)
            2 -> activity.onColorSelected(R.color.qr_red, activity.binding.colorRedImage)
            3 -> activity.onColorSelected(R.color.qr_green, activity.binding.colorGreenImage)
            4 -> activity.onColorSelected(R.color.qr_yellow, activity.binding.colorYellowImage)
            5 -> activity.onColorSelected(R.color.qr_purple, activity.binding.colorPurpleImage)
            6 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        LanguageSelectionActivity::class.java
                    )
                )
            }

            7 -> {
                Log.d("SettingsActivity", "Privacy card clicked")
                android.widget.Toast.makeText(activity, "Gizlilik kartına tıklandı", android.widget.Toast.LENGTH_SHORT)
                    .show()
                // startActivity throws ActivityNotFoundException if the target activity is not
                // declared in the manifest; the catch turns that into a toast.
                try {
                    activity.startActivity(
                        Intent(
                            activity,
                            PrivacyPolicyActivity::class.java
                        )
                    )
                } catch (e: Exception) {
                    android.widget.Toast.makeText(activity, "Hata: ${e.message}", android.widget.Toast.LENGTH_LONG)
                        .show()
                    e.printStackTrace()
                }
            }

            8 -> {
                Log.d("SettingsActivity", "Feedback card clicked")
                android.widget.Toast.makeText(activity, "Geri bildirim kartına tıklandı", android.widget.Toast.LENGTH_SHORT)
                    .show()
                try {
                    activity.sendFeedbackEmail()
                } catch (e: Exception) {
                    android.widget.Toast.makeText(activity, "Hata: ${e.message}", android.widget.Toast.LENGTH_LONG)
                    .show()
                    e.printStackTrace()
                }
            }

            9 -> {
                Log.d("SettingsActivity", "Remove ads button clicked")
                // This toast uses a string resource, while the other toasts use literal text.
                android.widget.Toast.makeText(activity, R.string.coming_soon, android.widget.Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {
                Log.d("SettingsActivity", "Pro card clicked")
                android.widget.Toast.makeText(activity, "Pro kartına tıklandı", android.widget.Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
