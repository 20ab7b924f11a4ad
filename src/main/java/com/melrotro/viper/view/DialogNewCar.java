/*
 * Fullscreen confirmation dialog that shows a description from an HTML-formatted string resource,
 * a vehicle name set by the caller, and Skip and Go buttons. The dialog attaches no click
 * listeners itself, so the buttons do nothing, and don't dismiss, unless the caller's listeners
 * do.
 */
package com.melrotro.viper.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrotro.viper.R;

public class DialogNewCar extends Dialog {

	private TextView mTextViewVechicleName;
	private TextView mTextViewDescription;
	private Button mButtonSkip;
	private Button mButtonGo;
	
	public DialogNewCar(Context context) {
		super(context, R.style.DialogFullscreen);
		setCancelable(true);
		setContentView(R.layout.dialog_alert_new_car_confirmation);
		
		mTextViewDescription = (TextView)findViewById(R.id.dialog_alert_new_car_confirmation_textview_description);
		// fromHtml turns the resource's markup into styled text before it is shown.
		mTextViewDescription.setText(Html.fromHtml(getContext().getString(R.string.alert_dialog_new_car_confirmation_description)));
		mButtonSkip = (Button)findViewById(R.id.dialog_alert_new_car_confirmation_button_skip);
		mButtonGo = (Button)findViewById(R.id.dialog_alert_new_car_confirmation_button_go);
		mTextViewVechicleName = (TextView)findViewById(R.id.dialog_alert_new_car_confirmation_textview_vehicle_name);
	}
	
	/**
	 * Like both setters below, this does nothing when the layout lacks the view.
	 */
	public void setVehicleName(String name) {
		if (mTextViewVechicleName != null) {
			mTextViewVechicleName.setText(name);
		}
	}
	
	public void setOnClickButtonSkip(View.OnClickListener listener) {
		if (mButtonSkip != null) {
			mButtonSkip.setOnClickListener(listener);
		}
	}
	
	public void setOnClickButtonGo(View.OnClickListener listener) {
		if (mButtonGo != null) {
			mButtonGo.setOnClickListener(listener);
		}
	}
}
