/*
 * RecyclerView adapter listing province names in the item_place layout with the theme's selectable
 * background. Click and long-click handling go to PlaceClickListener and PlaceLongClickListener.
 * Each is attached at bind time only when the matching listener field is non-null.
 */
package com.weather.spt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.Province;

import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceViewHolder> {

    private List<Province> provinces;
    private LayoutInflater inflater;

    // 点击与长按监听器引用
    OnPlaceClickListener itemClickListener;
    /**
     * This class has a setter only for the click listener, so this field stays null unless code in
     * the same package assigns it.
     */
    OnPlaceLongClickListener itemLongClickListener;

    public PlaceAdapter(Context context, List<Province> provinceList) {
        provinces = provinceList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.item_place, viewGroup, false);
        PlaceViewHolder holder = new PlaceViewHolder(this, view);

        // Resolving selectableItemBackground gives each row the theme's pressed and focus
        // feedback.
        TypedValue value = new TypedValue();
        inflater.getContext().getTheme().resolveAttribute(
                R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);

        return holder;
    }

    public void setItemClickListener(OnPlaceClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder viewHolder, int position) {

        viewHolder.nameText.setText(provinces.get(position).getProvinceName());

        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new PlaceClickListener(this,viewHolder));
        }

        // Long presses get a handler only when itemLongClickListener was assigned before this row
        // was bound.
        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new PlaceLongClickListener(this,viewHolder));
        }

    }

    @Override
    public int getItemCount() {
        return provinces.size();

    }

}
