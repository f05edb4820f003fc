/*
 * RxJava error callback for feedback submission that dismisses the progress dialog and shows a
 * long retry toast. The throwable is not inspected.
 */
package com.weather.spt.activity;

import android.widget.Toast;

class FeedbackErrorAction implements rx.functions.Action1<Throwable> {
    final FeedbackActivity activity;

    FeedbackErrorAction(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void onFeedbackError(Throwable throwable) {
        activity.dismissProgress();
        Toast.makeText(activity, "提交意见失败，请重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void call(Throwable throwable) {
        onFeedbackError(throwable);
    }
}
