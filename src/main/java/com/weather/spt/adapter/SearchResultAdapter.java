/*
 * RecyclerView adapter that shows area names from a search result list in the item_place_detail
 * layout. Click and long-click listeners can each be registered through a setter. At bind time a
 * row gets a SearchResultClickListener or SearchResultLongClickListener only for the listeners
 * already set, and the click wrapper reads the row's position when it fires.
 */
package com.weather.spt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.Area;

import java.util.List;

/**
 * @description:行政区划区域搜索列表适配器
 */

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {


    private List<Area> results;

    private LayoutInflater inflater;

    // 点击与长按监听器引用
    OnSearchResultClickListener itemClickListener;

    OnSearchResultLongClickListener itemLongClickListener;

    public SearchResultAdapter(Context context, List<Area> resultList) {
        results = resultList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.item_place_detail, viewGroup, false);
        SearchResultViewHolder holder = new SearchResultViewHolder(this, view);

        // The theme's selectableItemBackground drawable becomes the row background so taps and
        // long presses give visual feedback.
        TypedValue value = new TypedValue();
        inflater.getContext().getTheme().resolveAttribute(
                R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);

        return holder;
    }

    public void setItemClickListener(OnSearchResultClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(OnSearchResultLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder viewHolder, int position) {

        viewHolder.detailText.setText(results.get(position).getAreaName());

        // A listener registered after a row is bound applies to that row only once it is bound
        // again, for example after notifyDataSetChanged.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new SearchResultClickListener(this, viewHolder));
        }

        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new SearchResultLongClickListener(this, viewHolder));
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, so the caller must notify the
        // adapter after changing that list.
        return results.size();

    }
}
