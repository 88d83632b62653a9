package callbacks

import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity

/** The alert history's actions by [kind]: 1 the query button (the range's first page again). */
class FinmanitAction(private val activity: FinmanitActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            else -> activity.loadRecords(true)
        }
        return Unit
    }
}
