/*
 * Exercises the kind-switched DispatchingListener and ClickHandler, plus a LanguageAdapter row
 * click, against real views or a proxy under Robolectric. The integer given to each constructor
 * picks the behaviour, so each check pairs a kind with the effect it must have.
 */
package app.qrcode.listeners

import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Fade
import androidx.transition.Transition
import app.settings.ui.LanguageAdapter
import app.settings.ui.LanguageItem
import app.settings.ui.LanguageViewHolder
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ListenersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dispatchingListenerKinds() {
        val seen = mutableListOf<String>()
        // A dynamic proxy records the name of each TransitionListener method called, showing which
        // callback each kind invokes.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Transition.TransitionListener::class.java)) { _, m, _ -> seen += m.name; null } as Transition.TransitionListener
        (1..5).forEach { DispatchingListener(it).notifyListener(listener, Fade()) }
        // Kinds 1 to 5 map in order to start, end, cancel, pause and resume.
        assertEquals(listOf("onTransitionStart", "onTransitionEnd", "onTransitionCancel", "onTransitionPause", "onTransitionResume"), seen)
        // Distinct values for each side make a swapped side show up in the padding.
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        // Kinds 6 to 11 each return the insets unchanged and pad the view by the system bar
        // insets.
        for (kind in 6..11) {
            val view = View(app)
            assertEquals(insets, DispatchingListener(kind).onApplyWindowInsets(view, insets))
            assertEquals(listOf(1, 2, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        }
        val e = RuntimeException("x")
        // Kind 0 logs the failure under the QRCodeAnalyzer tag with the exception attached.
        DispatchingListener(0).onFailure(e)
        assertEquals(e, ShadowLog.getLogsForTag("QRCodeAnalyzer").single().throwable)
    }

    @Test
    fun clickHandlerKinds() {
        // The cursor at 3 lets the password toggle show that the selection survives.
        val text = EditText(app).apply { setText("secret"); setSelection(3) }
        var calls = 0
        // Kind 0 empties the text and calls onTextCleared once.
        ClickHandler(0, object : ClearTextHandler { override val editText = text; override fun onTextCleared() { calls++ } }).onClick(text)
        assertEquals("" to 1, text.text.toString() to calls)
        // Kind 1 calls the IconClickHandler once, making calls 2.
        ClickHandler(1, IconClickHandler { calls++ }).onClick(text)
        // The text was cleared above, so it is set again with the cursor at 3.
        text.setText("secret"); text.setSelection(3)
        val toggle = ClickHandler(2, object : PasswordToggleHandler { override val editText = text; override fun refreshToggleState() { calls++ } })
        toggle.onClick(text)
        assertEquals(true, text.transformationMethod is PasswordTransformationMethod)
        // Selection end stays 3, and calls is 3: one clear, one icon click, one toggle refresh.
        assertEquals(3 to 3, text.selectionEnd to calls)
        toggle.onClick(text)
        // The second click shows the text again by removing the transformation.
        assertEquals(null, text.transformationMethod)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = MaterialDatePicker.Builder.datePicker().build()
        picker.show(activity.supportFragmentManager, null)
        // Idling runs the pending fragment transaction, so the picker is showing before the click.
        shadowOf(Looper.getMainLooper()).idle()
        // Kind 3 switches the date picker to text input.
        ClickHandler(3, picker).onClick(text)
        assertEquals(MaterialDatePicker.INPUT_MODE_TEXT, picker.inputMode)

        val chosen = mutableListOf<String>()
        val adapter = LanguageAdapter(listOf(LanguageItem("en", "English", true), LanguageItem("tr", "Türkçe", false))) { chosen += it.code }
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as LanguageViewHolder
        adapter.onBindViewHolder(holder, 1)
        holder.binding.radioButton.performClick()
        // Clicking row 1's radio button passes its item to the callback and moves selectedPosition
        // to that row.
        assertEquals(listOf("tr") to 1, chosen to adapter.selectedPosition)
    }
}
