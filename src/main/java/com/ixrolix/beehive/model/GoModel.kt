package com.ixrolix.beehive.model

import com.ixrolix.beehive.base.activity.BaseActivity

class GoModel(private val mActivity: BaseActivity<*>){
    companion object {
        /**
         * Returns a model bound to the calling activity; no activity is kept in static state.
         */
        fun getInstance(activity: BaseActivity<*>): GoModel = GoModel(activity)
    }


    fun fetchCar(scope:String,lat:String,lng:String,listener:(Any)->Unit){

    }
}
