package app.ui4

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BdB88_2
import app.ads.sync.ListRowBinding as AdCallbackHandler

class ItemViewHolder(@JvmField val binding: AdCallbackHandler) : BdB88_2(binding.root as ConstraintLayout)
