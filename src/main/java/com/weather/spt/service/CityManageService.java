/*
 * A bound service that syncs the user's city list with the cloud through CityManagePresenter and
 * routes the results. Query results become Area objects, are saved under "userLocalData" and are
 * handed to MainActivity. Add results go to the edit screen if one is bound, or otherwise to
 * EventBus as an Area. Delete results are posted as CityDeleteResult. When offline,
 * refreshCityList registers a single ConnectivityReceiver, which retries the refresh once the
 * network returns.
 */
package com.weather.spt.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.bean.CityBean;
import com.weather.spt.bean.CityManageBean;
import com.weather.spt.db.Area;
import com.weather.spt.event.CityDeleteResult;
import com.weather.spt.presenter.CityManageListener;
import com.weather.spt.presenter.CityManagePresenter;
import com.weather.spt.push.AreaUtils;
import com.weather.spt.push.ErrorReporter;
import com.weather.spt.push.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 该Service根据网络状态决定是否完成云端数据同步
 */

public class CityManageService extends Service implements CityManageListener {

    /**
     * This must be set through the binder before a query returns, because onQueried calls it
     * without a null check.
     */
    MainActivity mainActivity;

    /**
     * This is null when no edit screen is bound; onAdded and onAddError choose their path on that.
     */
    EditPlaceActivity editPlaceActivity;

    /**
     * A null value means no logged-in user; querying, adding and deleting are all skipped in that
     * case.
     */
    String userId = null;

    String cityListId;

    /**
     * Holds only the area code of the latest addCityOnCloud call, and onAdded reads it when
     * building the local Area.
     */
    String pendingAreaCode;

    CityManagePresenter presenter;

    /**
     * The one receiver waiting for the network, or null when none waits.
     */
    ConnectivityReceiver connectivityReceiver;

    @Override
    public IBinder onBind(Intent intent) {

        // A new binder is made for each bind, but each one wraps this same service instance.
        return new CityManageBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The presenter and its listener exist before any binder call can reach them, since
        // onCreate runs before onBind.
        presenter = new CityManagePresenter();
        presenter.setListener(this);
        // userId is only read when the "isLogin" flag is true; otherwise it stays null until a
        // binder call reloads it.
        if (PrefsUtil.getBoolean("isLogin", false, getApplication()))
            userId = PrefsUtil.getString("userId", getApplication());


    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // The waiting receiver is registered on this service, so it is unregistered here to keep
        // it from outliving the service.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service does its work through binding, not start commands.
        return START_STICKY_COMPATIBILITY;
    }

    final void refreshCityList() {
        // A network type of 0 counts as offline here. With no user id, neither branch runs and
        // nothing is queued.
        if (ErrorReporter.getNetworkType(getApplication()) != 0 && userId != null) {
            presenter.queryCity(userId);
        }
        else if (userId != null && connectivityReceiver == null) {
            // 无网络时等待网络恢复后再同步
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // One receiver waits however often this is called offline; it unregisters itself once
            // the network comes back.
            connectivityReceiver = new ConnectivityReceiver(this);
            registerReceiver(connectivityReceiver, intentFilter);
        }
    }

    @Override
    public void onQueried(CityManageBean bean) {
        // A null list yields an empty area list, which is still saved and passed on.
        List<CityBean> beanList = bean.getList();
        List<Area> areaList = Collections.synchronizedList(new ArrayList<Area>());
        if (beanList != null) {
            for (CityBean city : beanList) {
                Area cityLocal = new Area();
                cityLocal.setCid(city.getId());
                cityLocal.setAreaCode(city.getArea_code());
                // The area code must be numeric: "110101" becomes 110101 for the name lookup,
                // while a non-numeric code throws NumberFormatException.
                cityLocal.setName(AreaUtils.getAreaName(getApplication(), Integer.parseInt(city.getArea_code())));
                areaList.add(cityLocal);
            }
        }

        // The local copy is only written for a logged-in user.
        if (userId != null) {
            PrefsUtil.putString("userLocalData", new Gson().toJson(areaList), getApplicationContext());
        }
        mainActivity.updateCityList(areaList);
    }

    @Override
    public void onQueryError(Throwable throwable) {

        // Only timeouts are logged; any other query error is ignored.
        if (throwable instanceof SocketTimeoutException)
            Log.e("onQueryError throwable", "查询城市异常，超时或无连接");
    }

    @Override
    public void onAdded(CityManageBean bean) {

        // Status 0 counts as success; a non-zero status produces no callback to the screen and no
        // event.
        if (bean.getStatus() == 0) {
            if (editPlaceActivity != null)
                editPlaceActivity.onCityAdded(bean.getId());
            else {
                Area dbCity = new Area();
                // Without a bound edit screen, the Area is built from pendingAreaCode and the new
                // city id returned by the server, then posted with the setting value
                // "ClicentReturnMessage".
                dbCity.setName(AreaUtils.getAreaName(getApplication(), Integer.parseInt(pendingAreaCode)));
                dbCity.setAreaCode(pendingAreaCode);
                dbCity.setCid(bean.getId());
                dbCity.setSetting("ClicentReturnMessage");
                EventBus.getDefault().post(dbCity);
            }

        }
    }

    @Override
    public void onAddError(Throwable throwable) {

        // Every failure is shown to the user; timeouts are logged as well.
        if (editPlaceActivity != null)
            editPlaceActivity.setAddError(true);
        Toast.makeText(getApplication(), getResources().getText(R.string.get_city_error), Toast.LENGTH_LONG).show();
        if (throwable instanceof SocketTimeoutException) {
            Log.e("onAddError throwable", "添加城市异常，超时或无连接");
        }

    }

    @Override
    public void onDeleted(CityManageBean bean) {

        // The server's description and status are passed through unchanged.
        EventBus.getDefault().post(new CityDeleteResult(bean.getDesc(), bean.getStatus()));
    }

    @Override
    public void onDeleteError(Throwable throwable) {

        // A transport failure is reported as status 1 with a fixed message.
        EventBus.getDefault().post(new CityDeleteResult("失败", 1));
    }

}
