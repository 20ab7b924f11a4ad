package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.melrotro.viper.R

/**
 * Shows one year and reports it when tapped, using the year stored by the latest bind.
 */
class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val yearTextView = itemView.findViewById<View>(R.id.yearTextView) as TextView
    var itemYearClick: ((Int) -> Unit)? = null
    /**
     * The value is -1 until bind runs, and bind overwrites it when the holder is reused.
     */
    private var _currentYear = -1

    init {
        // The listener is set once here and reads _currentYear at tap time, so a rebound holder
        // reports its new year.
        yearTextView.setOnClickListener {
            itemYearClick?.invoke(_currentYear)
        }
    }

    fun bind(year: Int) {
        _currentYear = year
        yearTextView.text = year.toString()
    }
}
