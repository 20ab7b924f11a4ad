/*
 * Holds a header row whose only content is a title; bind writes the given string into its title
 * text view.
 */
package com.melrotro.viper.adapter.viperConnect

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.melrotro.viper.R

class WhiteListHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)

    fun bind(title: String) {
        titleTextView.text = title
    }
}
