/*
 * A RecyclerView holder for a list row whose binding root must be a ConstraintLayout, or the cast
 * throws.
 */
package app.ui4

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.sync.ListRowBinding

class ItemViewHolder(@JvmField val binding: ListRowBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
