package com.zenlero.digital.common.photoframe.bean;

import java.util.Locale;

/**
 * A country of the region list. The list is sorted and indexed by the first letter of the English
 * name; two entries are the same when they show the same name.
 */
public class LocalInfo {
    private String countryEnglish;
    private String country;
    private Locale locale;
    private int headIndex;

    public LocalInfo(String countryEnglish, String country, Locale locale) {
        this.countryEnglish = countryEnglish;
        this.country = country;
        this.locale = locale;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getKeyFirstChar() {
        return countryEnglish.isEmpty() ? "#" : countryEnglish.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    public void setHeadIndex(int headIndex) {
        this.headIndex = headIndex;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalInfo && country.equals(((LocalInfo) o).country);
    }

    @Override
    public int hashCode() {
        return country.hashCode();
    }
}
