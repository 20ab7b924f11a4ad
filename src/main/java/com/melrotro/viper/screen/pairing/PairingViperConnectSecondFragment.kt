/*
 * Renders the second pairing step. It inflates the shared step layout and, once the view exists,
 * shows the step image and clears the text background to transparent. It then colors the three
 * paragraphs white and fills the first two with this step's strings. The three helpers set
 * separate properties, so their order among themselves does not matter.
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

class PairingViperConnectSecondFragment : Fragment() {

    /**
     * Inflates without attaching to the container (false), since the fragment manager attaches the
     * view; the third step inflates this same layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_pairing_viper_connect_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because the helpers read the fragment's view, which exists only after
        // onCreateView has returned it.
        setupStepImage()
        setupTextBackground()
        setupText()
    }

    private fun setupStepImage() {
        // Each helper does nothing when the fragment has no context; view!! relies on the view
        // still existing.
        context?.let {
            view!!.findViewById<ImageView>(R.id.imagePlaceHolder).apply {
                setImageDrawable(ContextCompat.getDrawable(it, R.drawable.img_m2_v1))
            }
        }
    }

    private fun setupTextBackground() {
        context?.let {
            view!!.findViewById<View>(R.id.textBackground).apply {
                background = ColorDrawable(ContextCompat.getColor(it, android.R.color.transparent))
            }
        }
    }

    /**
     * Colors all three paragraphs but sets text only on the first two, so the third keeps its
     * existing text.
     */
    private fun setupText() {
        context?.let {
            view!!.findViewById<TextView>(R.id.descriptionFirstParagraph).apply {
                setTextColor(ContextCompat.getColor(it, android.R.color.white))
            }
            view!!.findViewById<TextView>(R.id.descriptionSecondParagraph).apply {
                setTextColor(ContextCompat.getColor(it, android.R.color.white))
            }
            view!!.findViewById<TextView>(R.id.descriptionThirdParagraph).apply {
                setTextColor(ContextCompat.getColor(it, android.R.color.white))
            }
            view!!.findViewById<TextView>(R.id.descriptionFirstParagraph).apply {
                text = getString(R.string.viper_connect_pairing_second_step_first_paragraph)
            }
            view!!.findViewById<TextView>(R.id.descriptionSecondParagraph).apply {
                text = getString(R.string.viper_connect_pairing_second_step_second_paragraph)
            }
        }
    }

}
