/*
 * Shows the smart key setup screen for one vehicle, looked up by the "device_id_extra" intent
 * extra, with the vehicle name as toolbar title and branded setup texts. showStep1 and showStep2
 * switch the same six views between two opposite visibility states, and onCreate always starts in
 * step one.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.BrandUtils;

public class SmartKeySettingsActivity extends AppCompatActivity {
	private Toolbar toolbar;
	private String deviceId;
	private TextView mTextViewSetupTitle;
	private TextView mTextViewStep2Desc;
	private TextView mTextViewTitle;
	private TextView mTextViewSubtitle;
	private TextView mTextViewSpace;
	private ImageView mImageViewLock;
	private ImageView mImageViewUnlock;
	private ImageView mImageViewPerson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smartkey_settings);
		this.toolbar = (Toolbar) findViewById(R.id.toolbar_default_viper);
		this.deviceId = getIntent().getStringExtra("device_id_extra");
		// Precondition: the vehicle must be in VehicleStore, since its name is read with no null
		// check.
		Vehicle vehicle = VehicleStore
				.getDeviceById(this.deviceId);
		((TextView) this.toolbar
				.findViewById(R.id.toolbar_default_viper_textview_title))
				.setText(vehicle.getName());
		this.toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
		this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTextViewSetupTitle = (TextView) this.findViewById(R.id.lbl_setup_smartkey_title);
		// BrandUtils supplies the branded wording for the setup title and the step-two prompt.
		mTextViewSetupTitle.setText(BrandUtils.getBrandedString(this, R.string.setup_smartkey_title));
		
		mTextViewStep2Desc = (TextView) this.findViewById(R.id.lbl_setup_smartkey_step2_desc);
		mTextViewStep2Desc.setText(BrandUtils.getBrandedString(this, R.string.setup_smartkey_prompt2));

		mTextViewTitle = (TextView) this.findViewById(R.id.activity_smartkey_settings_textview_title);
		mTextViewSubtitle = (TextView) this.findViewById(R.id.activity_smartkey_settings_textview_subtitle);
		mTextViewSpace = (TextView) this.findViewById(R.id.activity_smartkey_settings_textview_space);

		mImageViewLock = (ImageView) this.findViewById(R.id.activity_smartkey_settings_imageview_lock);
		mImageViewUnlock = (ImageView) this.findViewById(R.id.activity_smartkey_settings_imageview_unlock);
		mImageViewPerson = (ImageView) this.findViewById(R.id.activity_smartkey_settings_imageview_person);
		
		showStep1();
	}

	/**
	 * Step one shows the person image and spacer; the title and subtitle are INVISIBLE and keep
	 * their space, while both lock images are GONE.
	 */
	private void showStep1() {
		mImageViewPerson.setVisibility(View.VISIBLE);
		mTextViewSpace.setVisibility(View.VISIBLE);
		mTextViewTitle.setVisibility(View.INVISIBLE);
		mTextViewSubtitle.setVisibility(View.INVISIBLE);
		mImageViewUnlock.setVisibility(View.GONE);
		mImageViewLock.setVisibility(View.GONE);
	}
	
	/**
	 * Step two inverts step one: the person image is GONE, the spacer becomes INVISIBLE so its
	 * space remains, and the title, subtitle and both lock images appear.
	 */
	private void showStep2() {
		mImageViewPerson.setVisibility(View.GONE);
		mTextViewSpace.setVisibility(View.INVISIBLE);
		mTextViewTitle.setVisibility(View.VISIBLE);
		mTextViewSubtitle.setVisibility(View.VISIBLE);
		mImageViewUnlock.setVisibility(View.VISIBLE);
		mImageViewLock.setVisibility(View.VISIBLE);
	}
}
