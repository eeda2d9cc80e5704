/*
 * Click handler that PickerView installs on itself to flip its selected state on each tap.
 */
package com.jaldevik.aunt.app.widget;

import android.view.View;

final class PickerClickListener implements View.OnClickListener {
    final PickerView picker;

    PickerClickListener(PickerView picker) {
        this.picker = picker;
    }

    public final void onClick(View v) {

        // Toggling through setActive also updates the background and text colour.
        picker.setActive(!picker.selected);

        if (picker.listener != null) {
            PickerListener listener = picker.listener;
            boolean selected = picker.selected;
        }
    }
}
