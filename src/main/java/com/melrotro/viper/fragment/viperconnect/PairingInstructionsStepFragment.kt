/*
 * Shows one page of the DS4 pairing instructions. createFragment stores an image resource and a
 * text resource in the arguments. After the layout is inflated, onViewCreated reads them back into
 * the image and the first paragraph.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.melrotro.viper.R

/**
 * These keys are shared by createFragment and onViewCreated, so each value must be written and
 * read under the same key.
 */
private const val ARG_DESCRIPTION = "param2"
private const val ARG_IMAGE = "param1"

/**
 * One page of the DS4 pairing instructions: a picture and its text, both given as resources in the
 * arguments.
 */
class PairingInstructionsStepFragment : Fragment() {

    companion object {
        /**
         * The resource ids go into the fragment's arguments bundle rather than fields, so they
         * come back whenever the framework recreates the fragment.
         */
        fun createFragment(@DrawableRes image: Int, @StringRes description: Int): Fragment =
                PairingInstructionsStepFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_IMAGE, image)
                        putInt(ARG_DESCRIPTION, description)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_pairing_viper_connect_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, nothing is set and the layout's own image and text stay.
        arguments?.let {
            view.findViewById<ImageView>(R.id.imagePlaceHolder).setImageResource(it.getInt(ARG_IMAGE))
            view.findViewById<TextView>(R.id.descriptionFirstParagraph).setText(it.getInt(ARG_DESCRIPTION))
        }
    }
}
