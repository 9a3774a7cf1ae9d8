package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Input checks of the account screens.
 */
public class VerifyUtils {

    public static boolean isEmail(String input) {
        return RegexUtils.isEmail(input);
    }

    /**
     * 6 to 20 visible ASCII characters (letters, digits, symbols), no spaces.
     */
    public static boolean isPassword(String input) {
        return input != null && input.matches("[\\x21-\\x7E]{6,20}");
    }
}
