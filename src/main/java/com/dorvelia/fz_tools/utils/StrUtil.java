package com.dorvelia.fz_tools.utils;

import java.util.regex.Pattern;

public class StrUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** Masks the middle of a name or phone: "13812345678" → "138****5678", "张三丰" → "张*丰". */
    public static String encryptUserName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        int keep = name.length() >= 7 ? 3 : 1;
        int tail = name.length() >= 7 ? 4 : 1;
        StringBuilder masked = new StringBuilder(name.substring(0, keep));
        for (int i = keep; i < name.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(name.substring(name.length() - tail)).toString();
    }

    /** Masks the middle four digits of a phone number; other text is returned as it is. */
    public static String formatString(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
