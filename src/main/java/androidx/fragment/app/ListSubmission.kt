package androidx.fragment.app

import androidx.recyclerview.widget.AsyncListDiffer

/**
 * One submitted list of recyclerview's AsyncListDiffer (its anonymous background diff task, a class
 * no source can name) in the form the app's build gave it: the [differ], the [generation] the list
 * was submitted under, the [newList] and the [commitCallback].
 * TaskRunnable kind 7 latches the list when its generation is still the newest.
 */
class ListSubmission(
    @JvmField val differ: AsyncListDiffer<*>,
    @JvmField val generation: Int,
    @JvmField val newList: List<Any?>,
    @JvmField val commitCallback: Runnable?
)
