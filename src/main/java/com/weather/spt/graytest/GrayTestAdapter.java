/*
 * Binds the gray-test item list to a RecyclerView, with two row kinds chosen by each item's type.
 * Type 1 inflates a title row into a TitleHolder, and type 2 inflates a label/content row into a
 * ContentHolder. Holders keep a reference to this adapter so that copy clicks can reach its
 * context and the clipboard service, which is looked up once in the constructor.
 */
package com.weather.spt.graytest;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.xsfdhtrn.tnmyteng.R;

import java.util.List;

public class GrayTestAdapter extends RecyclerView.Adapter {

        Context context;
        private List<GrayTestItem> items;
        private LayoutInflater inflater;
        ClipboardManager clipboard;
        public GrayTestAdapter(Context context, List<GrayTestItem> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            clipboard =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The item's type doubles as the view type, so onCreateViewHolder and onBindViewHolder
         * switch on the same values.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, int
                position){
            // The casts hold because each holder was created for this same view type; any other
            // type is left unbound.
            switch (getItemViewType(position)) {
                case 1:
                    TitleHolder titleHolder = (TitleHolder) holder;
                    titleHolder.bind(items.get(position));
                    break;
                case 2:
                    ContentHolder contentHolder = (ContentHolder) holder;
                    contentHolder.bind(items.get(position));
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            // Stays null for a view type other than 1 or 2; every item GrayTestActivity builds
            // uses 1 or 2.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 1:
                    View titleView = inflater.inflate(R.layout.item_gray_test_title, parent, false);
                    holder = new TitleHolder(this, titleView);
                    break;
                case 2:
                    View contentView = inflater.inflate(R.layout.item_gray_test_content, parent, false);
                    holder = new ContentHolder(this, contentView);
                    break;
            }
            //noinspection ConstantConditions
            return holder;
        }

    }
