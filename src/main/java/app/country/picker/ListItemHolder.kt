/*
 * A RecyclerView row holder that keeps its MultiTypeAdapter and row binding, and uses the
 * binding's container, cast to LinearLayout, as the item view.
 */
package app.country.picker

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.sync.ListRowBinding
import app.ui.adapters.MultiTypeAdapter

class ListItemHolder(@JvmField val adapter: MultiTypeAdapter, @JvmField val binding: ListRowBinding) : RecyclerView.ViewHolder(binding.container as LinearLayout)
