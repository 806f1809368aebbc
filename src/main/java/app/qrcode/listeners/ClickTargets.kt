package app.qrcode.listeners

import android.widget.EditText

// Targets of ClickHandler kinds 0 to 2: end icons of a text field.
interface ClearTextHandler {
    val editText: EditText?
    fun onTextCleared()
}

fun interface IconClickHandler {
    fun handleClick()
}

interface PasswordToggleHandler {
    val editText: EditText?
    fun refreshToggleState()
}
