/*
 * Rewrites a displayed country name that mentions Taiwan, Hong Kong or Macau without "中国" into a
 * fixed Chinese form.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

public class StringUtils {

    /**
     * 把台湾 香港 澳门 变成中国台湾 中国特别行政区香港 中国特别行政区澳门
     */
    public static String changeCountry(String displayCountry){
        // Checks run in order on the updated value. After one replacement the name contains "中国",
        // so later checks cannot fire. For example, "台湾" becomes "中国台湾".
        if (displayCountry.contains("台湾") && !displayCountry.contains("中国")){
            displayCountry= "中国台湾";
        }
        if (displayCountry.contains("香港") && !displayCountry.contains("中国")){
            displayCountry= "中国特别行政区香港";
        }
        if (displayCountry.contains("澳门") && !displayCountry.contains("中国")){
            displayCountry= "中国特别行政区澳门";
        }
        return displayCountry;
    }
}
