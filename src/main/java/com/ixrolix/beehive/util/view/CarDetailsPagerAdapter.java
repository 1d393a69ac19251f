/*
 * Supplies ViewPager pages of car detail cards. instantiateItem inflates car_detail_item, fills it
 * through bind and records the card view at that position in mViews; destroyItem clears that slot,
 * so getCardViewAt returns null for pages that are not live. bind sets the texts, the power
 * progress, the distance from the user and the car image, and wires the price-rule, navigation and
 * photo clicks. It also starts a parking-info request whose success fills the location texts and
 * up to three parking photos. The constructor and addCardItem keep mData and mViews the same
 * length.
 */
package com.ixrolix.beehive.util.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.net.Api;
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate;
import com.ixrolix.beehive.common.extension.GoExtensionKt;
import com.ixrolix.beehive.common.view.CarDetailProgress;
import com.ixrolix.beehive.entity.Car;
import com.ixrolix.beehive.entity.ParkingInfo;
import com.ixrolix.beehive.requestEntity.ParkInfoRequest;
import com.ixrolix.beehive.util.AlertUtil;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarDetailsPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * The caller's list is kept rather than copied, so it must be mutable for addCardItem to work.
     */
    private List<Car.CarDetail> mData;

    private float mBaseElevation;// 卡片的海拔高度
    // 这个海拔正好是我们卡片下影子的阴影大小
    private List<View> mViews;
    /**
     * Host for router navigation, toasts, the image browser and the parking request.
     */
    private Activity   mActivity;


    /**
     * Seeds mViews with one null per item, so set(position, ...) in instantiateItem stays in
     * bounds.
     */
    public CarDetailsPagerAdapter(Activity activity, List<Car.CarDetail> data) {
        mData = data;
        mViews = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            mViews.add(null);
        }
        mActivity = activity;
    }

    /**
     * Adds a null slot so mViews stays index-aligned with mData; the pager shows the new page only
     * after notifyDataSetChanged.
     */
    public void addCardItem(Car.CarDetail item) {
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public View getCardViewAt(int position) {
        // Null for any position whose page has not been instantiated yet or has been destroyed.
        return mViews.get(position);
    }

    public Car.CarDetail getItem(int postion) {
        return mData.get(postion);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the inflated page itself, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = LayoutInflater.from(container.getContext())
                                         .inflate(R.layout.car_detail_item, container, false);
        // Inflated with attachToRoot false and then added by hand, because PagerAdapter expects
        // instantiateItem to add the page to the container.
        container.addView(contentView);
        bind(mData.get(position), contentView);
        // The inner car_content view, not the whole page, is what getCardViewAt hands out.
        View cardView = contentView.findViewById(R.id.car_content);
        mViews.set(position, cardView);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot lets getCardViewAt report that the page is gone.
        mViews.set(position, null);
    }

    /**
     * 设置当前item的内容
     *
     * @param item  item内容
     * @param view  item的视图
     */
    private void bind(final Car.CarDetail item, View view) {
        //车牌
        TextView plate = view.findViewById(R.id.plate);
        plate.setText(item.getDesp());
        //车型
        TextView car_model = view.findViewById(R.id.car_model);
        car_model.setText(item.getCarInfo());
        //剩余续航
        TextView fuel_text = view.findViewById(R.id.fuel_text);
        fuel_text.setText(item.getResidualMileage() + "");
        //百分比
        Double fuel_percent = item.getPowerPercent() * 100;
        //剩余power
        CarDetailProgress fuel_progress = view.findViewById(R.id.fuel_progress);
        fuel_progress.setProgress(fuel_percent.intValue());
        //距离
        TextView distance = view.findViewById(R.id.distance);
        // Straight-line distance from the user's position to the car, grouped in threes with the
        // default locale's separator; for example, 12345.6 formats as 12,346 with half-even
        // rounding and a comma separator.
        distance.setText("距离您" + new DecimalFormat("###,###,###").format(
                AMapUtils.calculateLineDistance(GoExtensionKt.getMyLatLng(),
                                                new LatLng(item.getLatitude(),
                                                           item.getLongitude()))) + "m");
        //车的图片
        final ImageView car_image = view.findViewById(R.id.car_image);
        // No load starts for a null or empty URL, so the image view keeps its inflated content.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(car_image.getContext()).load(item.getImageUrl()).into(car_image);
        }
        //计费规则
        TextView rule_text = view.findViewById(R.id.rule_text);
        rule_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a price role, a toast says the billing rule can't be fetched instead of
                // opening the web page.
                if (item.getPriceRole() != null) {
                    Router.build("webBrowser").with("url", item.getPriceRole().getPriceUrl())
                          .with("title", "计费规则").go(mActivity);
                } else {
                    AlertUtil.getInstance()
                             .getToast(mActivity, "无法获取计费规则")
                             .error()
                             .start();
                }
            }
        });
        //导航
        TextView navi_text = view.findViewById(R.id.navi_text);
        navi_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user's position is read at click time, so navigation starts from where the
                // user is at that moment.
                Router.build("navigation")
                      .with("startLatLng", GoExtensionKt.getMyLatLng())
                      .with("endLatLng",
                            new LatLng(item.getLatitude(), item.getLongitude()))
                      .go(mActivity);
            }
        });
        //位置
        final TextView location_text = view.findViewById(R.id.location_text);
        final TextView parking_type = view.findViewById(R.id.parking_type);
        final ImageView img1 = view.findViewById(R.id.img1);
        final ImageView img2 = view.findViewById(R.id.img2);
        final ImageView img3 = view.findViewById(R.id.img3);
        final List<ImageView> parkImgs = new ArrayList<>();
        parkImgs.add(img1);
        parkImgs.add(img2);
        parkImgs.add(img3);
        // Filled later by the parking request; the click handlers capture this same list, so they
        // show an empty list before the photos load and the photos after.
        final ArrayList<String> photos = new ArrayList<>();
        // Each thumbnail opens the browser at its own slot index, 0 to 2, matching its order in
        // parkImgs.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MNImageBrowser.showImageBrowser(mActivity, img1, 0, photos);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MNImageBrowser.showImageBrowser(mActivity, img2, 1, photos);
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MNImageBrowser.showImageBrowser(mActivity, img3, 2, photos);
            }
        });

        // Fired on every bind, that is, each time a page is instantiated, and without a loading
        // dialog; the response is used only when its result equals "10000".
        new XApiWithoutTemplate<ParkingInfo>(mActivity).setRequest(
                Api.Companion.getInstance()
                             .getService()
                             .getParkingInfo(new ParkInfoRequest(item.getCarId())))
                                                       .showLoading(false)
                                                       .onSuccess(
                                                               new Function1<ParkingInfo, Unit>() {
                                                                   @Override
                                                                   public Unit invoke(
                                                                           ParkingInfo parkingInfo) {
                                                                       if (parkingInfo.getResult()
                                                                                      .equals(
                                                                                              "10000")) {
                                                                           if (parkingInfo.getPhotos() !=
                                                                                   null) {
                                                                               // Cleared before refilling, so a later callback does
                                                                               // not duplicate photos.
                                                                               photos.clear();
                                                                               photos.addAll(
                                                                                       Arrays.asList(
                                                                                               parkingInfo.getPhotos()));
                                                                               // The bound is the smaller of the photo count and
                                                                               // parkImgs.size(); for example, five photos fill
                                                                               // img1 to img3, while the browser still gets all
                                                                               // five.
                                                                               for (int i = 0; i <
                                                                                       parkingInfo.getPhotos().length
                                                                                       && i < parkImgs.size(); i++) {
                                                                                   Glide.with(parkImgs.get(
                                                                                           i)
                                                                                                      .getContext())
                                                                                        .load(parkingInfo.getPhotos()[i])
                                                                                        .into(parkImgs.get(
                                                                                                i));
                                                                               }
                                                                           }
                                                                           // The texts are set only on that result; for any
                                                                           // other result, the views keep their inflated text.
                                                                           location_text.setText(
                                                                                   parkingInfo.getName());
                                                                           parking_type.setText(
                                                                                   parkingInfo.getFloor());
                                                                       }
                                                                       return null;
                                                                   }
                                                               })
                                                       .execute();
    }
}
