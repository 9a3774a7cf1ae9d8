/*
 * Both public checks parse through one helper, which picks the default region from the
 * configuration's first locale and falls back to the JVM default locale. A parse failure becomes
 * false or country code 0.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Phone numbers typed as a user name: with a leading "+country code", or national in the phone's country.
 */
public class PhoneUtil {

    private static Phonenumber.PhoneNumber parse(Context context, String number) throws NumberParseException {
        String region = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        // The region matters only for numbers without a leading '+'. With region "DE", "030
        // 123456" parses as a German number, while a number starting with "+1" keeps country code
        // 1.
        return PhoneNumberUtil.getInstance().parse(number, region.isEmpty() ? Locale.getDefault().getCountry() : region);
    }

    public static boolean isPhoneNumberValid(Context context, String number) {
        try {
            // isValidNumber checks the number's length and prefix against its region's numbering
            // plan, not whether the line exists.
            return PhoneNumberUtil.getInstance().isValidNumber(parse(context, number));
        } catch (NumberParseException e) {
            return false;
        }
    }

    public static int getCountryCode(Context context, String number) {
        try {
            return parse(context, number).getCountryCode();
        } catch (NumberParseException e) {
            return 0;
        }
    }
}
