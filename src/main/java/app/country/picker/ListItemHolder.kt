package app.country.picker

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.sync.AdConfig2
import app.ui.adapters.MultiTypeAdapter

class ListItemHolder(@JvmField val adapter: MultiTypeAdapter, @JvmField val binding: AdConfig2) : RecyclerView.ViewHolder(binding.container as LinearLayout)
