/*
 * Lists vehicles with a thumbnail and name and lets the user pick at most one by tapping its row.
 * The choice lives in selectedPosition; each tap updates it and redraws the whole list, and
 * onBindViewHolder shows the selected row's name in blue with a check mark, the others in black
 * with none. Callers read the result through selectedVehicle.
 */
package com.melrotro.viper.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrotro.viper.R
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.utils.image.Images
import com.melrotro.viper.view.BluetoothVehicleViewHolder

class UnlinkedVehicleAdapter(
		val context: Context,
		val list: List<Vehicle>
) : RecyclerView.Adapter<BluetoothVehicleViewHolder>() {
	//region Properties
	//================================================================================
	val selectedVehicle: Vehicle? get() =
			if (selectedPosition != null)
			{
				// The !! is needed because a mutable property cannot be smart cast between the
				// null check and this use.
				list[selectedPosition!!]
			}
			else null
	
	/**
	 * null means nothing is selected; otherwise an index into list.
	 */
	private var selectedPosition: Int? = null
	//================================================================================
	//endregion
	
	//region Lifecycle
	//================================================================================
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothVehicleViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.item_bluetooth_vehicle, parent, false)
		return BluetoothVehicleViewHolder(view)
	}
	
	override fun onBindViewHolder(holder: BluetoothVehicleViewHolder, position: Int) {
		val vehicle = list[position]
		holder.vehicleDescription.text = vehicle.bluetoothName
		val isSelected = selectedPosition == position
		val checkMarkIfSelected = if (isSelected) getCheckMark() else null
		val color = if (!isSelected)
			ContextCompat.getColor(context, android.R.color.black)
		else
			ContextCompat.getColor(context, R.color.blue_bluetooth)
		holder.vehicleDescription.setTextColor(color)
		holder.vehicleDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMarkIfSelected, null)
		val thumbnail = vehicle.thumbnail
		// With no thumbnail the placeholder is set explicitly, so a recycled holder does not keep
		// the previous vehicle's image.
		thumbnail?.let {
			Images.fitCenterInside(context, it, holder.vehicleImage)
		} ?: run {
			holder.vehicleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_place_holder_thumb))
		}
		holder.vehicleDescription.text = vehicle.name
		
		holder.itemContainer.setOnClickListener {
			val clickedItem = selectedPosition
			// Toggle: with nothing selected or another row selected, this row becomes selected;
			// tapping the selected row clears it. E.g. selected 2, tap 2 gives null; tap 4 gives
			// 4.
			selectedPosition = if (clickedItem == null) position else if (clickedItem != position) position else null
			// Full refresh, since both the old and new rows change appearance.
			notifyDataSetChanged()
		}
	}
	
	override fun getItemCount(): Int = list.size
	//================================================================================
	//endregion
	
	//region Private methods
	//================================================================================
	private fun getCheckMark(): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_check_blue)
	//================================================================================
	//endregion
}
