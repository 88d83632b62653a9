package lormevo.auggruit.flashorit.shiris

import androidx.appcompat.app.AppCompatActivity
import app.binding.FormBinding
import app.model.ActivityTask

/**
 * The form screen (layout illweigh) whose callbacks are app.model.ActivityTask and ActivityStringTask.
 * Nothing in the first commit starts it or tells what [scheduleWithDelay] schedules, so it is left to
 * a subclass; the class holds only the members those files call.
 */
abstract class AvengregioActivity : AppCompatActivity() {
    /** The form's binding, inflated on first use (ActivityTask kind 0). */
    @JvmField
    val binding: Lazy<Any> = lazy(ActivityTask(this, 0))

    /** Hands the text typed into the form to [action]. */
    fun withInputText(action: (String) -> Any?) {
        action((binding.value as FormBinding).inputText.text.toString())
    }

    abstract fun scheduleWithDelay(key: String, value: String)
}
