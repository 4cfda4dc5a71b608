/*
 * Null-tolerant helpers that compare, convert and measure values through their string form (obj +
 * ""). They return 0, 0.0 or a plain default instead of throwing on unparseable input.
 */
package com.pelvaren.mayihuafenqijieqiannew.image;

import java.util.List;
import java.util.Map;

public class StringUtils {
    public StringUtils stringUtils;
    /**
     * Lazily fills this instance's own stringUtils field, so each instance holds a separate one.
     */
    public StringUtils ginit() {
        if (isNull(stringUtils))
            stringUtils = new StringUtils();
        return stringUtils;

    }
    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }
    /**
     * Whitespace-only strings count as null; for example, "  " gives true. Objects that are not
     * Strings count as null only when they really are null.
     */
    public static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return "".equals(((String) obj).trim());
        }
        return false;
    }
    /**
     * Unparseable input formats as "0.00", and 3.456 becomes "3.46". String.format without a
     * Locale uses the default locale, so the decimal separator can vary.
     */
    public static String doubleFormateStr(Object num) {
        return String.format("%.2f", Double(num));
    }
    /**
     * For strings longer than 10 characters, it keeps characters 0–2 and everything from index 7
     * on, masking the middle. For example, "13812345678" becomes "138****5678". Shorter input is
     * returned unchanged.
     */
    public static String Phone(String text) {
        return text.length() > 10 ? text.substring(0, 3) + "****" + text.substring(7, text.length()) : text;
    }
    /**
     * Compares string forms, so null equals "null" and the number 1 equals "1".
     */
    public static boolean Fairly(Object objOne, Object objTwo) {
        return (objOne + "").equals(objTwo + "");
    }
    public static boolean Contain(Object objOne, Object objTwo) {
        return (objOne + "").contains(objTwo + "");
    }
    public static boolean FairlyCase(Object objOne, Object objTwo) {
        return (objOne + "").equalsIgnoreCase(objTwo + "");
    }
    public static String Sex(String sex) {
        return (sex + "").equals("2") ? "女士" : "先生";
    }
    /**
     * "1.5" fails Integer.valueOf and yields 0, as does null.
     */
    public static int Int(Object obj) {
        try {
            return Integer.valueOf(obj + "");
        } catch (Exception ignored) {
        }
        return 0;
    }
    public static double Double(Object obj) {
        try {
            return Double.valueOf(obj + "");
        } catch (Exception ignored) {
        }
        return 0.0;
    }
    public static long Long(Object obj) {
        try {
            return Long.valueOf(obj + "");
        } catch (Exception ignored) {
        }
        return 0;
    }
    /**
     * Lists and maps give their size, while null and blank strings give 0. Anything else gives the
     * length of its string form; for example, 1234 gives 4.
     */
    public static int Length(Object object) {
        if (isNotNull(object)) {
            if (object instanceof List) {
                return ((List) object).size();
            }
            if (object instanceof Map) {
                return ((Map) object).size();
            }
            return ((object + "")).length();
        }
        return 0;
    }
}
