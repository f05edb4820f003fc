/*
 * Fragment pager adapter holding one WeatherAreaItem per area. Each item creates its
 * HomeWeatherFragment the first time its page is requested and then keeps it. Items are added,
 * replaced or removed through the list methods, each ending with notifyDataSetChanged. The first
 * item is treated as the location page: replaceAllItems keeps it, and getItem creates its fragment
 * with the true flag.
 */
package com.weather.spt.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.google.gson.Gson;
import com.weather.spt.db.Area;
import com.weather.spt.fragment.HomeWeatherFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class WeatherAdapter extends FragmentStatePagerAdapter {

    private ArrayList<WeatherAreaItem> fragmentItems = new ArrayList<WeatherAreaItem>();
    Gson gson = new Gson();//便于将模型与json格式间的相互转换
    public WeatherAdapter(Activity activity) {
        super(activity.getFragmentManager());
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat each page as changed
        // after every notify and rebuild it.
        return POSITION_NONE;
    }

    /**
     * Returns null when there are no items yet.
     */
    public WeatherAreaItem getFirstItem() {
        if (fragmentItems != null && fragmentItems.size() > 0) {
            return fragmentItems.get(0);
        }
        return null;
    }

    public void addItem(Area area) {
        Log.i("WeatherAdapter", "addItem: "+area);
        WeatherAreaItem item = new WeatherAreaItem(this, area);
         fragmentItems.add(item);
        notifyDataSetChanged();
    }


    /**
     * 为viewPager替换所有items
     * 注意：更新城市，必须至少要有一条。第一条，只记录目前定位信息，除非第一次VIEWPAGER加载没有items时，需要添加。
     */
    public void replaceAllItems(List<Area> areas) {
        Log.i("WeatherAdapter", "88-choiceAllItems: Old"+gson.toJson(areas));
        // When items already exist, the first one is kept and areas[0] is skipped because the kept
        // item stands for it. For example, 3 current items and 4 areas give the old first item
        // followed by new items for areas 1 to 3. With no items yet, every area is added starting
        // at index 0.
        int begin=0;
        if (fragmentItems.size() > begin) {//Viewpager界面，只要有内容
            WeatherAreaItem locationItem = fragmentItems.remove(0);//位置的，避免删除清空第一个元素
            fragmentItems.clear();//清空，重新更新为集合所有元素
            fragmentItems.add(locationItem);//保留定位项
            begin=1;//重置为1，不添加list第一个重复元素
        }
        for(int i = begin; i < areas.size(); i++){
            if(i==0 && begin==1){//首位元素重复，跳过
                continue;
            }
            Area area = areas.get(i);
            WeatherAreaItem weatherAreaItem = new WeatherAreaItem(this, area);
            fragmentItems.add(weatherAreaItem);
            Log.i("WeatherAdapter", "choiceAllItems: "+area);
        }
        notifyDataSetChanged();
    }

    public void removeItem(Area area) {
        Log.i("WeatherAdapter", "removeItem: "+area);
        for (Iterator<WeatherAreaItem> iterator = fragmentItems.iterator(); iterator.hasNext();) {
            WeatherAreaItem value = iterator.next();
            // Matching is by area code and stops at the first match; when nothing matches, the
            // list is unchanged but the adapter still notifies.
            if (value.area.getAreaCode().equals(area.getAreaCode())) {
                iterator.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items without checking for duplicate area codes.
     */
    public void addItems(List<Area> locations) {
        Log.i("WeatherAdapter", "addListItem: "+locations);
        for (Area area : locations) {
            WeatherAreaItem item = new WeatherAreaItem(this, area);
            fragmentItems.add(item);
            Log.d("BaseActivity", "area list:"+area.getName()+area.getAreaCode());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        WeatherAreaItem item = fragmentItems.get(position);
        // The fragment is cached on the item, so it is built once per item; its position and
        // first-page flag are fixed when it is created and do not change if the item later moves.
        if (item.weatherFragment == null) {
            if (position == 0) {
                item.weatherFragment = HomeWeatherFragment.newInstance(item.area, true, position);
            } else {
                item.weatherFragment = HomeWeatherFragment.newInstance(item.area, false, position);
            }

        }
        return item.weatherFragment;
    }
}
