/*
 * Maps Android data binding layouts to their binding classes and back again. getDataBinder takes a
 * layout resource id and an inflated root view, checks that the view's tag names that same layout,
 * and builds the matching binding object. getLayoutId turns a tag string of that form back into a
 * layout id. convertBrIdToString turns a small numeric binding-variable id into its name through
 * the InnerBrLookup table. No instance state is kept, so the methods can be called in any order
 * and any number of times, and each result depends only on the arguments and on constant tables in
 * the code.
 */
package android.databinding;

/**
 * Package-private, so only code in the android.databinding package can name this class directly;
 * everything it offers comes through the DataBinderMapper methods it overrides.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * There are no fields to set up. Every lookup below reads only its arguments, the layout id
   * constants and the static key table, so one instance gives the same answers as any other.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * <p>Classic data binding.</p>
   *
   * @param view             The view that should be bound
   * @param layoutId         Layout id from the R file
   * @return A component that can be used to access the data binding layout
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // The result is found by a chain of switch statements on layoutId. An id that matches no case
    // in one switch leaves it and is tried in the next, and an id that matches nothing anywhere
    // reaches the final return null. Each case either returns a new binding or throws, so at most
    // one case runs per call. Java requires case labels to be compile-time constants, so every
    // layout id used here must be a constant int field.
    switch (layoutId) {
      // Every case follows the same steps: read the root view's tag, reject a missing tag, reject
      // a tag that names another layout or variant, then wrap the view. For activity_ant_auth the
      // only accepted tag is the exact string "layout/activity_ant_auth_0".
      case com.qirui.chuxing.R.layout.activity_ant_auth: {
        // The tag is read once into a local, so the null test, the equality test and the error
        // message below all work on the same value.
        final Object tag = view.getTag();
        // Null is checked first so that a view with no tag at all gets its own error. Otherwise it
        // would reach the mismatch message below and report "Received: null".
        if (tag == null) {
          // This is an unchecked exception and nothing in this method catches it. It propagates to
          // whoever asked for the binding, and the binding constructor is never reached.
          throw new RuntimeException("view must have a tag");
        }
        // The constant string is the receiver of equals, so a tag of any type is handled without a
        // cast. For an Integer tag of 5, equals returns false and the method throws with
        // "Received: 5". The match is exact and case-sensitive, so "layout/activity_ant_auth_1"
        // and "layout/Activity_ant_auth_0" are both rejected.
        if (!"layout/activity_ant_auth_0".equals(tag)) {
          // The received tag is joined into the message through its toString, which makes a layout
          // mix-up visible. Passing the activity_ant_auth id with a view tagged
          // "layout/activity_login_0" reports that login tag.
          throw new IllegalArgumentException("The tag for activity_ant_auth is invalid. Received: " + tag);
        }
        // The binding constructor gets the component and the view exactly as they were passed in.
        // It is only reached for a view whose tag has passed both checks for this layout.
        return new com.ixrolix.beehive.databinding.ActivityAntAuthBinding(bindingComponent, view);
      }
      // The tag and the layout constant in each case must name the same layout, here
      // activity_authentication_status. If they named different layouts, a view carrying its
      // proper tag would always be rejected. This id is also distinct from fragment_authentication
      // further down, which has its own tag and binding.
      case com.qirui.chuxing.R.layout.activity_authentication_status: {
        final Object tag = view.getTag();
        if (tag == null) {
          // The two failures use different exception types: RuntimeException for a missing tag and
          // IllegalArgumentException for a wrong one. A caller that catches only
          // IllegalArgumentException therefore still sees the missing-tag case propagate.
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_authentication_status_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_authentication_status is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityAuthenticationStatusBinding(bindingComponent, view);
      }
      // The tag is built the same way as in every other case: "layout/", then the layout name,
      // here activity_balance_detail, then "_0". It is separate from item_balance_detail, which is
      // checked in a later switch under its own id.
      case com.qirui.chuxing.R.layout.activity_balance_detail: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_balance_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityBalanceDetailBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_bill_payment: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_bill_payment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_bill_payment is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityBillPaymentBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_captcha: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_captcha_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_captcha is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityCaptchaBinding(bindingComponent, view);
      }
      // This case is separate from item_coupon further below, because the two layouts have
      // different ids and different tags. A view tagged "layout/item_coupon_0" passed with the
      // activity_coupon id fails the check here; it does not produce an ItemCouponBinding.
      case com.qirui.chuxing.R.layout.activity_coupon: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_coupon_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityCouponBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_deposit: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_deposit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityDepositBinding(bindingComponent, view);
      }
      // The comparison is on the whole string, not a prefix. "layout/activity_deposit_0" is
      // rejected here even though it shares the start "layout/activity_deposit" with this case's
      // tag.
      case com.qirui.chuxing.R.layout.activity_deposit_detail: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_deposit_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_deposit_detail is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityDepositDetailBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_exchange_history: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_exchange_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_exchange_history is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityExchangeHistoryBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_integral: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_integral_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityIntegralBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_invite: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_invite_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityInviteBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_invoice: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_invoice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityInvoiceBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_invoice_detail: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_invoice_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityInvoiceDetailBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_invoice_history: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_invoice_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_invoice_history is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityInvoiceHistoryBinding(bindingComponent, view);
      }
      // activity_license_authentication and fragment_license_authentication are separate ids with
      // separate tags. A fragment-tagged view passed with this id fails the tag check and does not
      // get the fragment binding.
      case com.qirui.chuxing.R.layout.activity_license_authentication: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_license_authentication_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_license_authentication is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityLicenseAuthenticationBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_login: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityLoginBinding(bindingComponent, view);
      }
      // The same whole-string rule separates this tag from activity_login's.
      // "layout/activity_login_0" does not equal "layout/activity_login_by_password_0", so a view
      // tagged for the plain login layout is rejected here.
      case com.qirui.chuxing.R.layout.activity_login_by_password: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_login_by_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login_by_password is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityLoginByPasswordBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_main: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityMainBinding(bindingComponent, view);
      }
      // This is the last case of the first switch, and there is no default branch. An id not
      // matched so far leaves the switch here and goes on to the next one unchanged.
      case com.qirui.chuxing.R.layout.activity_message: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityMessageBinding(bindingComponent, view);
      }
    }
    // This second switch works on the same layoutId. It is only reached when the first switch
    // matched nothing, because every case above ends in a return or a throw. The first match in
    // this order wins, so an id listed in two switches would only ever be handled by the earlier
    // one.
    switch(layoutId) {
      // activity_my_itinerary is a different layout from item_itinerary, which is handled further
      // on. Each has its own id, tag string and binding class.
      case com.qirui.chuxing.R.layout.activity_my_itinerary: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_my_itinerary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_itinerary is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityMyItineraryBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_navigation: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_navigation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityNavigationBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_next: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_next_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_next is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityNextBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_package_detail: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_package_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_package_detail is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityPackageDetailBinding(bindingComponent, view);
      }
      // activity_pay_deposit is checked against its own full tag. activity_deposit and
      // activity_deposit_detail, from the first switch, never reach this case, because their ids
      // matched there and that case returned or threw.
      case com.qirui.chuxing.R.layout.activity_pay_deposit: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_pay_deposit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pay_deposit is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityPayDepositBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_personal: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_personal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityPersonalBinding(bindingComponent, view);
      }
      // activity_personal_information is checked apart from activity_personal. The whole-string
      // comparison rejects "layout/activity_personal_0" here, even though that tag is the start of
      // this case's tag with a different ending.
      case com.qirui.chuxing.R.layout.activity_personal_information: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_personal_information_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityPersonalInformationBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_permission: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_permission_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityPermissionBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_promotion: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_promotion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_promotion is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityPromotionBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_refund_schedule: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_refund_schedule_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_refund_schedule is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityRefundScheduleBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_request_invoice: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_request_invoice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_request_invoice is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityRequestInvoiceBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_return: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_return_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_return is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityReturnBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_set_password: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_set_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivitySetPasswordBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_setting: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivitySettingBinding(bindingComponent, view);
      }
      // activity_share_balance shares nothing with fragment_share or dialog_share beyond part of
      // its name. Each has its own id, so a share-related view must be passed with the exact id
      // that its tag names.
      case com.qirui.chuxing.R.layout.activity_share_balance: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_share_balance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_share_balance is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityShareBalanceBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_splash: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_splash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivitySplashBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_take_photo: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_take_photo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityTakePhotoBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_task: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_task_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityTaskBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.activity_wallet: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_wallet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityWalletBinding(bindingComponent, view);
      }
      // This is the last case of the second switch. Ids still unmatched, such as the fragment,
      // item, menu and dialog ones, move on to the following switches.
      case com.qirui.chuxing.R.layout.activity_web: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_web_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ActivityWebBinding(bindingComponent, view);
      }
    }
    // The third switch covers common_title and coupon_header. It makes the same two tag checks,
    // and an unmatched id passes on to the next switch.
    switch(layoutId) {
      case com.qirui.chuxing.R.layout.common_title: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/common_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.CommonTitleBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.coupon_header: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/coupon_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for coupon_header is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.CouponHeaderBinding(bindingComponent, view);
      }
    }
    // The fourth switch covers fragment layouts up to fragment_parking. The rest of the fragment
    // layouts follow in the fifth switch, so an unknown id has to go through both before the
    // method can give up.
    switch(layoutId) {
      case com.qirui.chuxing.R.layout.fragment_authentication: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_authentication_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentAuthenticationBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.fragment_charging: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_charging_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_charging is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentChargingBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.fragment_fission: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_fission_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_fission is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentFissionBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.fragment_go: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_go_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_go is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentGoBinding(bindingComponent, view);
      }
      // This case accepts only "layout/fragment_license_authentication_0". The activity tag of the
      // same name is rejected here, just as this fragment tag is rejected in the activity case
      // earlier.
      case com.qirui.chuxing.R.layout.fragment_license_authentication: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_license_authentication_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_license_authentication is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentLicenseAuthenticationBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.fragment_parking: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_parking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_parking is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentParkingBinding(bindingComponent, view);
      }
    }
    // The fifth switch covers the remaining fragment layouts. The method checks them in the same
    // way: missing tag first, then an exact match with the tag.
    switch(layoutId) {
      case com.qirui.chuxing.R.layout.fragment_share: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_share_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentShareBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.fragment_take_photo: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_take_photo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_take_photo is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentTakePhotoBinding(bindingComponent, view);
      }
      // The layout name is used here as it stands, both in the id constant and in the tag string.
      // Both must keep exactly the same spelling, or a view with a correct tag is rejected with
      // IllegalArgumentException.
      case com.qirui.chuxing.R.layout.fragment_vehicel: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_vehicel_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_vehicel is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentVehicelBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.fragment_wait_for_distribution: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_wait_for_distribution_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_wait_for_distribution is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.FragmentWaitForDistributionBinding(bindingComponent, view);
      }
    }
    // The sixth switch covers most item layouts. item_task is not here but in the last switch.
    // Results do not depend on that grouping as long as each id appears in only one case.
    switch(layoutId) {
      case com.qirui.chuxing.R.layout.item_balance_detail: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_balance_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_balance_detail is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemBalanceDetailBinding(bindingComponent, view);
      }
      // item_coupon is accepted only with "layout/item_coupon_0". The activity_coupon tag fails
      // here, just as this tag fails in the activity_coupon case.
      case com.qirui.chuxing.R.layout.item_coupon: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_coupon_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemCouponBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_exchange_history: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_exchange_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_exchange_history is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemExchangeHistoryBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_integral: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_integral_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemIntegralBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_invoice: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_invoice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemInvoiceBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_invoice_history: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_invoice_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_invoice_history is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemInvoiceHistoryBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_itinerary: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_itinerary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_itinerary is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemItineraryBinding(bindingComponent, view);
      }
      // item_message is a distinct layout from activity_message in the first switch. Passing this
      // id with a view tagged "layout/activity_message_0" throws IllegalArgumentException rather
      // than building either binding.
      case com.qirui.chuxing.R.layout.item_message: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemMessageBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_package: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_package_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemPackageBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_promotion: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_promotion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemPromotionBinding(bindingComponent, view);
      }
    }
    // The seventh switch holds three more item layouts. The checks are unchanged, and an unmatched
    // id moves on to the menu switch.
    switch(layoutId) {
      case com.qirui.chuxing.R.layout.item_rental: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_rental_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rental is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemRentalBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_sale: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_sale_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_sale is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemSaleBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.item_scheduler: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_scheduler_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_scheduler is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemSchedulerBinding(bindingComponent, view);
      }
    }
    // The eighth switch handles main_menu and main_tabhost. Neither tag is a prefix or variant
    // that another case accepts, because every comparison is on the whole string.
    switch(layoutId) {
      case com.qirui.chuxing.R.layout.main_menu: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/main_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for main_menu is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.MainMenuBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.main_tabhost: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/main_tabhost_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for main_tabhost is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.MainTabhostBinding(bindingComponent, view);
      }
    }
    // The last switch holds the two dialog layouts and item_task. After it, only the return null
    // remains, so these are the last ids that can produce a binding.
    switch(layoutId) {
      case com.qirui.chuxing.R.layout.dialog_comment: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/dialog_comment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.DialogCommentBinding(bindingComponent, view);
      }
      case com.qirui.chuxing.R.layout.dialog_share: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/dialog_share_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.DialogShareBinding(bindingComponent, view);
      }
      // item_task does not appear in any earlier switch, so its id reaches this case with no
      // earlier match. Its tag must still equal "layout/item_task_0" exactly.
      case com.qirui.chuxing.R.layout.item_task: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_task_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        return new com.ixrolix.beehive.databinding.ItemTaskBinding(bindingComponent, view);
      }
    }
    // This line is reached when layoutId matched none of the cases, for example 0 or the id of a
    // layout with no binding class here. The view and its tag are never read on this path. The
    // caller gets null instead of an exception, unlike the tag failures above, which throw.
    return null;
  }

  /**
   * <p>Multiple View data binding is not supported; always returns null.</p>
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] view, int layoutId) {
    // The component, the array and the id are all ignored, and so are a null or empty array. An id
    // that the single-view getDataBinder accepts also yields null here.
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder. It turns a tag of the form
   * "layout/<name>_0" into that layout's id, and returns 0 when the tag is null or not known.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard must come before hashCode, which would throw NullPointerException on a null
    // reference. A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters, so equal strings always give equal codes.
    // The switch uses the code to jump to one candidate string instead of comparing the tag with
    // every known tag in turn.
    final int code = tag.hashCode();
    // Each case label is the hash of the one string that its case compares against. A hit on the
    // label only marks a candidate, because different strings can share a hash; the equals call
    // inside confirms it. On a mismatch the case breaks out of the switch to the final return 0
    // and tries no other case.
    switch(code) {
      // The labels are distinct and listed in ascending order. Which case runs depends only on the
      // value, so reordering cases would not change any result, but two cases with the same label
      // would not compile.
      case -1972100340: {
        // A full hit looks like this: a tag equal to "layout/item_invoice_history_0" has the hash
        // in this label, passes equals and returns the item_invoice_history id. getDataBinder
        // needs that same id to accept a view carrying this tag.
        if(tag.equals("layout/item_invoice_history_0")) {
          return com.qirui.chuxing.R.layout.item_invoice_history;
        }
        // The break leaves the whole switch, so a string that collides with this hash falls
        // through to return 0. It never reaches the next case.
        break;
      }
      case -1961830509: {
        if(tag.equals("layout/fragment_authentication_0")) {
          return com.qirui.chuxing.R.layout.fragment_authentication;
        }
        break;
      }
      case -1940631172: {
        if(tag.equals("layout/activity_ant_auth_0")) {
          return com.qirui.chuxing.R.layout.activity_ant_auth;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return com.qirui.chuxing.R.layout.item_message;
        }
        break;
      }
      case -1835994319: {
        if(tag.equals("layout/main_menu_0")) {
          return com.qirui.chuxing.R.layout.main_menu;
        }
        break;
      }
      case -1750690612: {
        if(tag.equals("layout/fragment_charging_0")) {
          return com.qirui.chuxing.R.layout.fragment_charging;
        }
        break;
      }
      case -1677167357: {
        if(tag.equals("layout/fragment_go_0")) {
          return com.qirui.chuxing.R.layout.fragment_go;
        }
        break;
      }
      case -1651627312: {
        if(tag.equals("layout/activity_navigation_0")) {
          return com.qirui.chuxing.R.layout.activity_navigation;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return com.qirui.chuxing.R.layout.activity_web;
        }
        break;
      }
      case -1504168828: {
        if(tag.equals("layout/activity_refund_schedule_0")) {
          return com.qirui.chuxing.R.layout.activity_refund_schedule;
        }
        break;
      }
      case -1470526990: {
        if(tag.equals("layout/activity_license_authentication_0")) {
          return com.qirui.chuxing.R.layout.activity_license_authentication;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.qirui.chuxing.R.layout.activity_setting;
        }
        break;
      }
      case -1316866689: {
        if(tag.equals("layout/item_sale_0")) {
          return com.qirui.chuxing.R.layout.item_sale;
        }
        break;
      }
      // item_task sits among the other tags in hash order here, although getDataBinder checks it
      // in its last switch. A hash lookup does not depend on that grouping.
      case -1288023235: {
        if(tag.equals("layout/item_task_0")) {
          return com.qirui.chuxing.R.layout.item_task;
        }
        break;
      }
      case -1157334558: {
        if(tag.equals("layout/activity_coupon_0")) {
          return com.qirui.chuxing.R.layout.activity_coupon;
        }
        break;
      }
      case -1094007700: {
        if(tag.equals("layout/activity_return_0")) {
          return com.qirui.chuxing.R.layout.activity_return;
        }
        break;
      }
      case -1058842032: {
        if(tag.equals("layout/activity_balance_detail_0")) {
          return com.qirui.chuxing.R.layout.activity_balance_detail;
        }
        break;
      }
      case -1043385418: {
        if(tag.equals("layout/activity_take_photo_0")) {
          return com.qirui.chuxing.R.layout.activity_take_photo;
        }
        break;
      }
      case -918165004: {
        if(tag.equals("layout/activity_exchange_history_0")) {
          return com.qirui.chuxing.R.layout.activity_exchange_history;
        }
        break;
      }
      case -910067364: {
        if(tag.equals("layout/item_rental_0")) {
          return com.qirui.chuxing.R.layout.item_rental;
        }
        break;
      }
      // item_coupon and activity_coupon have separate labels and separate strings, so each tag
      // maps only to its own layout id and never to the other's.
      case -800187426: {
        if(tag.equals("layout/item_coupon_0")) {
          return com.qirui.chuxing.R.layout.item_coupon;
        }
        break;
      }
      case -462664459: {
        if(tag.equals("layout/activity_wallet_0")) {
          return com.qirui.chuxing.R.layout.activity_wallet;
        }
        break;
      }
      case -440084971: {
        if(tag.equals("layout/fragment_take_photo_0")) {
          return com.qirui.chuxing.R.layout.fragment_take_photo;
        }
        break;
      }
      case -367255181: {
        if(tag.equals("layout/activity_invoice_0")) {
          return com.qirui.chuxing.R.layout.activity_invoice;
        }
        break;
      }
      case -338113268: {
        if(tag.equals("layout/fragment_fission_0")) {
          return com.qirui.chuxing.R.layout.fragment_fission;
        }
        break;
      }
      case -262230611: {
        if(tag.equals("layout/main_tabhost_0")) {
          return com.qirui.chuxing.R.layout.main_tabhost;
        }
        break;
      }
      case -242510383: {
        if(tag.equals("layout/fragment_license_authentication_0")) {
          return com.qirui.chuxing.R.layout.fragment_license_authentication;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.qirui.chuxing.R.layout.activity_login;
        }
        break;
      }
      case -204485089: {
        if(tag.equals("layout/activity_authentication_status_0")) {
          return com.qirui.chuxing.R.layout.activity_authentication_status;
        }
        break;
      }
      case -186465920: {
        if(tag.equals("layout/activity_captcha_0")) {
          return com.qirui.chuxing.R.layout.activity_captcha;
        }
        break;
      }
      case -155606011: {
        if(tag.equals("layout/activity_invite_0")) {
          return com.qirui.chuxing.R.layout.activity_invite;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return com.qirui.chuxing.R.layout.activity_message;
        }
        break;
      }
      case -52805392: {
        if(tag.equals("layout/item_exchange_history_0")) {
          return com.qirui.chuxing.R.layout.item_exchange_history;
        }
        break;
      }
      case 53339860: {
        if(tag.equals("layout/activity_set_password_0")) {
          return com.qirui.chuxing.R.layout.activity_set_password;
        }
        break;
      }
      case 112059339: {
        if(tag.equals("layout/activity_permission_0")) {
          return com.qirui.chuxing.R.layout.activity_permission;
        }
        break;
      }
      case 127075124: {
        if(tag.equals("layout/activity_my_itinerary_0")) {
          return com.qirui.chuxing.R.layout.activity_my_itinerary;
        }
        break;
      }
      case 267186876: {
        if(tag.equals("layout/activity_personal_0")) {
          return com.qirui.chuxing.R.layout.activity_personal;
        }
        break;
      }
      case 332785986: {
        if(tag.equals("layout/activity_share_balance_0")) {
          return com.qirui.chuxing.R.layout.activity_share_balance;
        }
        break;
      }
      case 355289480: {
        if(tag.equals("layout/activity_invoice_history_0")) {
          return com.qirui.chuxing.R.layout.activity_invoice_history;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.qirui.chuxing.R.layout.activity_main;
        }
        break;
      }
      case 456528943: {
        if(tag.equals("layout/activity_next_0")) {
          return com.qirui.chuxing.R.layout.activity_next;
        }
        break;
      }
      case 554032292: {
        if(tag.equals("layout/activity_deposit_0")) {
          return com.qirui.chuxing.R.layout.activity_deposit;
        }
        break;
      }
      case 624452161: {
        if(tag.equals("layout/activity_task_0")) {
          return com.qirui.chuxing.R.layout.activity_task;
        }
        break;
      }
      case 662821653: {
        if(tag.equals("layout/item_itinerary_0")) {
          return com.qirui.chuxing.R.layout.item_itinerary;
        }
        break;
      }
      // fragment_share, activity_share_balance and dialog_share each have their own label and
      // their own exact string. A tag for one of them can never return the id of another.
      case 725440806: {
        if(tag.equals("layout/fragment_share_0")) {
          return com.qirui.chuxing.R.layout.fragment_share;
        }
        break;
      }
      case 853328579: {
        if(tag.equals("layout/activity_request_invoice_0")) {
          return com.qirui.chuxing.R.layout.activity_request_invoice;
        }
        break;
      }
      case 861983007: {
        if(tag.equals("layout/activity_invoice_detail_0")) {
          return com.qirui.chuxing.R.layout.activity_invoice_detail;
        }
        break;
      }
      case 872887337: {
        if(tag.equals("layout/activity_promotion_0")) {
          return com.qirui.chuxing.R.layout.activity_promotion;
        }
        break;
      }
      case 888024383: {
        if(tag.equals("layout/fragment_parking_0")) {
          return com.qirui.chuxing.R.layout.fragment_parking;
        }
        break;
      }
      case 961341281: {
        if(tag.equals("layout/fragment_vehicel_0")) {
          return com.qirui.chuxing.R.layout.fragment_vehicel;
        }
        break;
      }
      case 1050600269: {
        if(tag.equals("layout/activity_pay_deposit_0")) {
          return com.qirui.chuxing.R.layout.activity_pay_deposit;
        }
        break;
      }
      case 1102191710: {
        if(tag.equals("layout/dialog_comment_0")) {
          return com.qirui.chuxing.R.layout.dialog_comment;
        }
        break;
      }
      case 1273527243: {
        if(tag.equals("layout/fragment_wait_for_distribution_0")) {
          return com.qirui.chuxing.R.layout.fragment_wait_for_distribution;
        }
        break;
      }
      case 1360907728: {
        if(tag.equals("layout/item_package_0")) {
          return com.qirui.chuxing.R.layout.item_package;
        }
        break;
      }
      case 1397188201: {
        if(tag.equals("layout/activity_personal_information_0")) {
          return com.qirui.chuxing.R.layout.activity_personal_information;
        }
        break;
      }
      case 1416480274: {
        if(tag.equals("layout/coupon_header_0")) {
          return com.qirui.chuxing.R.layout.coupon_header;
        }
        break;
      }
      case 1429118661: {
        if(tag.equals("layout/item_scheduler_0")) {
          return com.qirui.chuxing.R.layout.item_scheduler;
        }
        break;
      }
      case 1483407795: {
        if(tag.equals("layout/activity_login_by_password_0")) {
          return com.qirui.chuxing.R.layout.activity_login_by_password;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.qirui.chuxing.R.layout.activity_splash;
        }
        break;
      }
      case 1601735204: {
        if(tag.equals("layout/item_integral_0")) {
          return com.qirui.chuxing.R.layout.item_integral;
        }
        break;
      }
      case 1688389962: {
        if(tag.equals("layout/activity_bill_payment_0")) {
          return com.qirui.chuxing.R.layout.activity_bill_payment;
        }
        break;
      }
      case 1723665446: {
        if(tag.equals("layout/activity_package_detail_0")) {
          return com.qirui.chuxing.R.layout.activity_package_detail;
        }
        break;
      }
      case 1747139386: {
        if(tag.equals("layout/common_title_0")) {
          return com.qirui.chuxing.R.layout.common_title;
        }
        break;
      }
      case 1916292302: {
        if(tag.equals("layout/activity_deposit_detail_0")) {
          return com.qirui.chuxing.R.layout.activity_deposit_detail;
        }
        break;
      }
      case 1980725032: {
        if(tag.equals("layout/activity_integral_0")) {
          return com.qirui.chuxing.R.layout.activity_integral;
        }
        break;
      }
      case 2009104557: {
        if(tag.equals("layout/item_promotion_0")) {
          return com.qirui.chuxing.R.layout.item_promotion;
        }
        break;
      }
      case 2052669516: {
        if(tag.equals("layout/item_balance_detail_0")) {
          return com.qirui.chuxing.R.layout.item_balance_detail;
        }
        break;
      }
      case 2083735902: {
        if(tag.equals("layout/dialog_share_0")) {
          return com.qirui.chuxing.R.layout.dialog_share;
        }
        break;
      }
      case 2114371319: {
        if(tag.equals("layout/item_invoice_0")) {
          return com.qirui.chuxing.R.layout.item_invoice;
        }
        break;
      }
    }
    // This line is reached for a tag whose hash matches no label, or whose hash matched but whose
    // text did not. "layout/item_task_0 " with a trailing space and a tag missing the "layout/"
    // prefix both give 0, the same result as a null tag.
    return 0;
  }

  /**
   * Looks up a numeric binding-variable id in the InnerBrLookup key table and returns its name, or
   * null when the id is outside the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so an out-of-range id gives null instead of an
    // ArrayIndexOutOfBoundsException. The table holds eight names, so ids 0 through 7 are valid,
    // and both -1 and 8 give null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The position in the array is the id: 0 gives "_all", 1 gives "activity", 6 gives
    // "itemViewModel" and 7 gives "viewModel".
    return InnerBrLookup.sKeys[localId];
  }

  /**
   * The key table lives in its own static nested class. Java initializes a class the first time
   * its static field is used, so the array is built the first time sKeys is read, which in this
   * code happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The names are in ascending character order, with "_all" first because the underscore sorts
     * before lowercase letters. The index is the id, so inserting a name anywhere but the end
     * would shift the id of every name after it.
     */
    static String[] sKeys = new String[]{
        "_all",
        "activity",
        "controlViewModel",
        "index",
        "isShowAdd",
        "itemClick",
        "itemViewModel",
        "viewModel"};
  }
}
