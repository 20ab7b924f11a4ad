/*
 * Shows a list of years and passes a tapped year to one callback that the owner sets. Each holder
 * gets, when it is created, a lambda that reads this adapter's itemYearClick when the tap happens.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melrotro.viper.R

class YearRecyclerViewAdapter : RecyclerView.Adapter<YearViewHolder>() {

    var itemYearClick: ((Int) -> Unit)? = null
    var items = mutableListOf<Int>()

    /**
     * This replaces the contents of items but does not call any notify method itself.
     */
    fun setYears(years: Array<Int>) {
        items.clear()
        items.addAll(years)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_year, parent, false)
        val yearViewHolder = YearViewHolder(itemView)
        // The lambda reads itemYearClick at tap time, so setting or changing the callback later
        // still reaches holders that already exist.
        yearViewHolder.itemYearClick = { year: Int -> itemYearClick?.invoke(year) }
        return yearViewHolder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
