package androidx.fragment.app

import androidx.recyclerview.widget.AsyncListDiffer

/**
 * One submitted list of recyclerview's AsyncListDiffer (its anonymous background diff task, a class
 * no source can name) in the form the app's build gave it: the differ [dB8dd], the generation
 * [BddB8] the list was submitted under, the new list [B6] and the commit callback [B8].
 * TaskRunnable kind 7 latches the list when its generation is still the newest.
 */
class Bd6d6_2(
    @JvmField val dB8dd: AsyncListDiffer<*>,
    @JvmField val BddB8: Int,
    @JvmField val B6: List<Any?>,
    @JvmField val B8: Runnable?
)
