/*
 * On tap, shows the owner's progress dialog, runs its deleteTask on a new thread, and stores this
 * row's index in deletePosition for the result handlers.
 */
package com.weather.spt.adapter;

import android.view.View;

class DeleteAreaClickListener implements View.OnClickListener {
    final PlaceEditAdapter owner;
    final int index;

    DeleteAreaClickListener(PlaceEditAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        owner.progressDialog.show();
        new Thread(owner.deleteTask).start();
        owner.deletePosition = index;
    }
}
