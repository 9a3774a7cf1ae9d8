/*
 * Counts app launches in preferences and shows the Google Play in-app review prompt only on the
 * second counted launch. requestAppReview increments the stored count, then asks Play's
 * ReviewManager for a ReviewInfo asynchronously. If that request succeeds, it launches the review
 * flow with it; a failure is only logged.
 */
package com.zenlero.digital.common.photoframe.manager;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AppReviewManager {

    /**
     * 初始化google 应用评价
     *
     */
    public static void requestAppReview(Activity activity) {
        // Counting happens before the check, so every call counts as one launch; calling
        // recordStartTimes from anywhere else too would change which launch shows the prompt.
        recordStartTimes();
        // An equality test, not a threshold: a count of 1 returns early, 2 proceeds, and 3 or more
        // never shows the prompt again.
        if(PreferenceUtil.getInstance().getStartTimes()!=2){
            return;
        }

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // 注册请求事件
        request.addOnCompleteListener(requestTask -> {
            // 完成的事件
            if (requestTask.isSuccessful()) {
                // We can get the ReviewInfo
                // object
                LogUtils.i("We can get the ReviewInfo object");
                ReviewInfo reviewInfo = requestTask.getResult();

                // The ReviewInfo from the completed request is required to launch the flow, and
                // the prompt is shown over the given activity.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                LogUtils.i("评价请求结果" + requestTask.isSuccessful());
                LogUtils.i("评价请求是否完成" + requestTask.isComplete());
                // 启动评论事件
                flow.addOnCompleteListener(task -> {
                    LogUtils.i("评价启动结果" + task.isSuccessful());
                    LogUtils.i("评价启动是否完成" + task.isComplete());
                    // 此评论事件结束
                    LogUtils.i(
                            "The flow has finished." + " The API does not indicate whether the " +
                                    "user");
                    // reviewed or not, so do not
                    // execute again as you could
                    // interrupt your user.
                });
            } else {
                // 有些问题，请不管结果继续进行即可。
                LogUtils.i("There was some problem," +
                        " continue regardless of the result");
            }
        });
    }

    /**
     * 记录启动次数
     */
    public static void recordStartTimes() {
        // The stored count starts at the default 0, so the first call stores 1.
        PreferenceUtil.getInstance().setStartTimes(PreferenceUtil.getInstance().getStartTimes() + 1);
    }
}
