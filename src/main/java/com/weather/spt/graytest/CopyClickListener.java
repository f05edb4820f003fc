/*
 * Copies the holder's current content text to the clipboard that the adapter holds. It then shows
 * a long toast made of the row's label followed by a copy-succeeded message.
 */
package com.weather.spt.graytest;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    final ContentHolder holder;

    CopyClickListener(ContentHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        ClipData clip = ClipData.newPlainText("Label", holder.content.getText());
        holder.adapter.clipboard.setPrimaryClip(clip);

        Toast.makeText(holder.adapter.context,holder.label.getText() + "复制成功。", Toast.LENGTH_LONG).show();


    }
}
