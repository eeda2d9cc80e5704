/*
 * Makes a row's check box act as a single choice within AuntHomeAdapter2: checking it clears every
 * bean's flag, sets only this row's bean, and hands the same list back through setBeans to refresh
 * the rows. Unchecking does nothing here.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.CompoundButton;

/**
 * @see com.jaldevik.aunt.app.adapter.AuntHomeAdapter2
 */
final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final int position;
    
    final AuntHomeAdapter2 adapter;

    CheckChangeListener(AuntHomeAdapter2 auntHomeAdapter2, int position) {
        adapter = auntHomeAdapter2;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (adapter.beans != null && adapter.beans.size() > 0) {
                for (int i = 0; i < adapter.beans.size(); i++) {
                    adapter.beans.get(i).setChecked(false);
                }
            }
            adapter.getBean(position).setChecked(true);
            adapter.setBeans(adapter.beans);
        }
    }
    
}
