/*
 * Parses a JSON response string into a ResponseSummary through one lazily created shared instance.
 * The status code and error message are required and throw JSONException when absent, while the
 * app message and command sequence number are read only when every enclosing object exists.
 */
package com.melrotro.viper.utils;

import android.text.TextUtils;

import com.melrotro.viper.model.ResponseSummary;

import org.json.JSONException;
import org.json.JSONObject;

public class AppParser {	

	private static AppParser appParser;
	
	/**
	 * Creates the instance on first call and reuses it afterwards; after destroyAppParser clears
	 * it, the next call builds a new one.
	 */
	public static AppParser getInstance() {
		if (appParser == null) {
			appParser = new AppParser();
		}
		return appParser;
	}
	
	public static void destroyAppParser() {
		appParser = null;
	}
	
	private AppParser() {
		
	}

	/**
	 * Null or empty input returns a ResponseSummary with none of its fields set here. Otherwise
	 * the path is Return, then ResponseSummary, then StatusCode and ErrorMessage, and a missing
	 * key on that path throws JSONException.
	 */
	public ResponseSummary parseStandardCalampSummary(String mData) throws JSONException {
		ResponseSummary responseSummary = new ResponseSummary();
		
		if (!TextUtils.isEmpty(mData)) {
			JSONObject jsonResponse = new JSONObject(mData);
	        JSONObject mReturn = jsonResponse.getJSONObject("Return");

	        JSONObject mResponseSummary = mReturn.getJSONObject("ResponseSummary");
	        
	        responseSummary.statusCode = mResponseSummary.getInt("StatusCode");
	        responseSummary.errorMessage = mResponseSummary.getString("ErrorMessage");
	        
	        // Each optional level is checked with has(), so an absent Results, Device or
	        // CustomData leaves appMessage and commandSequenceNumber untouched rather than
	        // throwing.
	        if (mReturn.has("Results")) {
	        	JSONObject mResults = mReturn.getJSONObject("Results");
	        	
	        	if (mResults.has("Device")) {
	        		JSONObject mDevice = mResults.getJSONObject("Device");
	        		
	        		if (mDevice.has("CustomData")) {
	        			JSONObject CustomData = mDevice.getJSONObject("CustomData"); 
	        			if (CustomData.has("App_Message")) {
	        				responseSummary.appMessage = CustomData.getString("App_Message");
	        			}
	    			}
	        		
	        		if (mDevice.has("CommandSequenceNumber")) {
	        			responseSummary.commandSequenceNumber = mDevice.getString("CommandSequenceNumber");
	        		}
	        	}
	        }
		}
		
		return responseSummary;
	}
}
