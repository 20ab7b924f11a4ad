/*
 * Shows a generic list as single-TextView rows, labelling each item through the text function and
 * reporting taps through select. It tracks one highlighted row: a tap calls select, then
 * selectItem, which refreshes the old and new rows so onBindViewHolder draws selectDrawable at the
 * end of only the highlighted row.
 */
package com.melrotro.viper.adapter

import android.graphics.drawable.Drawable
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

class RecyclerViewListAdapter<T>(
		val items: List<T>,
		@LayoutRes val itemLayout: Int,
		val text: (T) -> String,
		val select: (T) -> Unit,
		private val selectDrawable: Drawable?
) : RecyclerView.Adapter<RecyclerViewItemViewHolder>() {
	/**
	 * -1 means no row is highlighted, so selectItem skips refreshing an old row.
	 */
	private var highlightedRow = -1
	//region Lifecycle
	//================================================================================

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewItemViewHolder {
		// The cast requires itemLayout's root to be a TextView; any other root fails here with a
		// ClassCastException.
		val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false) as TextView
		return RecyclerViewItemViewHolder(view)
	}

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: RecyclerViewItemViewHolder, position: Int) {
		val item = items[position]
		val selectDrawable = if (position == highlightedRow) selectDrawable else null
		holder.view.text = text(item)
		holder.view.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null)
		holder.view.setOnClickListener {
			select(item)
			selectItem(position)
		}
	}

	//================================================================================
	//endregion

	//region Click handlers
	//================================================================================
	fun selectItem(position: Int) {
		// Redrawing the old row first clears its drawable; e.g. highlighted 1, tap 3 refreshes
		// rows 1 and 3.
		if (highlightedRow >= 0) notifyItemChanged(highlightedRow)
		highlightedRow = position
		notifyItemChanged(highlightedRow)
	}
	//================================================================================
	//endregion
}
