/*
 * Holds a phone number, a message text and a flag that says whether to show the message.
 */
package com.ixrolix.beehive.entity

data class UseCarTips(
    var mobileNo:String,
    var showMsg:String,
    var show:Boolean
)
