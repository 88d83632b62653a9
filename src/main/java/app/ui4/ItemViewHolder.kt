package app.ui4

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.sync.AdConfig2

class ItemViewHolder(@JvmField val binding: AdConfig2) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
