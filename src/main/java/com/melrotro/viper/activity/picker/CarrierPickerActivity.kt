/*
 * Picker screen that lists the carriers passed in through extras, marks the current one, and
 * returns the chosen carrier under EXTRA_CARRIER. Close, or Save with nothing selected, finishes
 * without a result.
 */
package com.melrotro.viper.activity.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils

import butterknife.OnClick

import com.f2prateek.dart.InjectExtra
import com.google.common.collect.Lists
import com.melrotro.viper.R
import com.melrotro.viper.activity.AbstractSmartstartActivity
import com.melrotro.viper.adapter.RecyclerViewAdapter

class CarrierPickerActivity : AbstractSmartstartActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The spread operator turns the injected array into the mutable list that the adapter
        // takes.
        adapter = RecyclerViewAdapter(Lists.newArrayList(*carrierList), 0, null)
        findViewById<RecyclerView>(R.id.carrierPickerRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.carrierPickerRecyclerView).adapter = adapter
        // An empty selectedCarrier means no row is preselected.
        if (!TextUtils.isEmpty(selectedCarrier)) {
            adapter.setSelectedPosition(selectedCarrier)
        }
    }

    @OnClick(R.id.carrierPickerCloseButton)
    fun onCloseClick() {
        finish()
    }

    @OnClick(R.id.carrierPickerSaveButton)
    fun onSaveClick() {
        if (adapter.selectedItem == null) {
            // No setResult here, so the caller receives RESULT_CANCELED with no data.
            finish()
        } else {
            val intent = Intent()
            // Callers read the chosen carrier back under this key.
            intent.putExtra(EXTRA_CARRIER, adapter.selectedItem)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private lateinit var adapter: RecyclerViewAdapter

    /**
     * Both extras are set by the generated extra injector; onCreate reads them, so they must be
     * assigned before it runs.
     */
    @InjectExtra
    lateinit var selectedCarrier: String

    @InjectExtra
    lateinit var carrierList: Array<String>

    override fun getContentView(): Int {
        return R.layout.activity_carrier_picker
    }

    companion object {
        const val EXTRA_CARRIER = "carrier"
    }
}
