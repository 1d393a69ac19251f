/*
 * Keeps the Go screen's map state in top-level variables and updates AMap markers from fresh
 * station and car data by diffing it against the last snapshot shown. The getAdded and getRemoved
 * functions compare keys, either station ids or carIds, between a snapshot (currMapCarClusters or
 * currMapCars) and incoming data. addStationMarks removes markers for stations that have gone,
 * adds and refreshes the rest, and only then overwrites currMapCarClusters, so the diffs see the
 * old snapshot. The icon builders render a view to a bitmap and use the selected look when an id
 * matches curCarId or curClusterId.
 */
package com.ixrolix.beehive.common.extension

import android.databinding.ObservableField
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.viewModel.main.GoViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

/**
 * Icon edge lengths in dp, converted to pixels with dp2px in getCarIcon.
 */
const val ICON_NORMAL_SIZE = 36f
const val ICON_PRESS_SIZE = 43f
/**
 * Selectors for the icon when-branches: PRESS is chosen when the item's id equals the current
 * selection.
 */
const val ICONTYPE_NORMAL = 1
const val ICONTYPE_PRESS = 2
const val ZINDEX_DISABLE = 97f
const val ZINDEX_ENABLE = 98f

var myLatLng: LatLng? = null
var state = ObservableField<GoViewModel.STATE>(GoViewModel.STATE.RELEASE)

/**
 * Marker cache keyed "station" plus cluster id; addStationMarks both reads and writes it.
 */
val markers = HashMap<String, Marker>()
/**
 * Snapshots the diff functions compare incoming data against.
 */
var currMapCars: List<Car.CarDetail> = ArrayList()
var currMapCarClusters: Map<Int, List<Car.CarDetail>> = HashMap()
var curCarId: String = ""
/**
 * getCarClusterIcon draws the selected background for the cluster whose key equals this.
 */
var curClusterId: Int = -1
var curOrderId: Int = 0

/**
 * Walks a reversed view of currMapCars and returns the last enabled car, or null when the list is
 * empty or has no enabled car; for [A on, B off, C on] it returns C.
 */
fun GoViewModel.recommend(): Car.CarDetail? {
    currMapCars.asReversed().forEach {
        if (it.isEnable == 1) {//从后往前找第一辆可用车辆
            return it
        }
    }
    return null
}

/**
 * Entries of cars whose keys are absent from currMapCarClusters, using the HashMap as a key set;
 * shown {1,2} and incoming {2,3} gives {3}.
 */
fun getAddedStation(cars: Map<Int, List<Car.CarDetail>>): Map<Int, List<Car.CarDetail>> {
    var carsMark = HashMap<Int, List<Car.CarDetail>>()
    var map = HashMap<Int, Int>()
    currMapCarClusters.entries.forEach {
        map.put(it.key, 1)
    }
    cars.entries.forEach {
        if (map[it.key] == null) {
            carsMark.put(it.key, it.value)
        }
    }
    return carsMark
}

/**
 * Mirror of getAddedStation, taking values from the old snapshot; shown {1,2} and incoming {2,3}
 * gives {1}.
 */
fun getRemovedStation(cars: Map<Int, List<Car.CarDetail>>): Map<Int, List<Car.CarDetail>> {
    var carsMark = HashMap<Int, List<Car.CarDetail>>()
    var map = HashMap<Int, Int>()
    cars.entries.forEach {
        map.put(it.key, 1)
    }
    currMapCarClusters.entries.forEach {
        if (map[it.key] == null) {
            carsMark.put(it.key, it.value)
        }
    }
    return carsMark
}

/**
 * Same diff by carId; duplicate carIds in remoteCars are each kept.
 */
fun getAddedCars(remoteCars: List<Car.CarDetail>): List<Car.CarDetail> {
    var cars = mutableListOf<Car.CarDetail>()
    var map = HashMap<String, Int>()
    currMapCars.forEach {
        map.put(it.carId, 1)
    }
    remoteCars.forEach {
        if (map[it.carId] == null) {
            cars.add(it)
        }
    }
    return cars
}

fun getRemovedCars(remoteCars: List<Car.CarDetail>): List<Car.CarDetail> {
    var cars = mutableListOf<Car.CarDetail>()
    var map = HashMap<String, Int>()
    remoteCars.forEach {
        map.put(it.carId, 1)
    }
    currMapCars.forEach {
        if (map[it.carId] == null) {
            cars.add(it)
        }
    }
    return cars
}


