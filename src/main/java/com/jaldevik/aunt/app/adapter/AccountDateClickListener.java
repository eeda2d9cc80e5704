/*
 * Click handler for an account row or its pay line. For "weekComeIn" rows it turns the bean's week
 * string and year into a start and an end date and opens the target screen with them through
 * ActivityNavigator. For any other type it toggles the row's checkbox, which in turn drives
 * AccountCheckedListener.
 */
package com.jaldevik.aunt.app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jaldevik.aunt.app.activity.DateAccountActivity;
import com.jaldevik.aunt.app.bean.AuntAccountBean;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.DateUtils;

final class AccountDateClickListener implements View.OnClickListener {

    final AuntAccountAdapter adapter;

    private final AuntAccountBean bean;
    private final OrderHolder     holder;
    private final String          type;
    /**
     * Screen opened for week rows; the four-argument constructor keeps this default.
     */
    private Class<?>              target = DateAccountActivity.class;

    AccountDateClickListener(final AuntAccountAdapter adapter, String type,
        AuntAccountBean bean, OrderHolder holder) {
        this.adapter = adapter;
        this.type = type;
        this.bean = bean;
        this.holder = holder;
    }

    // Opens another screen of the week's two dates in place of DateAccountActivity.
    AccountDateClickListener(final AuntAccountAdapter adapter, String type,
        AuntAccountBean bean, OrderHolder holder, Class<?> target) {
        this(adapter, type, bean, holder);
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(type)
            && type.equals("weekComeIn")) {
            // The week string must hold two parts split by a hyphen, and the year must parse as an
            // int; otherwise indexing weekStr[1] or parseInt throws.
            String weekStr[] = bean.getWeekStr().split(
                "\\-");
            // A week from December into January ends in the next year.
            int endYear = Integer.parseInt(bean.getYear())
                + (weekStr[0].startsWith("12月") && weekStr[1].startsWith("1月") ? 1 : 0);
            ActivityNavigator.startActivityWithParams(adapter.context,
                target,
                DateUtils.normalizeDate(bean.getYear()
                    + "年" + weekStr[0]),
                DateUtils.normalizeDate(endYear
                    + "年" + weekStr[1]));
        } else {
            // Flipping the checkbox fires its change listener, so a tap on the row expands or
            // collapses its details.
            holder.checkBox.setChecked(!holder.checkBox
                .isChecked());
        }
    }
}
