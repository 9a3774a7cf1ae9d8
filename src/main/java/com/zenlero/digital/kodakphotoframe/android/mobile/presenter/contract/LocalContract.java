package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import android.util.ArrayMap;

import com.zenlero.digital.common.photoframe.bean.LocalInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

import java.util.List;

/**
 * The region list: all countries with the first row of each letter, or the ones a search finds.
 */
public interface LocalContract {

    interface View extends MvpView {
        void onLocalListResult(ArrayMap<String, Integer> headMap, List<LocalInfo> countries);
    }

    interface Presenter {
        void getLocalList();

        void searchLocalList(String keyStr);
    }
}
