package holders

import androidx.recyclerview.widget.RecyclerView
import bindings.RowBinding

/** View holder of a numbered row of MultiTypeAdapter's second list. */
class ItemViewHolder1(@JvmField val binding: RowBinding) : RecyclerView.ViewHolder(binding.root)
