package app.country.picker

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BdB88_2
import app.ads.sync.ListRowBinding
import app.ui.adapters.MultiTypeAdapter

class ListItemHolder(@JvmField val service: MultiTypeAdapter, @JvmField val binding: ListRowBinding) : BdB88_2(binding.container as LinearLayout)
