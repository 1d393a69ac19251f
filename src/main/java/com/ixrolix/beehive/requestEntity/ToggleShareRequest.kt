/*
 * Carries a Long id and an isShare value typed as Int rather than Boolean.
 */
package com.ixrolix.beehive.requestEntity

data class ToggleShareRequest(var id:Long,var isShare:Int): BaseRequest()
