/*
 * Holds a list of fence records, each with an id, type, enable flag and string fields that default
 * to empty.
 */
package com.ixrolix.beehive.entity

import java.util.ArrayList

/**
 * Description : 围栏列表
 * Package com.ixrolix.beehive.entity
 */
data class FenceList(var fences: ArrayList<Fences>) : BaseOldEntity() {
    /**
     * Because this class is inner, each Fences instance must be created from an existing
     * FenceList.
     */
    inner class Fences {
        var id = 0
        var type = 0
        var isEnable = 0
        var cityCode = ""
        var fenId = ""
        var fenceRule = ""
        var fencePoints = ""
        var createTime = ""
    }
}
