/*
 * Drives a RecyclerView in one of three modes, fixed by the constructor used: image rows with two
 * texts from parallel resource-id lists, numbered rows whose label starts with a bold colored
 * prefix, or countries with flag, name and dialing code. The stored mode steers the row count,
 * holder creation and binding alike, so all rows of one adapter share a layout. Holder creation
 * checks the layout for every expected child and throws before building a binding. In country mode
 * the visible list can be swapped while the full list stays.
 */
package app.ui.adapters

import strings.StringDecoder
import keys.ByteKeys
import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.sync.ListRowBinding
import app.country.picker.CountryInfo
import app.country.picker.ListItemHolder
import app.handlers.UiActionLambda
import app.ui2.ClickHandler
import bindings.RowBinding
import holders.ItemViewHolder1
import app.views.ViewFinder
import com.hjmobigps.location.R

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once per constructor: 0 for image-and-two-texts rows, 1 for prefixed numbered rows, 2
     * for countries.
     */
    private val viewType: Int
    private val items: List<*>
    /**
     * Mode 0: title resource ids; mode 1: label string resource ids; mode 2: the click action.
     */
    private val extras: Any
    /**
     * Mode 0: detail resource ids; mode 1: the prefix text; mode 2: the countries on screen. It is
     * the only field that changes after construction.
     */
    private var labels: Any

    // Image, text and second text resource ids per row
    constructor(
        items: ArrayList<*>,
        extras: ArrayList<*>,
        labels: ArrayList<*>,
    ) {
        this.viewType = 0
        this.items = items
        this.extras = extras
        this.labels = labels
    }

    // Image and text resource ids per row, numbered with the given prefix
    constructor(prefix: String,list: List<*>,extras: List<*>) {
        this.viewType = 1
        this.items = list
        this.extras = extras
        this.labels = prefix
    }

    // Countries with a click action
    constructor(items: List<*>,extras: UiActionLambda) {
        this.viewType = 2
        this.items = items
        this.extras = extras
        // The visible list starts as the full list itself, so every country shows until
        // visibleCountries is reassigned.
        this.labels = items
    }

    /** The country list's click action (the third constructor's second argument). */
    val actionListener: Any
        get() = extras

    /** All countries of the country list. */
    @Suppress("UNCHECKED_CAST")
    val allCountries: List<CountryInfo>
        get() = items as List<CountryInfo>

    /** The countries the country list shows: all of them, or those a filter kept. */
    @Suppress("UNCHECKED_CAST")
    var visibleCountries: List<CountryInfo>
        get() = labels as List<CountryInfo>
        set(value) {
            // Only replaces the list, with no change notification of its own; getItemCount in mode
            // 2 reads this list.
            labels = value
        }

    override fun getItemCount(): Int {
        // Modes 0 and 1 count the first list; mode 2 counts the visible countries, so a filter
        // shortens the list without touching allCountries.
        return when (viewType) {
            0 -> (items as ArrayList<*>).size
            1 -> items.size
            else -> (labels as List<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val itemHolder = holder as ItemViewHolder
                // All three lists are read at the same position, so each must be at least as long
                // as items or this throws IndexOutOfBoundsException.
                val imageRes = (items as ArrayList<Int>)[position]
                val titleRes = (extras as ArrayList<Int>)[position]
                val detailRes = (labels as ArrayList<Int>)[position]
                with(itemHolder.binding) {
                    (sideView as ImageView).setImageResource(imageRes)
                    (mainView as TextView).setText(titleRes)
                    (detailView as TextView).setText(detailRes)
                }
            }
            1 -> {
                val rowHolder = holder as ItemViewHolder1
                with(rowHolder.binding) {
                    (iconView as ImageView).setImageResource((items as List<Int>)[position])
                    val context = (root as ConstraintLayout).context
                    val prefix = "${labels as String} ${position + 1}: "
                    // extras is read at the same position as items, so it needs at least
                    // items.size entries.
                    val text = context.getString((extras as List<Int>)[position])
                    val fullText = "$prefix$text"
                    val color = ContextCompat.getColor(context, R.color.transdus)
                    // The prefix length bounds both spans. Example: prefix "Tip" at position 0
                    // gives "Tip 1: ", length 7, so characters 0 to 6 get the color and bold while
                    // the resource text keeps the view's style.
                    val prefixLength = prefix.length
                    val spannable = SpannableString(fullText)
                    spannable.setSpan(ForegroundColorSpan(color), 0, prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    (labelView as TextView).text = spannable;
                }
            }
            else -> {
                val countryHolder = holder as ListItemHolder
                // Reads from the visible list, so position indexes the filtered countries, not
                // allCountries.
                val country = (labels as List<*>)[position] as CountryInfo
                // Besides the three texts, the whole row gets a new ClickHandler on every bind,
                // built with the holder's adapter and this row's country.
                with(countryHolder.binding) {
                    (mainView as TextView).text = country.flagEmoji
                    (detailView as TextView).text = country.name
                    (sideView as TextView).text = country.dialCode
                    val flagView = mainView as TextView
                    // Draws the flag text through a software layer, with anti-aliasing and bitmap
                    // filtering set on its paint.
                    flagView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    flagView.paint.apply {
                        isAntiAlias = true
                        isFilterBitmap = true
                    }
                    (root as LinearLayout).setOnClickListener(
                        ClickHandler(
                            7,
                            countryHolder.adapter,
                            country
                        )
                    )
                }
            }
        }
    }


    // Looks up the row's views one by one; a missing view ends in an exception naming its id
    override fun onCreateViewHolder(parent: ViewGroup,itemType: Int): RecyclerView.ViewHolder {
        // The itemType argument is not used; every row gets the layout of the constructor's mode.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.stifhesi, parent, false)
                // missingId is set to each id just before its lookup, so when one returns null it
                // still holds that id. Example: if icon is absent, the chain stops with missingId
                // equal to R.id.icon.
                var missingId = R.id.facaricat
                val titleView = ViewFinder.findChild(R.id.facaricat, view) as TextView?
                if (titleView != null) {
                    missingId = R.id.icon
                    val iconView = ViewFinder.findChild(R.id.icon, view) as ImageView?
                    if (iconView != null) {
                        missingId = R.id.imageview_horizontal
                        // This lookup and the next two only check presence; none of these views
                        // goes into the binding.
                        if ((ViewFinder.findChild(R.id.imageview_horizontal, view) as ImageView?) != null) {
                            missingId = R.id.notification_textview_dynamic
                            if ((ViewFinder.findChild(R.id.notification_textview_dynamic, view) as TextView?) != null) {
                                missingId = R.id.settings_constraint_stack_532
                                if ((ViewFinder.findChild(R.id.settings_constraint_stack_532, view) as ConstraintLayout?) != null) {
                                    missingId = R.id.shuttmou
                                    val detailView = ViewFinder.findChild(R.id.shuttmou, view) as TextView?
                                    if (detailView != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException even after every child was found.
                                        val layout = view as ConstraintLayout
                                        val binding = ListRowBinding(10, layout, titleView, iconView, detailView)
                                        return ItemViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName gives the full
                // package:type/entry name, appended after the decoded text as the exception
                // message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.absrati, parent, false)
                var missingId = R.id.facaricat
                val labelView = ViewFinder.findChild(R.id.facaricat, view) as TextView?
                if (labelView != null) {
                    missingId = R.id.icon
                    val iconView = ViewFinder.findChild(R.id.icon, view) as ImageView?
                    if (iconView != null) {
                        missingId = R.id.imageview_advanced
                        // Only checked for presence; the binding keeps just the label and icon
                        // views.
                        if ((ViewFinder.findChild(R.id.imageview_advanced, view) as ImageView?) != null) {
                            val layout = view as ConstraintLayout
                            val binding = RowBinding(layout, labelView, iconView, 1)
                            return ItemViewHolder1(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rendquive, parent, false)
                // Country rows need five text views: the first three go into the binding, the last
                // two are only checked for presence.
                var missingId = R.id.abatmanor
                val firstView = ViewFinder.findChild(R.id.abatmanor, view) as TextView?
                if (firstView != null) {
                    missingId = R.id.pardetac
                    val secondView = ViewFinder.findChild(R.id.pardetac, view) as TextView?
                    if (secondView != null) {
                        missingId = R.id.refritanc
                        val thirdView = ViewFinder.findChild(R.id.refritanc, view) as TextView?
                        if (thirdView != null) {
                            missingId = R.id.textview_alt
                            if ((ViewFinder.findChild(R.id.textview_alt, view) as TextView?) != null) {
                                missingId = R.id.textview_large
                                if ((ViewFinder.findChild(R.id.textview_large, view) as TextView?) != null) {
                                    // Country rows use a LinearLayout root, matching the cast the
                                    // bind step makes when setting the click listener.
                                    val layout = view as LinearLayout
                                    val binding = ListRowBinding(9, layout, firstView, secondView, thirdView)
                                    return ListItemHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                // Same failure path as the other modes: the message names the id whose lookup
                // returned null.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
            }
        }
    }


}
