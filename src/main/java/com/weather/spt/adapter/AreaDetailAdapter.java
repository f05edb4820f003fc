/*
 * RecyclerView adapter listing area names from the given list. Each row uses the item_place layout
 * with the theme's selectable background. Clicks go through an AreaDetailClickListener to the
 * listener registered with setItemClickListener. The list is kept by reference, so later changes
 * to it show after the usual notify calls.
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
 * @description:行政区域区县适配器
 */

public class AreaDetailAdapter extends RecyclerView.Adapter<AreaDetailViewHolder> {

    private List<Area> areas;
    private LayoutInflater inflater;
    // 点击监听器引用
    OnAreaDetailClickListener itemClickListener;

    public AreaDetailAdapter(Context context, List<Area> areaList) {
        areas = areaList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AreaDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.item_place, viewGroup, false);
        AreaDetailViewHolder holder = new AreaDetailViewHolder(this, view);

        // Resolve selectableItemBackground from the current theme so rows get pressed feedback;
        // resourceId is the drawable that the attribute points to.
        TypedValue value = new TypedValue();
        inflater.getContext().getTheme().resolveAttribute(
                R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);

        return holder;
    }

    public void setItemClickListener(OnAreaDetailClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(AreaDetailViewHolder viewHolder, int position) {

        viewHolder.titleText.setText(areas.get(position).getAreaName());

        // The listener must be set before rows are bound; a row bound while it is null gets no
        // click handler until it is bound again.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new AreaDetailClickListener(this,viewHolder));
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not follow an area when the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return areas.size();

    }
}
