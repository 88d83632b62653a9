package app.ads.sync

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import app.serialization.base.SerializerProvider
import app.country.picker.CachedLocation
import app.country.picker.LocationCache
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity

/**
 * One class that the app's build merged from several small ones; the constructor picks the role:
 * - no arguments: the search screen's lookup source, [primary] naming it and [secondary] the
 *   location cache whose entries answer a number prefix;
 * - (UntrersioActivity, Context): the permission request's callback, which refreshes that
 *   screen's permission icons whatever the user answered;
 * - (a one-argument function): app.serialization.PrimitiveSerializers' serializer cache where
 *   java.lang.ClassValue is missing, [target] making the serializer of each class.
 * Other roles are added by their callers' files.
 */
class MultiRoleAdapter private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : OnPermissionCallback, ViewBinding, SerializerProvider {

    constructor() : this(0, null)

    /** MultiLayoutDialog's bottom layout (type 4): its root and the label that takes the click. */
    constructor(root: LinearLayoutCompat, labelView: AppCompatTextView) : this(2, root) {
        this.labelView = labelView
    }

    /** The label of the dialog-layout role. */
    @JvmField
    var labelView: View? = null

    /** The root of the dialog-layout role (the other roles have no view). */
    override fun getRoot(): View = target as View

    constructor(activity: UntrersioActivity, context: Context) : this(1, activity)

    constructor(compute: (Any?) -> Any?) : this(3, compute)

    /** Name of the lookup source. */
    var primary: String = ""

    /** The cache that answers lookups. */
    internal var secondary: LocationCache? = null

    /** The cached location of [prefix], or null when none is known. */
    internal fun findCached(prefix: String): CachedLocation? = secondary?.findEntry(prefix)

    override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
        when (kind) {
            1 -> {
                val activity = target as UntrersioActivity
                if (!activity.isFinishing && !activity.isDestroyed) activity.updatePermissionIcons()
            }
        }
    }
}
