/*
 * Records whether the promotion was shown today by storing true under key_promotions followed by
 * the current yyyy-MM-dd date. isShowed reads that same key with false as the default, so the flag
 * starts over each new day.
 */
package com.ixrolix.beehive.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PromotionsUtil {


    private static       SimpleDateFormat dateFormat     = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final String           KEY_PROMOTIONS = "key_promotions";

    public static boolean isShowed(Context context) {
        String dateKey = dateFormat.format(new Date());
        return PromotionsSPUtils.getPromotions(context, KEY_PROMOTIONS + dateKey, false);
    }

    public static void setShowed(Context context) {
        String dateKey = dateFormat.format(new Date());
        PromotionsSPUtils.putPromotions(context, KEY_PROMOTIONS + dateKey, true);
    }
}
