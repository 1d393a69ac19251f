/*
 * Shows a fixed "ready" screen whose background and logo images depend on one int argument: 0
 * picks the park images and 1 picks the charge images. newInstance stores the value in the
 * arguments bundle, onCreate reads it back, and onActivityCreated applies the images once the view
 * exists.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixrolix.beehive.R

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [ReadyToUpFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class ReadyToUpFragment : Fragment() {
    /**
     * Defaults to 0, and getInt also returns 0 for a missing key, so a fragment created without
     * arguments shows the park images. Values other than 0 and 1 leave the layout's own images.
     */
    private var param1: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)
        }
    }

    /**
     * The images are set here because onCreateView has already inflated the layout, which is what
     * lets view!! succeed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (param1 == 0) {
            view!!.findViewById<ImageView>(R.id.iv_ready_background).setImageResource(R.mipmap.ic_ready_background_park)
            view!!.findViewById<ImageView>(R.id.iv_ready_logo).setImageResource(R.mipmap.ic_ready_logo_park)
        } else if (param1 != null && param1 == 1) {
            view!!.findViewById<ImageView>(R.id.iv_ready_background).setImageResource(R.mipmap.ic_ready_background_charge)
            view!!.findViewById<ImageView>(R.id.iv_ready_logo).setImageResource(R.mipmap.ic_ready_logo_charge)
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ready_to_up, container, false)
    }


    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)

    }

    companion object {
        /**
         * JvmStatic lets Java callers write ReadyToUpFragment.newInstance(1) without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
                ReadyToUpFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PARAM1, param1)
                    }
                }
    }
}
