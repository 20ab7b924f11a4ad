/*
 * Fullscreen dialog that lists carrier strings in a selectable adapter. Save passes the adapter's
 * selected item to the result callback, reusing DayChooserDialog's callback interface, and then
 * dismisses; close only dismisses.
 */
package com.melrotro.viper.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.melrotro.viper.R;
import com.melrotro.viper.adapter.SelectableStringArrayAdapter;

public class CarriersDialog extends Dialog {

	private SelectableStringArrayAdapter mAdapter;
	private ListView mListView;
	private ImageButton mImageButtonClose;
	private Button mButtonSave;
	/**
	 * Optional, set through setDialogResult; when it is null, save just dismisses.
	 */
	private DayChooserDialog.OnMyDialogResult mDialogResult;

	private final View.OnClickListener onClickButtonCloseListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			dismiss();
		}
	};

	private final View.OnClickListener onClickButtonSaveListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			
			if(mDialogResult != null) {
				// The adapter's current selection is passed as is to finish, which takes a String.
				mDialogResult.finish(mAdapter.getItemSelected());
			}
			
			dismiss();
		}
	};

	/**
	 * Views are looked up only after setContentView, because findViewById finds nothing before the
	 * layout is inflated.
	 */
	public CarriersDialog(final Context context, String[] carrierList) {
		super(context, R.style.DialogFullscreen);

		setCancelable(true);
		setContentView(R.layout.dialog_carriers);
		
		this.mAdapter = new SelectableStringArrayAdapter(context, carrierList);

		mListView = (ListView) findViewById(R.id.dialog_listview);
		mListView.setAdapter(mAdapter);

		mImageButtonClose = (ImageButton) findViewById(R.id.dialog_imagebutton_close);
		mButtonSave = (Button) findViewById(R.id.dialog_save);

		mImageButtonClose.setOnClickListener(onClickButtonCloseListener);
		mButtonSave.setOnClickListener(onClickButtonSaveListener);
	}

	public void setDialogResult(DayChooserDialog.OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }
	
}
