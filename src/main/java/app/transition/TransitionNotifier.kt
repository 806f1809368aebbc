package app.transition

import androidx.transition.Transition

// Hands one transition event, chosen by the implementer, to a Transition.TransitionListener.
interface TransitionNotifier {
    fun notifyListener(listener: Transition.TransitionListener, transition: Transition)
}
