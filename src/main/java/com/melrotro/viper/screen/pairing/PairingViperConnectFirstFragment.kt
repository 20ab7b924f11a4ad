/*
 * First walkthrough page: it inflates the step layout, then fills in the step-one image, a white
 * text background, and three step-one paragraphs in black. All setup runs in onViewCreated, after
 * inflation, so the view is present when each helper reads it.
 */
package com.melrotro.viper.screen.pairing

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.melrotro.viper.R

class PairingViperConnectFirstFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pairing_viper_connect_step, container, false)
    }

    /**
     * Called once the view exists, which is what lets the helpers use view!! without throwing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStepImage()
        setupTextBackground()
        setupText()
    }

    private fun setupStepImage() {
        // Does nothing while the fragment has no context.
        context?.let {

            view!!
                    .findViewById<ImageView>(R.id.imagePlaceHolder)
                    .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.img_m2_v1))
        }
    }

    private fun setupTextBackground() {
        context?.let {

            // The background is a plain color drawable built from the white system color.
            view!!.findViewById<View>(R.id.textBackground).background =
                    ColorDrawable(ContextCompat.getColor(it, android.R.color.white))
        }
    }

    /**
     * The same three paragraph views get their color first, then their step-one strings.
     */
    private fun setupText() {
        context?.let {

            view!!.findViewById<TextView>(R.id.descriptionFirstParagraph)
                    .setTextColor(ContextCompat.getColor(it, android.R.color.black))
            view!!.findViewById<TextView>(R.id.descriptionSecondParagraph)
                    .setTextColor(ContextCompat.getColor(it, android.R.color.black))
            view!!.findViewById<TextView>(R.id.descriptionThirdParagraph)
                    .setTextColor(ContextCompat.getColor(it, android.R.color.black))

            view!!.findViewById<TextView>(R.id.descriptionFirstParagraph).text =
                    getString(R.string.viper_connect_pairing_first_step_first_paragraph)
            view!!.findViewById<TextView>(R.id.descriptionSecondParagraph).text =
                    getString(R.string.viper_connect_pairing_first_step_second_paragraph)
            view!!.findViewById<TextView>(R.id.descriptionThirdParagraph).text =
                    getString(R.string.viper_connect_pairing_first_step_third_paragraph)
        }
    }
}
