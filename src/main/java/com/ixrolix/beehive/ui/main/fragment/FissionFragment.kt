/*
 * Chooses which child page fills R.id.content from a subscribed package held in the local Cache
 * under "subscribed_package". With no package it shows ShareFragment, with a package whose state
 * is 1 it shows VehicleFragment, and with any other package it shows DistributionFragment.
 * updateSubscribedPackage fetches the package from the server, writes or removes the cache entry,
 * and then calls initFragment, which reads that same entry. It runs when the page becomes visible
 * and on every resume, and toggleFragment lets the layout flip between the share page and the
 * package page.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.ObservableBoolean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.databinding.FragmentFissionBinding
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.util.Cache
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.functions.Action

class FissionFragment : DatabindingFragment<FragmentFissionBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_fission

    override fun initView() {
        mViewBinding.viewModel = this
    }

    /**
     * The three child pages are created once and reused across every replace, so their own fields,
     * such as VehicleFragment's hasInit, carry over between switches.
     */
    private var mShareFragment: ShareFragment = ShareFragment()
    private var mVehicleFragment: VehicleFragment = VehicleFragment()
    private var mDistributionFragment: DistributionFragment = DistributionFragment()

    /**
     * True while the package page (vehicle or distribution) is shown and false while the share
     * page is shown; toggleFragment reads it to pick the opposite side.
     */
    var isMine = ObservableBoolean(true)

    /**
     * Set only from the network result, whereas hasSubscribedPackage reads the cache; the two can
     * differ until updateSubscribedPackage finishes.
     */
    var isSubscribed = ObservableBoolean(false)


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible, the page is first drawn from whatever is already cached, then
        // refreshed from the server, whose callback calls initFragment again.
        if (isVisibleToUser) {
            initFragment()
            updateSubscribedPackage()
        }
    }

    private fun initFragment() {
        if (isSubscribed()) {
            val subscribedPackage = getSubscribedPackage()
            if (subscribedPackage?.state==1) {
                replaceFragment(mVehicleFragment)
                // refresh does nothing until VehicleFragment's initView has run, so the first
                // display loads its data from initView instead.
                mVehicleFragment.refresh()
            } else {
                replaceFragment(mDistributionFragment)
            }
            isMine.set(true)
        } else {
            replaceFragment(mShareFragment)
            isMine.set(false)
        }
    }

    override fun onResume() {
        super.onResume()
        updateSubscribedPackage()
    }

    private fun updateSubscribedPackage() {
        XApiWithoutTemplate<SubscribedPackage>(activity as Activity)
                .setRequest(Api.instance.service.getSubscribedPackage(BaseRequest()))
                .showLoading(false)
                .onSuccess {
                    // "10000" caches the subscribed package; any other result clears it
                    when (it.result) {
                        "10000" -> {
                            Cache.get(activity).put("subscribed_package", it.getSubscribedPackage())
                            isSubscribed.set(true)
                            // After a package is cached with state 1, the vehicle page only
                            // reloads its next use time here; the page switch itself happens in
                            // initFragment below.
                            if (isSubscribed()) {
                                val subscribedPackage = getSubscribedPackage()
                                if (subscribedPackage?.state==1) {
                                    mVehicleFragment.refreshNextUseTime()
                                }
                            }
                        }

                        "10002" -> {
                            isSubscribed.set(false)
                            Cache.get(activity).remove("subscribed_package")
                        }

                        else -> {
                            isSubscribed.set(false)
                            Cache.get(activity).remove("subscribed_package")
                        }
                    }
                    // Runs for every result code, so a cleared cache switches the content to
                    // ShareFragment and sets isMine to false.
                    initFragment()
                }.execute()

    }


    @SuppressLint("CommitTransaction")
    private fun replaceFragment(fragment: RxFragment) {
        // Uses the manager that holds this fragment, not a child manager. The safe calls skip the
        // switch when the fragment is detached, and commitAllowingStateLoss lets a network
        // callback replace the page even after state was saved.
        fragmentManager?.beginTransaction()
                ?.replace(R.id.content, fragment)
                ?.commitAllowingStateLoss()

    }

    /**
     * A Kotlin property named isSubscribed already gets a getter with the platform name
     * isSubscribed(), so this function needs another name to avoid a clash.
     */
    @JvmName("hasSubscribedPackage")
    fun isSubscribed(): Boolean {
        return Cache.get(activity).getAsObject("subscribed_package") != null
    }

    /**
     * For example, with isMine true and a state 2 package, a tap shows ShareFragment; the next tap
     * shows DistributionFragment and sets isMine back to true.
     */
    var toggleFragment = Command<Void>(Action {
        if (isMine.get()) {
            replaceFragment(mShareFragment)
            isMine.set(false)
        } else {
            val subscribedPackage = getSubscribedPackage()
            if(subscribedPackage?.state==1){
                replaceFragment(mVehicleFragment)
            }else{
                replaceFragment(mDistributionFragment)
            }
            isMine.set(true)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // needTitle is cleared before the base onCreateView runs.
        needTitle = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun getSubscribedPackage(): SubscribedPackage.Package? {
        // The cast is to a nullable type, so a missing cache entry returns null; callers reach
        // it only after isSubscribed() or while isMine is false.
        return Cache.get(activity).getAsObject("subscribed_package") as SubscribedPackage.Package?
    }

}
