package app.country.picker

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BdB88_2
import app.ads.sync.AdConfig2
import app.ui.adapters.MultiTypeAdapter

class ListItemHolder(@JvmField val service: MultiTypeAdapter, @JvmField val binding: AdConfig2) : BdB88_2(binding.container as LinearLayout)
