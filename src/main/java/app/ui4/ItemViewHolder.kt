package app.ui4

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.BdB88_2
import app.ads5.AdCallbackHandler

class ItemViewHolder(@JvmField val binding: AdCallbackHandler) : BdB88_2(binding.holder as ConstraintLayout)
