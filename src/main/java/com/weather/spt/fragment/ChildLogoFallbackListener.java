package com.weather.spt.fragment;

import android.view.View;

import com.c.a.b.g_2;

/**
 * On a load failure for the first child's logo, shows the default drawable in its place.
 */
class ChildLogoFallbackListener extends com.c.a.b.f.c_2 {
    final ChildrenClickListener parent;

    ChildLogoFallbackListener(ChildrenClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(String imageUri, View view, com.c.a.b.a.b_2 failReason) {
        g_2.a().a("drawable://2130837731", parent.fragment.firstChildIcon, parent.fragment.displayOptions);
    }
}
