/*
 * Renders the third pairing step on the same layout and image as the second step, but with a white
 * text background, black text and all three paragraphs filled. onViewCreated runs the image,
 * background and text setup in turn once the view exists, and each helper is skipped when no
 * context is attached.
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

class PairingViperConnectThirdFragment : Fragment() {

    /**
     * Shares its layout with the second step, so both rely on the same view ids: imagePlaceHolder,
     * textBackground and the three description paragraphs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_pairing_viper_connect_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStepImage()
        setupTextBackground()
        setupText()
    }

    /**
     * view!! assumes this runs only after onCreateView has returned a view, which holds when it is
     * called from onViewCreated.
     */
    private fun setupStepImage() {
        context?.let {
            view!!.findViewById<ImageView>(R.id.imagePlaceHolder).apply {
                setImageDrawable(ContextCompat.getDrawable(it, R.drawable.img_m2_v1))
            }
        }
    }

    private fun setupTextBackground() {
        context?.let {
            view!!.findViewById<View>(R.id.textBackground).apply {
                // A white background paired with the black text set in setupText keeps the
                // paragraphs readable; the second step pairs a transparent background with white
                // text instead.
                background = ColorDrawable(ContextCompat.getColor(it, android.R.color.white))
            }
        }
    }

    /**
     * Colors are applied to all three paragraphs before their text is set; each findViewById call
     * looks the view up again instead of reusing one reference.
     */
    private fun setupText() {
        context?.let {
            view!!.findViewById<TextView>(R.id.descriptionFirstParagraph).apply {
                setTextColor(ContextCompat.getColor(it, android.R.color.black))
            }
            view!!.findViewById<TextView>(R.id.descriptionSecondParagraph).apply {
                setTextColor(ContextCompat.getColor(it, android.R.color.black))
            }
            view!!.findViewById<TextView>(R.id.descriptionThirdParagraph).apply {
                setTextColor(ContextCompat.getColor(it, android.R.color.black))
            }
            view!!.findViewById<TextView>(R.id.descriptionFirstParagraph).apply {
                text = getString(R.string.viper_connect_pairing_third_step_first_paragraph)
            }
            view!!.findViewById<TextView>(R.id.descriptionSecondParagraph).apply {
                text = getString(R.string.viper_connect_pairing_third_step_second_paragraph)
            }
            view!!.findViewById<TextView>(R.id.descriptionThirdParagraph).apply {
                text = getString(R.string.viper_connect_pairing_third_step_third_paragraph)
            }
        }
    }
}
