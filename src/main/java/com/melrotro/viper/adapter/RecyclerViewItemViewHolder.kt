/*
 * Holds a single TextView as the whole row view for RecyclerViewListAdapter.
 */
package com.melrotro.viper.adapter

import android.support.v7.widget.RecyclerView
import android.widget.TextView

class RecyclerViewItemViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)
