/*
 * Holds one label/content row of the gray-test list and looks up its three views once when it is
 * created. Each bind refreshes both texts and attaches a new CopyClickListener, which reads this
 * holder's content at click time rather than at bind time.
 */
package com.weather.spt.graytest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class ContentHolder extends RecyclerView.ViewHolder {

    final GrayTestAdapter adapter;

    TextView label;

    TextView content;

    ImageButton copyButton;

    public ContentHolder(GrayTestAdapter adapter,View itemView) {
        super(itemView);

        this.adapter = adapter;

        label = itemView.findViewById(R.id.label);
        content = itemView.findViewById(R.id.content);
        copyButton = itemView.findViewById(R.id.copy);
    }

    public void bind(GrayTestItem item) {
        label.setText(item.getLabel());
        content.setText(item.getContent());
        copyButton.setOnClickListener(new CopyClickListener(ContentHolder.this));
    }
}
