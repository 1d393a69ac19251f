/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method maps one HTTP call
 * to an RxJava Observable, and Retrofit builds the implementation from the annotations at runtime.
 * Two response styles exist side by side: paths under api/v2 wrap their payload in HttpResult<T>,
 * while most .c paths parse straight into an entity such as BaseOldEntity, Wallet or Car. Several
 * paths are declared more than once with different body types, so the request class the caller
 * picks decides which JSON goes to the same endpoint. The interface holds no state and enforces no
 * order among its calls.
 */
package com.ixrolix.beehive.base.net

import com.ixrolix.beehive.base.net.base.HttpResult
import com.ixrolix.beehive.entity.BalanceDetail
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.entity.ChargeStation
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.EnterpriseWallet
import com.ixrolix.beehive.entity.ExchangeHistory
import com.ixrolix.beehive.entity.ExchangeResult
import com.ixrolix.beehive.entity.FenceList
import com.ixrolix.beehive.entity.FissionOrderId
import com.ixrolix.beehive.entity.Integral
import com.ixrolix.beehive.entity.InvitationCode
import com.ixrolix.beehive.entity.Invoice
import com.ixrolix.beehive.entity.InvoiceHistory
import com.ixrolix.beehive.entity.Itinerary
import com.ixrolix.beehive.entity.LastOrder
import com.ixrolix.beehive.entity.Message
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.entity.ParkingInfo
import com.ixrolix.beehive.entity.PersonalInformation
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.entity.Promotion
import com.ixrolix.beehive.entity.ReconizeDriveLicense
import com.ixrolix.beehive.entity.Refund
import com.ixrolix.beehive.entity.RefundSchedule
import com.ixrolix.beehive.entity.RentalAck
import com.ixrolix.beehive.entity.SafeNumber
import com.ixrolix.beehive.entity.ShareBalanceEntity
import com.ixrolix.beehive.entity.SharingDetail
import com.ixrolix.beehive.entity.SplashPromotion
import com.ixrolix.beehive.entity.StaffUser
import com.ixrolix.beehive.entity.StaffUserStatus
import com.ixrolix.beehive.entity.Station
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.entity.Task
import com.ixrolix.beehive.entity.TerminateAck
import com.ixrolix.beehive.entity.TipsPromotion
import com.ixrolix.beehive.entity.UnreadMessageCount
import com.ixrolix.beehive.entity.UseCarTips
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.entity.UserStatus
import com.ixrolix.beehive.entity.Wallet
import com.ixrolix.beehive.requestEntity.ActivateCouponRequest
import com.ixrolix.beehive.requestEntity.AwareTaskRequest
import com.ixrolix.beehive.requestEntity.BalanceDetailRequest
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.BindAliasRequest
import com.ixrolix.beehive.requestEntity.CarRequest
import com.ixrolix.beehive.requestEntity.ChargeRequest
import com.ixrolix.beehive.requestEntity.CommentRequest
import com.ixrolix.beehive.requestEntity.CompleteShareTaskRequest
import com.ixrolix.beehive.requestEntity.ControlOperation
import com.ixrolix.beehive.requestEntity.DepositConfigRequest
import com.ixrolix.beehive.requestEntity.ExchangeHistoryRequest
import com.ixrolix.beehive.requestEntity.ExchangeRequest
import com.ixrolix.beehive.requestEntity.FenceRequest
import com.ixrolix.beehive.requestEntity.FindPackageRequest
import com.ixrolix.beehive.requestEntity.FissionDepositRequest
import com.ixrolix.beehive.requestEntity.FissionOrderCouponRequest
import com.ixrolix.beehive.requestEntity.FissionOrderRequest
import com.ixrolix.beehive.requestEntity.GoOrderCouponRequest
import com.ixrolix.beehive.requestEntity.LoginConfigRequest
import com.ixrolix.beehive.requestEntity.LoginRequest
import com.ixrolix.beehive.requestEntity.MessageRequest
import com.ixrolix.beehive.requestEntity.MyItineraryRequest
import com.ixrolix.beehive.requestEntity.NotLoginConfigRequest
import com.ixrolix.beehive.requestEntity.PackageRequest
import com.ixrolix.beehive.requestEntity.ParkInfoRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderWithoutCouponRequest
import com.ixrolix.beehive.requestEntity.PayOrderRequest
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.requestEntity.RechargeRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.requestEntity.RefundRequest
import com.ixrolix.beehive.requestEntity.RefundScheduleRequest
import com.ixrolix.beehive.requestEntity.RegisterRequest
import com.ixrolix.beehive.requestEntity.RenewOrderRequest
import com.ixrolix.beehive.requestEntity.ReqTerminateRequest
import com.ixrolix.beehive.requestEntity.RequestInvoiceRequest
import com.ixrolix.beehive.requestEntity.RequestInvoiceTaxRequest
import com.ixrolix.beehive.requestEntity.RequestRentalRequest
import com.ixrolix.beehive.requestEntity.ResetPasswordRequest
import com.ixrolix.beehive.requestEntity.SafeNumberRequest
import com.ixrolix.beehive.requestEntity.SaveBehaviorRequest
import com.ixrolix.beehive.requestEntity.StationsRequest
import com.ixrolix.beehive.requestEntity.TaskRequest
import com.ixrolix.beehive.requestEntity.ToggleShareRequest
import com.ixrolix.beehive.requestEntity.UpdatePersonalInforRequest
import com.ixrolix.beehive.requestEntity.UploadLicenseRequest
import com.ixrolix.beehive.requestEntity.UploadParkInfoNoPhotoRequest
import com.ixrolix.beehive.requestEntity.UploadParkInfoRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {


    /**
     * This call is form-encoded rather than JSON, so the number travels as a mobileNo field. The
     * Int inside HttpResult is handed back exactly as the server sends it.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/userAcc/checkMobile")
    fun checkIsRegister(@Field("mobileNo") mobileNo: String): Observable<HttpResult<Int>>

    /**
     * This is the enterprise twin of checkIsRegister, with the same field and result type, routed
     * under enterprise/staff instead of userAcc.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/enterprise/staff/checkMobile")
    fun checkIsRegisterEnterprise(@Field("mobileNo") mobileNo: String): Observable<HttpResult<Int>>

    /**
     * HttpResult<Any> leaves the payload untyped, so callers cannot rely on its shape.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/userAcc/getSmsCode")
    fun fetchCaptcha(@Field("mobileNo") mobileNo: String): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/enterprise/staff/getSmsCode")
    fun enterpriseFetchCaptcha(@Field("mobileNo") mobileNo: String): Observable<HttpResult<Any>>

    /**
     * The number and the code go as two form fields, mobileNo and smsCode. The Kotlin parameter
     * name captcha is not what the server sees.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/enterprise/staff/verifyCode")
    fun enterpriseVerifyCaptcha(@Field("mobileNo") mobileNo: String, @Field("smsCode") captcha: String): Observable<HttpResult<Int>>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/userAcc/verifyCode")
    fun verifyCaptcha(@Field("mobileNo") mobileNo: String, @Field("smsCode") captcha: String): Observable<HttpResult<Int>>

    @POST("api/v2/userAcc/register")
    fun register(@Body requestBody: RegisterRequest): Observable<HttpResult<User>>

    /**
     * This uses the same LoginRequest as login but parses into StaffUser instead of User, so one
     * body class serves both account kinds.
     */
    @POST("api/v2/enterprise/staff/login")
    fun enterpriseLogin(@Body requestBody: LoginRequest): Observable<HttpResult<StaffUser>>

    @POST("api/v2/enterprise/staff/resetPassword")
    fun enterpriseResetPassword(@Body requestBody: ResetPasswordRequest): Observable<HttpResult<StaffUser>>


    @POST("api/v2/userAcc/resetPassword")
    fun resetPassword(@Body requestBody: ResetPasswordRequest): Observable<HttpResult<User>>

    @POST("api/v2/userAcc/login")
    fun login(@Body requestBody: LoginRequest): Observable<HttpResult<User>>

    @POST("api/v2/userBehavior/saveBehavior")
    fun saveBehavior(@Body requestBody: SaveBehaviorRequest): Observable<HttpResult<Any>>

    /**
     * Package is not imported above, so the bare name would resolve to java.lang.Package through
     * Kotlin's default imports; the qualified name selects the entity. cityCode goes into the
     * query string.
     */
    @GET("rentalCarType/list.c")
    fun getPackages(@Query("cityCode") cityCode: String): Observable<com.ixrolix.beehive.entity.Package>

    /**
     * This is the same path as findPackageDetail, which sends a FindPackageRequest instead. Both
     * parse into PackageDetail.
     */
    @POST("rentalPackage/find.c")
    fun packageDetail(@Body requestBody: PackageRequest): Observable<PackageDetail>

    @POST("userPackage/order.c")
    fun createFissionOrder(@Body requestBody: FissionOrderRequest): Observable<FissionOrderId>

    @POST("userPackage/renew.c")
    fun renewOrder(@Body requestBody: RenewOrderRequest): Observable<FissionOrderId>

    /**
     * Both pay.c declarations parse into PrePay. The body class alone decides whether coupon data
     * is sent.
     */
    @POST("userPackage/pay.c")
    fun payFission(@Body requestBody: PayFissionOrderRequest): Observable<PrePay>

    @POST("userPackage/pay.c")
    fun payFissionWithoutCoupon(@Body requestBody: PayFissionOrderWithoutCouponRequest): Observable<PrePay>

    /**
     * The ordinary and enterprise car searches share CarRequest and Car and differ only in the
     * path prefix. CarRequest is also the body getStations sends.
     */
    @POST("newcar/getNearByAvailableCars.c")
    fun fetchCar(@Body requestBody: CarRequest): Observable<Car>

    @POST("enterprise/newcar/getNearByAvailableCars.c")
    fun enterpriseFetchCar(@Body requestBody: CarRequest): Observable<Car>

    /**
     * This returns only BaseOldEntity, while rentalAck parses the same RequestRentalRequest body
     * into RentalAck.
     */
    @POST("newcar/rentCarReq.c")
    fun requestRental(@Body requestBody: RequestRentalRequest): Observable<BaseOldEntity>

    @POST("enterprise/newcar/rentCarReq.c")
    fun enterpriseRequestRental(@Body requestBody: RequestRentalRequest): Observable<BaseOldEntity>

    @POST("newcar/rentCarAck.c")
    fun rentalAck(@Body requestBody: RequestRentalRequest): Observable<RentalAck>

    /**
     * requestTerminate, confirmTerminate and terminateAck all send ReqTerminateRequest. Only
     * terminateAck parses into the richer TerminateAck; the other two parse into BaseOldEntity.
     */
    @POST("newcar/rentCarTerminateReq.c")
    fun requestTerminate(@Body requestBody: ReqTerminateRequest): Observable<BaseOldEntity>

    @POST("newcar/rentCarTerminateCheck.c")
    fun confirmTerminate(@Body requestBody: ReqTerminateRequest): Observable<BaseOldEntity>

    @POST("newcar/rentCarTerminateAck.c")
    fun terminateAck(@Body requestBody: ReqTerminateRequest): Observable<TerminateAck>

    /**
     * lock, unlock, vague and blow share ControlOperation and BaseOldEntity, so one body shape
     * serves all four paths.
     */
    @POST("newcar/lock.c")
    fun lock(@Body requestBody: ControlOperation): Observable<BaseOldEntity>


    @POST("newcar/unlock.c")
    fun unlock(@Body requestBody: ControlOperation): Observable<BaseOldEntity>

    @POST("newcar/vague.c")
    fun vague(@Body requestBody: ControlOperation): Observable<BaseOldEntity>

    @POST("newcar/blow.c")
    fun blow(@Body requestBody: ControlOperation): Observable<BaseOldEntity>

    /**
     * The personal balance comes from a .c path as a bare Wallet, while the enterprise getBalance
     * below uses api/v2 and HttpResult<EnterpriseWallet>.
     */
    @POST("account/view.c")
    fun updateBalance(@Body requestBody: BaseRequest): Observable<Wallet>

    /**
     * This GET sends no query and no body, only the path.
     */
    @GET("api/v2/enterprise/account/getAccountInfo")
    fun getBalance():Observable<HttpResult<EnterpriseWallet>>


    /**
     * account/detail.c is declared with and without a type filter, taking a BaseRequest alone or a
     * BalanceDetailRequest. Both parse into BalanceDetail, as depositDetail does.
     */
    @POST("account/detail.c")
    fun getBalanceDetailWithoutType(@Body requestBody: BaseRequest): Observable<BalanceDetail>

    @POST("account/detail.c")
    fun getBalanceDetailWithType(@Body requestBody: BalanceDetailRequest): Observable<BalanceDetail>

    /**
     * Three declarations of getSysConfigs.c differ only in request class, so the body decides
     * which configuration set is asked for. All of them parse into SysConfig.
     */
    @POST("config/getSysConfigs.c")
    fun notLoginConfig(@Body requestBody: NotLoginConfigRequest): Observable<SysConfig>

    @POST("config/getSysConfigs.c")
    fun loginConfig(@Body requestBody: LoginConfigRequest): Observable<SysConfig>

    @POST("config/getSysConfigs.c")
    fun depositConfig(@Body requestBody: DepositConfigRequest): Observable<SysConfig>

    /**
     * fetchDeposit and fetchFissionDeposit share deposit/view.c and the Deposit result; the
     * fission variant sends its own request class.
     */
    @POST("deposit/view.c")
    fun fetchDeposit(@Body requestBody: BaseRequest): Observable<Deposit>

    @POST("deposit/view.c")
    fun fetchFissionDeposit(@Body requestBody: FissionDepositRequest): Observable<Deposit>

    @POST("promotion/getPromotions.c")
    fun getPromotions(@Body requestBody: PromotionRequest): Observable<Promotion>

    /**
     * getSplashPromotion posts to getTipsPromotion.c, while getTipsPromotions posts to
     * getTipsPromotion2.c. All three promotion calls take the same PromotionRequest.
     */
    @POST("promotion/getTipsPromotion.c")
    fun getSplashPromotion(@Body body: PromotionRequest): Observable<SplashPromotion>

    @POST("promotion/getTipsPromotion2.c")
    fun getTipsPromotions(@Body body: PromotionRequest):Observable<TipsPromotion>

    @POST("rent/payOrderReq.c")
    fun payBill(@Body requestBody: PayOrderRequest): Observable<PrePay>

    @POST("invoice/apply.c")
    fun personalInvoiceApply(@Body requestBody: RequestInvoiceRequest): Observable<BaseOldEntity>

    /**
     * The company invoice request reaches the same invoice/apply.c path as personalInvoiceApply;
     * only the body class differs.
     */
    @POST("invoice/apply.c")
    fun companyInvoiceApply(@Body requestBody: RequestInvoiceTaxRequest): Observable<BaseOldEntity>
    @POST("invoice/order/list.c")
    fun getInvoiceOrders(@Body requestBody: BaseRequest): Observable<Invoice>

    @POST("invoice/history.c")
    fun getInvoiceHistory(@Body requestBody: BaseRequest): Observable<InvoiceHistory>

    /**
     * refreshOrder and checkOrderStatus both parse into OrderDetail, but only refreshOrder sends a
     * RefreshOrderRequest; checkOrderStatus sends a plain BaseRequest.
     */
    @POST("rent/getOrderDetail.c")
    fun refreshOrder(@Body requestBody: RefreshOrderRequest): Observable<OrderDetail>

    @POST("rent/checkOrderStatus.c")
    fun checkOrderStatus(@Body requestBody: BaseRequest): Observable<OrderDetail>

    @POST("safeNumber/bind.c")
    fun getSafeNumber(@Body requestBody: SafeNumberRequest): Observable<SafeNumber>

    /**
     * Three coupon lookups hit viewCoupon1.c and return CouponResponse. Which request class is
     * passed, BaseRequest, GoOrderCouponRequest or FissionOrderCouponRequest, decides what context
     * is sent.
     */
    @POST("usermgr/viewCoupon1.c")
    fun getAllCoupon(@Body requestBody: BaseRequest): Observable<CouponResponse>

    @POST("usermgr/viewCoupon1.c")
    fun getCoupon(@Body requestBody: GoOrderCouponRequest): Observable<CouponResponse>

    @POST("usermgr/viewCoupon1.c")
    fun getFissionCoupon(@Body requestBody: FissionOrderCouponRequest): Observable<CouponResponse>

    @POST("usermgr/getInvitationCode.c")
    fun getInvitationCode(@Body requestBody: BaseRequest): Observable<InvitationCode>

    /**
     * rent/parks.c takes either a CarRequest or a StationsRequest and returns Station in both
     * cases.
     */
    @POST("rent/parks.c")
    fun getStations(@Body requestBody: CarRequest): Observable<Station>

    @POST("rent/parks.c")
    fun getPickupStations(@Body requestBody: StationsRequest): Observable<Station>

    @POST("usermgr/updateInfo.c")
    fun updatePersonalInformation(@Body requestBody: UpdatePersonalInforRequest): Observable<BaseOldEntity>

    @POST("usermgr/viewBaseInfo.c")
    fun getPersonalInformation(@Body requestBody: BaseRequest): Observable<PersonalInformation>

    /**
     * Unlike the other .c paths, this one is wrapped in HttpResult. Its Void type argument means
     * there is no payload to read, only the wrapper.
     */
    @POST("usermgr/updateDriverAuthInfo.c")
    fun uploadAuthentication(@Body requestBody: UploadLicenseRequest): Observable<HttpResult<Void>>

    @POST("ordermgr/listHistoryOrder.c")
    fun fetchItinerarys(@Body requestBody: MyItineraryRequest): Observable<Itinerary>

    @POST("deposit/refundRecords.c")
    fun refundSchedule(@Body requestBody: RefundScheduleRequest): Observable<RefundSchedule>

    @POST("deposit/detail.c")
    fun depositDetail(@Body requestBody: BaseRequest): Observable<BalanceDetail>

    /**
     * A deposit recharge yields PrePay, the same result type as payBill and the pay.c calls.
     */
    @POST("deposit/recharge.c")
    fun rechargeDeposit(@Body requestBody: RechargeRequest): Observable<PrePay>

    @POST("seed/exchangeCoupon.c")
    fun activateCoupon(@Body requestBody: ActivateCouponRequest): Observable<BaseOldEntity>

    @POST("bonusPoint/viewGoods.c")
    fun getIntegral(@Body requestBody: BaseRequest): Observable<Integral>

    @POST("bonusPoint/view.c")
    fun exchangeHistory(@Body requestBody: ExchangeHistoryRequest): Observable<ExchangeHistory>

    @POST("bonusPoint/exchange.c")
    fun exchange(@Body requestBody: ExchangeRequest): Observable<ExchangeResult>

    @POST("deposit/refund.c")
    fun requestRefund(@Body requestBody: RefundRequest): Observable<Refund>

    @POST("newcar/getParkingInfo.c")
    fun getParkingInfo(@Body requestBody: ParkInfoRequest): Observable<ParkingInfo>

    /**
     * Two declarations of updateParkingInfo.c exist, one for a body with a photo and one without;
     * the chosen request class decides what is serialized.
     */
    @POST("newcar/updateParkingInfo.c")
    fun uploadParkInfo(@Body requestBody: UploadParkInfoRequest): Observable<BaseOldEntity>

    @POST("newcar/updateParkingInfo.c")
    fun uploadParkInfoNoPhoto(@Body requestBody: UploadParkInfoNoPhotoRequest): Observable<BaseOldEntity>

    @POST("userTask/find.c")
    fun getTasks(@Body requestBody: TaskRequest): Observable<Task>

    @POST("userTask/award.c")
    fun awareTask(@Body requestBody: AwareTaskRequest): Observable<BaseOldEntity>

    @POST("userTask/complete.c")
    fun completeShareTask(@Body body: CompleteShareTaskRequest): Observable<BaseOldEntity>
    //分享主页
    @GET("api/v2/userpackage/share/info")
    fun getSharingDetail():Observable<HttpResult<SharingDetail>>
    //    分享入账明细
    @GET("api/v2/account/withdraw/info")
    fun fetchShareBalance():Observable<HttpResult<ShareBalanceEntity>>

    /**
     * This POST sends no body or parameters, and the outcome is reduced to a Boolean inside
     * HttpResult.
     */
    @POST("api/v2/account/withdraw")
    fun withdraw():Observable<HttpResult<Boolean>>

    /**
     * The individual status lookup here and the staff one below are both parameterless GETs, but
     * they parse into different status types.
     */
    @GET("api/v2/userAcc/getUserStatus")
    fun getUserStatus():Observable<HttpResult<UserStatus>>
    @GET("api/v2/enterprise/staff/getStaffStatus")
    fun getStaffUserStatus():Observable<HttpResult<StaffUserStatus>>

    /**
     * This POST has no body and returns only the nested StaffUser.StaffInfoBean, not a full
     * StaffUser.
     */
    @POST("api/v2/enterprise/staff/getStaffInfo")
    fun getEnterpriseUserInfo():Observable<HttpResult<StaffUser.StaffInfoBean>>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/userAcc/getUserInfo")
    fun getUserInfo(@Field("mobileNo") mobileNo: String):Observable<HttpResult<User.UserInfoBean>>


    /**
     * Two form fields, mobileNo and vinNum, are sent together; setNextUseTime below sends its data
     * as a JSON map instead.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("api/v2/userPackage/getUseCarTips")
    fun getNextUseTime(@Field("mobileNo") mobileNo: String,@Field("vinNum") vinNum:String):Observable<HttpResult<UseCarTips>>

    @POST("api/v2/userPackage/setNextUseTime")
    fun setNextUseTime(@Body map: Map<String, @JvmSuppressWildcards Any>):Observable<HttpResult<Any>>
    @POST("message/list.c")
    fun getMessages(@Body requestBody: MessageRequest): Observable<Message>

    @POST("message/bindAlias.c")
    fun bindAlias(@Body requestBody: BindAliasRequest): Observable<BaseOldEntity>

    @POST("fence/list.c")
    fun getFence(@Body requestBody: FenceRequest): Observable<FenceList>

    @POST("userPackage/find.c")
    fun getSubscribedPackage(@Body requestBody: BaseRequest): Observable<SubscribedPackage>

    /**
     * This reuses ParkInfoRequest, the same body getParkingInfo sends, but parses into LastOrder.
     */
    @POST("userPackage/lastShareOrder.c")
    fun getLastOrder (@Body requestBody: ParkInfoRequest): Observable<LastOrder>
    @POST("rentalPackage/find.c")
    fun findPackageDetail (@Body requestBody: FindPackageRequest): Observable<PackageDetail>
    @POST("enterprise/rent/getNearByChargingStations.c")
    fun getChargingStations(@Body requestBody: ChargeRequest): Observable<ChargeStation>
    /**
     * This takes the same RequestRentalRequest as requestRental and returns the nested
     * Car.CarDetail.
     */
    @POST("newcar/getCarDetailInfo.c")
    fun getCarDetail(@Body requestBody: RequestRentalRequest):Observable<Car.CarDetail>
    @POST("felling.c")
    fun comment(@Body requestBody: CommentRequest):Observable<BaseOldEntity>
    @POST("userPackage/setShare.c")
    fun toggleShareState(@Body requestBody: ToggleShareRequest): Observable<BaseOldEntity>

    /**
     * The unread count uses a plain BaseRequest body, unlike getMessages, which sends its own
     * MessageRequest.
     */
    @POST("message/unreadCount.c")
    fun getUnreadMessageCount(@Body requestBody: BaseRequest): Observable<UnreadMessageCount>
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST
    fun recognizeFace(@Url url:String,@Field("api_key") key:String, @Field("api_secret") secret:String, @Field("image_base64") base64:String): Observable<ReconizeDriveLicense>

    /**
     * Same contract as recognizeFace: an absolute URL plus form fields, parsed into the same
     * ReconizeDriveLicense type. Only the caller-supplied URL tells the two calls apart.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST
    fun reconizeDriveLicense(@Url url:String,@Field("api_key") key:String, @Field("api_secret") secret:String, @Field("image_base64") base64:String): Observable<ReconizeDriveLicense>

}
