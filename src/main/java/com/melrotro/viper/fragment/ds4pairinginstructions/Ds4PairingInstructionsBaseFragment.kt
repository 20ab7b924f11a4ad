/*
 * Shows a pager of DS4 pairing instruction pages and leaves it to subclasses to decide where the
 * flow goes after the last page. The steps list is filled in onCreate, handed to StepsAdapter in
 * onViewCreated and cleared in onDestroy. The next button moves forward one page, or calls
 * navigateNextStep on the last page. A back press moves back one page, or goes to the parent's
 * handling on the first page. The onPreviousStep and onNextStep hooks switch the button label
 * between "next" and "continue".
 */
package com.melrotro.viper.fragment.ds4pairinginstructions

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.adapter.StepsAdapter
import com.melrotro.viper.fragment.viperconnect.PairingInstructionsStepFragment
import com.melrotro.viper.fragment.viperconnect.ViperConnectInstallationFragment
import com.melrotro.viper.fragment.viperconnect.presenter.EmptyPresenter
import com.melrotro.viper.fragment.viperconnect.view.EmptyView

import kotlinx.android.synthetic.main.fragment_ds4_pairing_instructions.*

abstract class Ds4PairingInstructionsBaseFragment : ViperConnectInstallationFragment<EmptyView, EmptyPresenter>() {

    // Filled once in onCreate and copied into an array for the adapter when the view is created.
    // Cleared in onDestroy, so a recreated fragment builds it again through setupSteps.
    private val steps = mutableListOf<Fragment>()

    // Passed as the third StepsAdapter argument. The base class returns false.
    open fun getSaveState() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSteps()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ds4_pairing_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stepsPager.adapter = StepsAdapter(childFragmentManager, steps.toTypedArray(), getSaveState())
    }

    // The order of the adds is the page order. Overrides that add or drop steps change steps.size,
    // which nextButtonClick and isLastStep use to find the last page.
    open fun setupSteps() {
        steps.add(PairingInstructionsStepFragment.createFragment(R.drawable.pairing_instructions_step_1, R.string.ds4_pairing_instructions_step_1))
        steps.add(PairingInstructionsStepFragment.createFragment(R.drawable.pairing_instructions_step_2, R.string.ds4_pairing_instructions_step_2))
        steps.add(PairingInstructionsStepFragment.createFragment(R.drawable.pairing_instructions_step_3, R.string.ds4_pairing_instructions_step_3))
        steps.add(PairingInstructionsStepFragment.createFragment(R.drawable.pairing_instructions_step_4, R.string.ds4_pairing_instructions_step_4))
    }

    override val toolbarTitleText: String
        get() = getString(R.string.ds4_pairing_instructions_title)

    override fun backPressed() {
        backPressedInternal()
    }

    // Jumps to page 0 and restores the "next" label through onPreviousStep.
    fun reset() {
        stepsPager.currentItem = 0
        onPreviousStep()
    }

    // On page 0 the back press goes to the parent's back handling. On any other page it moves back
    // one page instead of leaving.
    open fun backPressedInternal() {
        if (isFirstStep()) {
            super.backPressed()
        } else {
            previousStep()
        }
    }

    open fun previousStep() {
        stepsPager.currentItem--

        onPreviousStep()
    }

    open fun nextStep() {
        stepsPager.currentItem++

        onNextStep()
    }

    @OnClick(R.id.nextButton)
    fun nextButtonClick() {
        // With four steps, pages 0 to 2 advance the pager. On page 3 (size - 1) the subclass
        // navigates onward.
        if (stepsPager.currentItem >= steps.size - 1) {
            navigateNextStep()
        } else {
            nextStep()
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    fun isLastStep(): Boolean {
        return stepsPager.currentItem >= steps.size - 1
    }

    fun isFirstStep(): Boolean {
        return stepsPager.currentItem == 0
    }

    open fun onPreviousStep() {
        nextButton.setText(R.string.next)
    }

    // Runs after the pager has moved. Going from page 2 to page 3 shows "continue". Earlier pages
    // keep their current label.
    open fun onNextStep() {
        if (isLastStep()) {
            nextButton.setText(R.string.continue_text)
        }
    }

    // Called when next is pressed on the last page.
    abstract fun navigateNextStep()

    override fun onDestroy() {
        super.onDestroy()

        steps.clear()
    }
}
