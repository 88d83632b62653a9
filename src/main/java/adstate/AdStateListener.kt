package adstate

import android.view.View

/** Told when an auto-advancing pager should turn to its next page; true when handled. */
interface AdStateListener {
    fun onNextPage(textureView: View): Boolean
}
