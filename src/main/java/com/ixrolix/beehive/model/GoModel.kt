package com.ixrolix.beehive.model

import com.ixrolix.beehive.base.activity.BaseActivity

class GoModel(private val mActivity: BaseActivity<*>){
    companion object {
        @Volatile
        private var instance: GoModel? = null
        /**
         * Double-checked locking: only the first caller's activity is kept, and later calls ignore
         * their argument.
         */
        fun getInstance(activity: BaseActivity<*>): GoModel = instance
                ?: synchronized(GoModel::class) {
                instance
                        ?: GoModel(activity).also { instance = it }
            }
    }


    fun fetchCar(scope:String,lat:String,lng:String,listener:(Any)->Unit){

    }
}
