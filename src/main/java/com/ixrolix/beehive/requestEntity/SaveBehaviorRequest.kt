package com.ixrolix.beehive.requestEntity

/**
 * Body of userBehavior/saveBehavior: only the caller's credentials from BaseRequest.
 */
class SaveBehaviorRequest : BaseRequest()
