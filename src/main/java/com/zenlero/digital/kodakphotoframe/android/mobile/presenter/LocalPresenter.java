/*
 * Builds the country list for locale selection from the locales the runtime reports, either in
 * full or filtered by a search string. The work runs on an io thread through RxScheduler.
 * resultLocalList then hands the finished list and a map of section heads to the view on the main
 * thread. Only the full listing fills the section head map; a search delivers it empty.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.RegexUtils;
import com.zenlero.digital.common.photoframe.bean.LocalInfo;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.PinyinUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.manager.RxScheduler;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.LocalContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocalPresenter extends BasePresenter<LocalContract.View> implements LocalContract.Presenter {
    @Override
    public void getLocalList() {
        getOrSearchLocalList(false, null);
    }

    @Override
    public void searchLocalList(String keyStr) {
        getOrSearchLocalList(true, keyStr);
    }

    private void getOrSearchLocalList(boolean isSearch, String searchStr) {
        RxScheduler.doOnIOThread(() -> {
            List<LocalInfo> dataList = new ArrayList<>();
            Locale[] allLocal = Locale.getAvailableLocales();
            ArrayMap<String, String> map = new ArrayMap<>();
            for (Locale locale : allLocal) {
                // Entries are keyed by country code, so the many language locales of one country
                // yield one entry, and locales without a country are skipped. A code is recorded
                // only after the search filter passes.
                if (!map.containsKey(locale.getCountry()) && !TextUtils.isEmpty(locale.getCountry())) {
                    if (isSearch) {
                        // A locale passes when its display country contains the search text as
                        // typed. Failing that, a name that RegexUtils.isZh accepts passes when its
                        // pinyin begins with the lowercased search text. Anything else is skipped.
                        if (!locale.getDisplayCountry().contains(searchStr)) {
                            if (RegexUtils.isZh(locale.getDisplayCountry())) {
                                String pinyin = PinyinUtils.getPinYin(locale.getDisplayCountry());
                                if (pinyin.indexOf(searchStr.toLowerCase()) != 0) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                    map.put(locale.getCountry(), locale.getCountry());
                    LocalInfo localInfo = new LocalInfo(locale.getDisplayCountry(Locale.ENGLISH), locale.getDisplayCountry(), locale);
                    localInfo.setCountry(StringUtils.changeCountry(localInfo.getCountry()));
                    // Entries whose converted country name is blank are dropped, and duplicates
                    // are decided by LocalInfo.equals.
                    if (localInfo.getCountry().trim().length() > 0 && !dataList.contains(localInfo)) {
                        dataList.add(localInfo);
                    }
                }

            }
            Collections.sort(dataList, (o1, o2) -> o1.getKeyFirstChar().compareTo(o2.getKeyFirstChar()));
            ArrayMap<String, Integer> head = new ArrayMap<>();
            // Runs after sorting, so for key letters A, A, B the head map becomes {A: 0, B: 2},
            // the index of the first entry under each letter.
            if (!isSearch) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setHeadIndex(i);
                    if (!head.containsKey(dataList.get(i).getKeyFirstChar())) {
                        head.put(dataList.get(i).getKeyFirstChar(), i);
                    }
                }
            }
            LogUtils.i("结果集" + GsonUtil.gsonString(dataList));
            resultLocalList(head, dataList);
        });

    }


    private void resultLocalList(ArrayMap<String, Integer> head, List<LocalInfo> dataList) {
        RxScheduler.doOnUiThread(() -> {
            if (mMvpView != null) {
                mMvpView.onLocalListResult(head, dataList);
            }
        });
    }
}
