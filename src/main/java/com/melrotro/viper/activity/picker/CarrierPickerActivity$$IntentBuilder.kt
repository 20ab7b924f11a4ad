/*
 * Step builder for the CarrierPickerActivity intent that forces an order: carrierList first, then
 * selectedCarrier, and only the AllSet step offers build(). The inner classes share the outer
 * intent and bundler, so build() copies both extras at once.
 */
package com.melrotro.viper.activity.picker

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `CarrierPickerActivity$$IntentBuilder` {
	private val intent: Intent
	private val bundler = Bundler.create()

	constructor(context: Context) {
		intent = Intent(context, CarrierPickerActivity::class.java)
	}

	fun carrierList(value: Array<String>): AfterSettingCarrierList {
		bundler.put("carrierList", value)
		return AfterSettingCarrierList()
	}

	inner class AfterSettingCarrierList {
		fun selectedCarrier(value: String): AllSet {
			bundler.put("selectedCarrier", value)
			return AllSet()
		}
	}

	inner class AllSet {
		fun build(): Intent {
			intent.putExtras(bundler.get())
			return intent
		}
	}
}
