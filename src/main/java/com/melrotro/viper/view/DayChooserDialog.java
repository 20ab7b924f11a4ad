/*
 * Dialog with seven day toggles and an "everyday" toggle that are kept in step. Checking everyday
 * checks all days, unchecking it clears them, and any single-day change sets everyday to whether
 * all seven days are checked. A flag stops the listener from reacting to its own setChecked calls.
 * The selection is turned into and parsed from a list of three-letter prefixes of each toggle's
 * on-text, and Set returns that string through the callback.
 */
package com.melrotro.viper.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.melrotro.viper.R;

import java.util.HashMap;
import java.util.Map;

public class DayChooserDialog extends Dialog implements CompoundButton.OnCheckedChangeListener{

	/**
	 * Joins day prefixes, as in "Mon, Wed, ", and is also the split pattern when parsing.
	 */
	public static final String DAY_LIST_SEPERATOR = ", ";
	ToggleButton mondayBtn, tuesdayBtn, wednesdayBtn, thursdayBtn, fridayBtn, saturdayBtn, sundayBtn, everydayBtn  ;
	Button mSetBtn;
	OnMyDialogResult mDialogResult;
	ToggleButton[] mToggleButtons;
	/**
	 * Keyed by the first three characters of each toggle's on-text, so "Monday" maps to "Mon";
	 * each on-text needs at least three characters or substring throws. The everyday toggle is
	 * keyed too.
	 */
	Map<String, ToggleButton> mTobbleButtonMap;
	
	/**
	 * While true, onCheckedChanged returns at once, so bulk updates don't cascade.
	 */
	boolean mSkipUpdateChecked = false;
	
	public DayChooserDialog(Context context) {
		super(context, R.style.DialogFullscreen);
		
		setCancelable(true);
		setContentView(R.layout.dialog_days_selector);
		
		mondayBtn = (ToggleButton) findViewById(R.id.monday_toggle_btn);
		tuesdayBtn = (ToggleButton) findViewById(R.id.tuesday_toggle_btn);
		wednesdayBtn = (ToggleButton) findViewById(R.id.wednesday_toggle_btn);
		thursdayBtn = (ToggleButton) findViewById(R.id.thursday_toggle_btn);
		fridayBtn = (ToggleButton) findViewById(R.id.friday_toggle_btn);
		saturdayBtn = (ToggleButton) findViewById(R.id.saturday_toggle_btn);
		sundayBtn = (ToggleButton) findViewById(R.id.sunday_toggle_btn);
		everydayBtn = (ToggleButton) findViewById(R.id.everyday_toggle_btn);
		
		mTobbleButtonMap = new HashMap<String, ToggleButton>();
		mToggleButtons = (new ToggleButton[]{ 
				mondayBtn, 
				tuesdayBtn, 
				wednesdayBtn, 
				thursdayBtn, 
				fridayBtn, 
				saturdayBtn, 
				sundayBtn, 
				everydayBtn });
		
		for (ToggleButton toggleBtn : mToggleButtons) {
			toggleBtn.setOnCheckedChangeListener(this);
			mTobbleButtonMap.put(toggleBtn.getTextOn().toString().substring(0, 3), toggleBtn);
		}

		mSetBtn = (Button) findViewById(R.id.set_days_btn);
		mSetBtn.setOnClickListener(new OKListener());
			
		ImageView dismissIv = (ImageView) findViewById(R.id.dialog_days_selector_dismiss);
		dismissIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	public void setDialogResult(OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }
	
	/**
	 * Everyday checked gives the everyday_title string. Otherwise, with Mon and Wed checked the
	 * result is "Mon, Wed, " with a trailing separator, and with nothing checked it is "".
	 */
	public String getDaysString(){
		StringBuffer sb = new StringBuffer();
		
		if(everydayBtn.isChecked()) {
			sb.append(getContext().getResources().getString(R.string.everyday_title));
		} else {
			for (ToggleButton toggleBtn : mToggleButtons) {
				if(toggleBtn == everydayBtn){
					continue;
				}
				if (toggleBtn.isChecked()){
					sb.append(toggleBtn.getTextOn().subSequence(0, 3));
					sb.append(DAY_LIST_SEPERATOR);	
				}
			}
		}
		
		return sb.toString();
	}

	public void selectDaysByString(String selectedDaysList){
		// Compares the whole string with the everyday toggle's on-text, not with the
		// everyday_title resource that getDaysString writes.
		if (selectedDaysList.equals(everydayBtn.getTextOn())){
			everydayBtn.setChecked(true);
		} else {
			// days of the week
			String[] selectedDays = selectedDaysList.split(DAY_LIST_SEPERATOR);

			if(selectedDays.length > 0){
				// Days are only ever checked here, never cleared, so days already on stay on.
				// Everyday is then set once, after all days are updated.
				mSkipUpdateChecked = true;
				// select days matching string
				for (String day : selectedDays) {
					ToggleButton dayBtn = mTobbleButtonMap.get(day);
					if (dayBtn != null) {
						dayBtn.setChecked(true);
					}
				}
				setEverydayCheckedIfAllDays();
				mSkipUpdateChecked = false;
			}
		}


	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// setChecked calls below fire this listener again, and this early return stops that
		// recursion.
		if (mSkipUpdateChecked){
			return;
		}

		mSkipUpdateChecked = true;

		// if everyday
		if(buttonView == everydayBtn){
			if (isChecked){
				// check all
				setAllDaysChecked(true);
			} else {
				// uncheck all
				setAllDaysChecked(false);
			}
		} else { // if single day

			// toggle everyday as needed
			setEverydayCheckedIfAllDays();

		}

		mSkipUpdateChecked = false;
	}

	private void setAllDaysChecked(boolean isChecked){
		for (CompoundButton toggle : mToggleButtons){
			if(toggle != everydayBtn) {
				toggle.setChecked(isChecked);
			}
		}
	}

	/**
	 * Ignores the everyday toggle and returns false at the first unchecked day.
	 */
	private boolean areAllDaysChecked(){
		boolean rv = true;
		for (CompoundButton toggle : mToggleButtons){
			if(toggle != everydayBtn && !toggle.isChecked()) {
				rv =false;
				break;
			}
		}
		return rv;
	}

	private void setEverydayCheckedIfAllDays(){
		everydayBtn.setChecked(areAllDaysChecked());
	}

	/**
	 * Builds the days string only when a callback exists, and dismisses in both cases.
	 */
	private class OKListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(mDialogResult != null){
                String days = getDaysString();
                mDialogResult.finish(days);
            }
            dismiss();
        }
    }

    public interface OnMyDialogResult{
        void finish(String result);
    }
}
