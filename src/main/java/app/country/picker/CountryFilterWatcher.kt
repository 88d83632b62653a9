/*
 * Filters the adapter's country list as the search text changes, matching name, dial code or code
 * without regard to case. It also logs one event each time typing starts in a field that was
 * empty. The activity's isFirstLoad flag is the shared state that marks this change from empty to
 * non-empty.
 */
package app.country.picker

import app.ui.adapters.MultiTypeAdapter
import app.analytics.EventLogger
import android.text.Editable
import android.text.TextWatcher
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import keys.ByteKeys
import strings.StringDecoder

class CountryFilterWatcher(
    private val activity: RequatteActivity,
    private val adapter: MultiTypeAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            activity.isFirstLoad = true
        } else if (activity.isFirstLoad) {
            activity.isFirstLoad = false
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        }
        val query = s?.toString().orEmpty()
        val all = adapter.allCountries
        // An empty query shows every country. For example, "44" keeps any country whose name, dial
        // code or code contains 44.
        val filtered = if (query.isEmpty()) all else all.filter { country ->
            country.name.contains(query, ignoreCase = true) ||
                country.dialCode.contains(query, ignoreCase = true) ||
                country.code.contains(query, ignoreCase = true)
        }
        adapter.visibleCountries = filtered
        adapter.notifyDataSetChanged()
    }

    override fun afterTextChanged(s: Editable?) {}
}