/**
 * Each marker is placed at the last car of its station's list, so an empty list makes last() throw
 * NoSuchElementException.
 */
fun addStationMarks(mapView: MapView, cars: Map<Int, List<Car.CarDetail>>) {
    var map = mapView.map
    var addedStation = getAddedStation(cars)
    var removedStation = getRemovedStation(cars)
    // The cache key is dropped along with the map marker, so a station that returns gets a fresh
    // marker.
    removedStation.entries.forEach {
        markers["station" + it.key]?.apply {
            remove()
            markers.remove("station" + it.key)
        }
    }
    addedStation.entries.forEach {
        val marker = map.addMarker(MarkerOptions().position(LatLng(it.value.last().latitude, it.value.last().longitude)).icon(getCarClusterIcon(Pair(it.key, it.value), false)))
        // Attaches the station id and its car list to the marker.
        marker.setObject(Pair(it.key, it.value))
        marker.hideInfoWindow()
        markers.put("station" + it.key, marker)
    }
    // Every incoming station is refreshed, new or not, so the count and the selected background
    // follow the latest data.
    cars.entries.forEach {
        var marker = markers["station" + it.key]
        if (marker == null) {
            val marker = map.addMarker(MarkerOptions().position(LatLng(it.value.last().latitude, it.value.last().longitude)).icon(getCarClusterIcon(Pair(it.key, it.value), false)))
            marker.setObject(Pair(it.key, it.value))
            marker.hideInfoWindow()
            markers.put("station" + it.key, marker)
        } else {
            marker.position = LatLng(it.value.last().latitude, it.value.last().longitude)
            marker.icon = getCarClusterIcon(Pair(it.key, it.value), false)
            marker.hideInfoWindow()
            marker.setObject(Pair(it.key, it.value))
            markers.put("station" + it.key, marker)
        }

    }
    // Assigned last so the next call diffs against this update.
    currMapCarClusters = cars

}

/**
 * Needs MApplication's curActivity to build a 36dp ImageView, whose image is then rendered into
 * the marker bitmap.
 */
fun getCarIcon(car: Car.CarDetail): BitmapDescriptor {
    var iconView = ImageView(MApplication.mApplication.curActivity)
    val lp = android.view.ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(MApplication.mApplication.curActivity, ICON_NORMAL_SIZE), BottomNavigationViewEx.dp2px(MApplication.mApplication.curActivity, ICON_NORMAL_SIZE))
    iconView.setLayoutParams(lp)
    // A selected car while state is RENTING shows vehicle_driving; an unselected enabled car with
    // isMyCar 0 shows vehicle_normal.
    when (if (car.carId == curCarId) ICONTYPE_PRESS else ICONTYPE_NORMAL) {
        ICONTYPE_NORMAL -> iconView.setImageResource(if (car.isEnable == 1) (if (car.isMyCar == 1) R.mipmap.vehicle_me_enable else R.mipmap.vehicle_normal) else (if (car.isMyCar == 1) R.mipmap.vehicle_me_disable else R.mipmap.vehicle_disable))
        ICONTYPE_PRESS -> iconView.setImageResource(if (state.get() == GoViewModel.STATE.RENTING) R.mipmap.vehicle_driving else (if (car.isMyCar == 1) R.mipmap.vehicle_me_selected else R.mipmap.vehicle_selected))
    }
    return BitmapDescriptorFactory.fromView(iconView)
}

fun getCarClusterIcon(cluster: Pair<Int, List<Car.CarDetail>>, icontype: Boolean): BitmapDescriptor {
    var iconView = LayoutInflater.from(MApplication.mApplication.curActivity).inflate(R.layout.view_car_station, null) as TextView
    // The label is the number of cars in the station, so a list of three shows "3".
    iconView.text = cluster.second.size.toString()
    when (if (cluster.first == curClusterId) ICONTYPE_PRESS else ICONTYPE_NORMAL) {
        ICONTYPE_NORMAL -> iconView.setBackgroundResource(R.mipmap.car_station_normal)
        ICONTYPE_PRESS -> iconView.setBackgroundResource(R.mipmap.car_station_selected)
    }
    return BitmapDescriptorFactory.fromView(iconView)
}
