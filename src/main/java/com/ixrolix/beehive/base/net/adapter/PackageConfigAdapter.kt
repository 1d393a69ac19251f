/*
 * Turns one package JSON object into PackageDetail.Detail, and only objects whose salesModel is 1
 * get special handling. For those, deserialize reads each field one by one into a new Detail and
 * gives it an empty ConfigBean. Any other salesModel value is passed to a Gson instance built
 * inside the method rather than to the context, so the caller's registered adapters are not used
 * for it.
 */
package com.ixrolix.beehive.base.net.adapter

import com.ixrolix.beehive.entity.PackageDetail
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PackageConfigAdapter : JsonDeserializer<PackageDetail.Detail> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PackageDetail.Detail? {
        val jsonObject = json.asJsonObject
        val gson = GsonBuilder().create()
        val model = jsonObject.get("salesModel").asInt
        // For example, {"salesModel":1,...} goes through the manual mapping below, while
        // {"salesModel":2,...} falls through to the generic mapping at the end. Every key read
        // here must be present and non-null, or the read throws.
        if (model == 1) {
            val rentalCarTypeId = jsonObject.get("rentalCarTypeId").asInt
            val rentDays = jsonObject.get("rentDays").asInt
            val discount = jsonObject.get("discount").asDouble
            val defaultSelect = jsonObject.get("defaultSelect").asInt
            val remark = jsonObject.get("remark").asString
            val sort = jsonObject.get("sort").asInt
            val type = jsonObject.get("type").asString
            val originalBalance = jsonObject.get("originalBalance").asDouble
            val enable = jsonObject.get("isEnable").asInt
            val salesModel = jsonObject.get("salesModel").asInt
            val balance = jsonObject.get("balance").asDouble
            val createTime = jsonObject.get("createTime").asLong
            val name = jsonObject.get("name").asString
            val id = jsonObject.get("id").asInt
            val detail = PackageDetail.Detail()
            val config = PackageDetail.Detail.ConfigBean()
            detail.type = type
            detail.rentalCarTypeId = rentalCarTypeId
            detail.rentDays = rentDays
            detail.discount = discount
            detail.defaultSelect = defaultSelect
            detail.remark = remark
            detail.sort = sort
            detail.originalBalance = originalBalance
            detail.isEnable = enable
            detail.salesModel = salesModel
            detail.balance = balance
            detail.createTime = createTime
            detail.name = name
            detail.id = id
            // The config is always a new, empty ConfigBean, and any "config" value in the JSON is
            // ignored on this path.
            detail.config = config
            return detail
        }
        // Fields are mapped by name here, with no per-field reads.
        return gson.fromJson<PackageDetail.Detail>(json, typeOfT)
    }
}
