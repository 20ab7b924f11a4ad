/*
 * Manual entry form for Air ID, IMEI and ICCID. Each field's text is sent into its presenter
 * subject when the screen resumes and on every text change. The presenter answers through
 * setNextButtonStatus and the three show…ValidationResult callbacks. The Next button starts
 * disabled. Pressing it builds a ViperConnectInfoModel from the values the presenter holds, stores
 * it as installation.deviceInfo, clears the presenter's subscriptions and only then starts
 * validation with apiManager.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick
import butterknife.OnTextChanged

import com.melrotro.viper.R
import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.AirIdInfoManuallyPresenter
import com.melrotro.viper.fragment.viperconnect.view.AirIdInfoManuallyView
import com.melrotro.viper.model.FieldValidationResult
import com.melrotro.viper.model.ViperConnectInfoModel
import com.melrotro.viper.model.ViperConnectInstallationModel

import javax.inject.Inject

class AirIdInfoManuallyFragment : BaseAirIdInfoFragment<AirIdInfoManuallyView, AirIdInfoManuallyPresenter>(), AirIdInfoManuallyView {
    @Inject
    lateinit var apiManager: ApiManager

    @Inject
    lateinit var installation: ViperConnectInstallationModel

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_air_id_info_manually, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nextButton = requireView().findViewById<Button>(R.id.nextButton)
        // Next stays disabled until the presenter enables it through setNextButtonStatus, so
        // nothing can be submitted before the fields have been checked.
        nextButton.isEnabled = false
    }

    override fun onResume() {
        super.onResume()

        // Refills the fields from installation.deviceInfo each time the screen resumes; coming
        // from the scan screen's manual option, all three values are empty strings.
        val airIdInput = requireView().findViewById<EditText>(R.id.airIdEditText)
        airIdInput.setText(installation.deviceInfo.airId)

        val imeiInput = requireView().findViewById<EditText>(R.id.imeiEditText)
        imeiInput.setText(installation.deviceInfo.imei)

        val iccidInput = requireView().findViewById<EditText>(R.id.iccidEditText)
        iccidInput.setText(installation.deviceInfo.iccid)

        // Sends each field's current text explicitly, so the presenter has a value for all three
        // fields even if no text-change callback has fired yet.
        presenter.airIdSubject.onNext(requireView().findViewById<EditText>(R.id.airIdEditText).text.toString())
        presenter.imeiSubject.onNext(requireView().findViewById<EditText>(R.id.imeiEditText).text.toString())
        presenter.iccidSubject.onNext(requireView().findViewById<EditText>(R.id.iccidEditText).text.toString())
    }

    override fun createPresenter(): AirIdInfoManuallyPresenter {
        return AirIdInfoManuallyPresenter()
    }

    override val toolbarTitleText: String get() {
        return getString(R.string.viper_connect_info)
    }

    /**
     * Each change sends the field's whole current text, not the edit, to its subject.
     */
    @OnTextChanged(R.id.airIdEditText)
    fun airIdTextChanged() {
        presenter.airIdSubject.onNext(requireView().findViewById<EditText>(R.id.airIdEditText).text.toString())
    }

    @OnTextChanged(R.id.imeiEditText)
    fun imeiEditTextChanged() {
        presenter.imeiSubject.onNext(requireView().findViewById<EditText>(R.id.imeiEditText).text.toString())
    }

    @OnTextChanged(R.id.iccidEditText)
    fun iccidEditTextChanged() {
        presenter.iccidSubject.onNext(requireView().findViewById<EditText>(R.id.iccidEditText).text.toString())
    }

    @OnClick(R.id.nextButton)
    fun nextButtonClick() {
        // The values are read from the presenter rather than from the EditTexts, so the submitted
        // model holds whatever the presenter last recorded for each field.
        val scannedData = ViperConnectInfoModel().also {
            it.airId = presenter.airId
            it.iccid = presenter.iccid
            it.imei = presenter.imei
        }
        // Replaces the deviceInfo object instead of editing it, so the stored object is the same
        // one passed to validation below.
        installation.deviceInfo = scannedData

        // Subscriptions are cleared first; validation then runs on the same scannedData object
        // just stored in installation.
        presenter.clearAllSubscriptions()
        presenter.validateViperConnectInformation(apiManager, scannedData, installation)
    }

    /**
     * Called by the presenter whenever the fields' combined validation state changes.
     */
    override fun setNextButtonStatus(enabled: Boolean) {
        val nextButton = requireView().findViewById<Button>(R.id.nextButton)
        nextButton.isEnabled = enabled
    }

    /**
     * INVALID and VALID each set their own label and color; any other FieldValidationResult value
     * falls to the "required" label and color.
     */
    override fun showAirIdValidationResult(result: FieldValidationResult) {
        when (result) {
            FieldValidationResult.INVALID -> {
                requireView().findViewById<TextView>(R.id.airIdValidationTextView).text = getString(R.string.invalid)
                requireView().findViewById<TextView>(R.id.airIdValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.invalid_field
                    )
                )
            }
            FieldValidationResult.VALID -> {
                requireView().findViewById<TextView>(R.id.airIdValidationTextView).text = getString(R.string.valid)
                requireView().findViewById<TextView>(R.id.airIdValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.valid_field
                    )
                )
            }
            else -> {
                requireView().findViewById<TextView>(R.id.airIdValidationTextView).text = getString(R.string.required)
                requireView().findViewById<TextView>(R.id.airIdValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.required_field
                    )
                )
            }
        }
    }

    /**
     * Same mapping as the Air ID field, applied to the IMEI label: INVALID, VALID, anything else
     * shows "required".
     */
    override fun showImeiValidationResult(result: FieldValidationResult) {
        when (result) {
            FieldValidationResult.INVALID -> {
                requireView().findViewById<TextView>(R.id.imeiValidationTextView).text = getString(R.string.invalid)
                requireView().findViewById<TextView>(R.id.imeiValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.invalid_field
                    )
                )
            }
            FieldValidationResult.VALID -> {
                requireView().findViewById<TextView>(R.id.imeiValidationTextView).text = getString(R.string.valid)
                requireView().findViewById<TextView>(R.id.imeiValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.valid_field
                    )
                )
            }
            else -> {
                requireView().findViewById<TextView>(R.id.imeiValidationTextView).text = getString(R.string.required)
                requireView().findViewById<TextView>(R.id.imeiValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.required_field
                    )
                )
            }
        }
    }

    /**
     * Same mapping again for the ICCID label; a new enum value would show "required" here unless a
     * branch is added.
     */
    override fun showIccidValidationResult(result: FieldValidationResult) {
        when (result) {
            FieldValidationResult.INVALID -> {
                requireView().findViewById<TextView>(R.id.iccidValidationTextView).text = getString(R.string.invalid)
                requireView().findViewById<TextView>(R.id.iccidValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.invalid_field
                    )
                )
            }
            FieldValidationResult.VALID -> {
                requireView().findViewById<TextView>(R.id.iccidValidationTextView).text = getString(R.string.valid)
                requireView().findViewById<TextView>(R.id.iccidValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.valid_field
                    )
                )
            }
            else -> {
                requireView().findViewById<TextView>(R.id.iccidValidationTextView).text = getString(R.string.required)
                requireView().findViewById<TextView>(R.id.iccidValidationTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.required_field
                    )
                )
            }
        }
    }
}
