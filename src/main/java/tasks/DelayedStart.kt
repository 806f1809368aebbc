package tasks

import android.content.Intent
import com.lanvivex.qrcodemaster.MainActivity
import com.lanvivex.qrcodemaster.SplashActivity

/**
 * A step posted to run later. Kind 17, the only one, leaves the splash screen for MainActivity.
 */
class DelayedStart(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val splash = target as SplashActivity
        splash.startActivity(Intent(splash, MainActivity::class.java))
        splash.finish()
    }
}
