/*
 * Holds a row binding for RecyclerView; the binding's root must be a ConstraintLayout.
 */
package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.sync.ListRowBinding

class ItemViewHolder(val binding: ListRowBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
