/*
 * Static checks on form input: a phone number pattern, two forms of emptiness, and a minimum
 * password length.
 */
package movie.lj.newlinkin.mvp.code;

import java.util.regex.Pattern;

/**
 * 判断手机号
 */

public class JudgeUtil {

    public static final String REG_MOBILE = "1[0-9]{10}";

    public static final String UTF_8 = "UTF-8";//字符集

    /**
     * 验证手机格式
     */
    public static boolean isPhone(String number) {
        // Pattern.matches must match the whole string, so only 11 digits beginning with 1 pass.
        // For example, "13800000000" passes and "+8613800000000" fails.
        return Pattern.matches(REG_MOBILE, number);


    }

    /**
     * 判断是否为空字符串
     */
    public static boolean isNull(String phone) {
        // A null argument throws here. Whitespace is not treated as empty, unlike isEmpty.
        if (phone.equals("")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 验证密码
     */
    public static boolean isPass(String pass) {
        // Returns true when the password is too short. For example, "abc12" gives true and
        // "abc123" gives false.
        if (pass.length() < 6) {
            return true;
        } else {
            return false;
        }

    }


    // 判断是否为空
    public static boolean isEmpty(String str) {
        // Trims first, so "  " and " NULL " both count as empty, as does null.
        if (null == str || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim())) {
            return true;
        }
        return false;
    }

}
