/*
 * Handles a pick from the province popup. It records the selection, rebuilds the city list and
 * menu for that province, resets the city label to its prompt, and stores the province name in
 * userInfo.
 */
package com.weather.spt.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.City;

import java.util.ArrayList;

class ProvinceMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PersonalEditActivity activity;

    ProvinceMenuItemClickListener(PersonalEditActivity personalEditActivity) {
        this.activity = personalEditActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.provinceText.setText(menuItem.getTitle());
        // Menu item ids start at 1, so id 3 selects provinces index 2; the stored position is
        // zero-based.
        this.activity.provinceSelection.setPosition(menuItem.getItemId() - 1);
        // A province whose id equals its first city's id lists its areas as cities
        if (this.activity.provinces.get(menuItem.getItemId() - 1).getProvinceId() == this.activity.provinces.get(menuItem.getItemId() - 1).getCityList().get(0).getCityId()) {
            // Each area of that first city becomes a City carrying the area's id and name, so the
            // city menu can list the areas directly.
            this.activity.cities = new ArrayList();
            for (int i = 0; i < this.activity.provinces.get(menuItem.getItemId() - 1).getCityList().get(0).getAreaList().size(); i++) {
                City city = new City();
                city.setCityId(this.activity.provinces.get(menuItem.getItemId() - 1).getCityList().get(0).getAreaList().get(i).getAreaId());
                city.setCityName(this.activity.provinces.get(menuItem.getItemId() - 1).getCityList().get(0).getAreaList().get(i).getAreaName());
                this.activity.cities.add(city);
            }
        } else {
            this.activity.cities = this.activity.provinces.get(menuItem.getItemId() - 1).getCityList();
        }
        this.activity.initCityMenu();
        this.activity.cityText.setText(this.activity.getString(R.string.city_nonull));
        this.activity.userInfo.setProvince(String.valueOf(menuItem.getTitle()));
        return false;
    }
}
