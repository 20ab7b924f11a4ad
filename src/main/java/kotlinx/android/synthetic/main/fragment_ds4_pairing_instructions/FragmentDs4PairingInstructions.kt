// Stands in for the Kotlin Android Extensions view accessors of layout fragment_ds4_pairing_instructions
// (no compiler plugin here): the views Ds4PairingInstructionsBaseFragment uses, found by id.
package kotlinx.android.synthetic.main.fragment_ds4_pairing_instructions

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.Button

import com.melrotro.viper.R

val Fragment.stepsPager: ViewPager get() = view!!.findViewById(R.id.stepsPager)
val Fragment.nextButton: Button get() = view!!.findViewById(R.id.nextButton)
