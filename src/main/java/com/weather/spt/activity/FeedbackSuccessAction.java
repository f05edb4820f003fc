/*
 * RxJava success callback for feedback submission. It dismisses the progress dialog and then
 * branches on the response status. On success it builds a log record from the device id, stored
 * mobile and user id, and optional location, posts it, toasts success and closes the screen.
 */
package com.weather.spt.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weather.spt.bean.LogsBean;
import com.weather.spt.bean.ResponseResult;
import com.weather.spt.db.Area;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.service.PostLogService;

class FeedbackSuccessAction implements rx.functions.Action1<ResponseResult> {
    final FeedbackActivity activity;

    FeedbackSuccessAction(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void onFeedbackResponse(ResponseResult responseResult) {
        activity.dismissProgress();

        // Only status 0 counts as success. Any other status shows the failure toast and keeps the
        // screen open.
        if (responseResult.getStatus() == 0) {
            // 发送日志
            LogsBean logsBean = new LogsBean();
            logsBean.setDevID(DeviceUtils.getDeviceId(activity));
            logsBean.setMobile(PrefsUtil.getString("mobile", activity));
            logsBean.setUserID(PrefsUtil.getString("userId", activity));
            logsBean.setEventType("forgot");
            String areaString = PrefsUtil.getString("last_area", activity);
            try {
                // Location fields are filled only when a last area is stored and does not contain
                // "Unknown". Otherwise the log is posted without them.
                if (!TextUtils.isEmpty(areaString) &&
                        !areaString.contains("Unknown")) {
                    Area area = new Gson().fromJson(areaString, Area.class);
                    // If Gson, parseDouble or Integer.valueOf fails, control jumps to the catch
                    // and postLog is skipped. The success toast and finish still follow.
                    logsBean.setLat(Double.parseDouble(area.getLat()));
                    logsBean.setLng(Double.parseDouble(area.getLng()));
                    logsBean.setAreaNum(Integer.valueOf(area.getAreaCode()));
                }
                PostLogService.postLog(activity.getApplicationContext(), logsBean);
            } catch (Exception e) {
                Log.i("BaseActivity", " error = " + e.getLocalizedMessage());
            }
            Toast.makeText(activity, "提交意见成功！", Toast.LENGTH_LONG).show();

            activity.finish();
        } else {
            Toast.makeText(activity, "提交意见失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void call(ResponseResult responseResult) {
        onFeedbackResponse(responseResult);
    }
}
