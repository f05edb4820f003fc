/*
 * Text watcher for the child edit screen that shows the count tip view when the text grows past 10
 * characters and hides it otherwise.
 */
package com.weather.spt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CharCountWatcher implements TextWatcher {
    final ChildEditActivity activity;

    CharCountWatcher(ChildEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the text from the latest onTextChanged, which the framework calls before
     * afterTextChanged for the same edit.
     */
    private CharSequence currentText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A length of 10 keeps the tip hidden, while a length of 11 shows it.
        if (currentText.length() > 10) {
            activity.countTipView.setVisibility(View.VISIBLE);
        } else {
            activity.countTipView.setVisibility(View.GONE);
        }
    }
}
