/*
 * Room type converters that store a Locale as a JSON string in a text column and rebuild it from
 * that string, both through GsonUtil.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.local;

import androidx.room.TypeConverter;

import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;

import java.util.Locale;

public class DeviceLocalConverters {

    @TypeConverter
    public Locale stringToObject(String value) {
        return GsonUtil.gsonToBean(value, Locale.class);
    }

    @TypeConverter
    public String objectToString(Locale locale) {
        return GsonUtil.gsonString(locale);
    }


}
