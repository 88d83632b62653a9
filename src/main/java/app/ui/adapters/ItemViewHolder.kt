package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.sync.AdConfig2

class ItemViewHolder(val binding: AdConfig2) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
