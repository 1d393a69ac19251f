package com.ixrolix.beehive.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationUtils {

    private static final Pattern NUMBER = Pattern.compile("\\d+");
    /**
     * Local part of letters, digits, _, ., + or -. The domain needs at least one dot.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The first whole number in text, e.g. "6年" gives 6; 0 when there is none. */
    public static int matchNumber(String text) {
        if (text == null) {
            return 0;
        }
        Matcher m = NUMBER.matcher(text);
        // E.g. "共12.5元" gives 12. More than ten digits, above Integer.MAX_VALUE, makes parseInt
        // throw.
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    public static boolean matcherEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** An 11-digit mainland mobile number starting with 13–19. */
    public static boolean matcherPhoneNum(String phone) {
        // No country code, spaces or dashes are accepted.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
