/*
 * Copies the two required extras, selectedCarrier and carrierList, from the launching object into
 * CarrierPickerActivity. If either key is missing, it throws IllegalStateException. The values are
 * cast without a check, so a wrong type fails with ClassCastException.
 */
package com.melrotro.viper.activity.picker

import com.f2prateek.dart.Dart

object `CarrierPickerActivity$$ExtraInjector` {
	@JvmStatic
	fun inject(finder: Dart.Finder, activity: CarrierPickerActivity, obj: Any) {
		var value: Any? = finder.getExtra(obj, "selectedCarrier")
		if (value == null) {
			throw IllegalStateException("Required extra with key 'selectedCarrier' for field 'selectedCarrier' was not found. If this extra is optional add '@Nullable' annotation.")
		}

		activity.selectedCarrier = value as String

		value = finder.getExtra(obj, "carrierList")
		if (value == null) {
			throw IllegalStateException("Required extra with key 'carrierList' for field 'carrierList' was not found. If this extra is optional add '@Nullable' annotation.")
		}

		activity.carrierList = value as Array<String>

	}
}
