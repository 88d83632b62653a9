package actions

import databinding.CurerneBinding
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity

/**
 * The member list screen's (CurerneActivity) actions by [kind]: 0 the title bar's back image,
 * 1 its second image (reload the list), 2 inflates the screen's binding.
 */
class CurerneActionRunner(private val activity: CurerneActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.reload()
            else -> return CurerneBinding.inflate(activity.layoutInflater)
        }
        return Unit
    }
}
