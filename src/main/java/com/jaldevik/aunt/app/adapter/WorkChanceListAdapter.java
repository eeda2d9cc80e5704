/*
 * Shows work-chance rows with a status area. getView inflates work_chance_list_item_ or reuses a
 * row through its WorkChanceListViewHolder tag. It fills the address, skill, price and stay-home
 * text, an optional sign-up count and the confirm time. It then maps ScoreUtil.getStatus(bean) to
 * the status text, an overlay image and the item's alpha. The better, match, auntCheck and
 * request-status icons are shown or hidden on every bind, so recycled rows do not carry old state.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.util.ScoreUtil;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.List;

public final class WorkChanceListAdapter extends BaseAdapter {

    private Context            context;
    /**
     * Untyped list; elements are cast to WorkChanceListBean on read.
     */
    private List<?> beans;

    public WorkChanceListAdapter(Context context, List<?> beans) {
        this.context = context;
        this.beans = beans;
    }

    private WorkChanceListBean getWorkChanceAt(int position) {
        return (WorkChanceListBean) beans.get(position);
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return getWorkChanceAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkChanceListViewHolder workChanceViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.work_chance_list_item_, parent, false);
            workChanceViewHolder = new WorkChanceListViewHolder();
            workChanceViewHolder.titleView = (TextView) convertView
                .findViewById(R.id.title);
            workChanceViewHolder.expectPriceView = (TextView) convertView
                .findViewById(R.id.expect_price);
            // Several fields are bound to ids with other names, for example status and status_bg.
            // Keep these ids in step with the layout.
            workChanceViewHolder.stayHomeView = (TextView) convertView
                .findViewById(R.id.stay_home);
            workChanceViewHolder.skillView = (TextView) convertView
                .findViewById(R.id.requirements);
            workChanceViewHolder.shortAddressView = (TextView) convertView
                .findViewById(R.id.address);
            workChanceViewHolder.betterIcon = (ImageView) convertView
                .findViewById(R.id.chance_better);
            workChanceViewHolder.anticipateAuntView = (TextView) convertView
                .findViewById(R.id.anticipate_aunts);
            workChanceViewHolder.confirmTimeView = (TextView) convertView
                .findViewById(R.id.confirm_time);
            workChanceViewHolder.statusView = (TextView) convertView
                .findViewById(R.id.status_text);
            workChanceViewHolder.requestIdView = (TextView) convertView
                .findViewById(R.id.status);
            workChanceViewHolder.auntCheckIcon = (ImageView) convertView
                    .findViewById(R.id.chance_not_seen);
            workChanceViewHolder.statusIcon = (ImageView) convertView
                .findViewById(R.id.status_bg);
            workChanceViewHolder.itemLayout = (LinearLayout) convertView
                .findViewById(R.id.item_container);
            workChanceViewHolder.requestStatusIcon = (ImageView) convertView
                    .findViewById(R.id.chance_interview);
            workChanceViewHolder.matchIcon = (ImageView) convertView
                    .findViewById(R.id.chance_matched);
            convertView.setTag(workChanceViewHolder);
        } else {
            workChanceViewHolder = (WorkChanceListViewHolder) convertView
                .getTag();
        }

        WorkChanceListBean bean = getWorkChanceAt(position);
        // Every text view is rewritten on each bind because rows are recycled.
        workChanceViewHolder.requestIdView.setText("ID:"
            + bean.getRequestID());
        workChanceViewHolder.shortAddressView.setText(TextHelper
            .nullToEmpty(bean.getShortAddress()));
        workChanceViewHolder.skillView.setText(TextHelper
            .nullToEmpty(bean.getRequestSkill()));
        workChanceViewHolder.expectPriceView.setText(TextHelper
            .nullToEmpty(bean.getExpectPrice()));
        workChanceViewHolder.stayHomeView.setText(bean.isStayHome());
        // The count, with TextHelper.orDefault supplying "0", must parse as an int or parseInt
        // throws; only a count above zero shows the line.
        if (Integer.parseInt(TextHelper.orDefault(bean.getAnticipateAuntNum(), "0")) > 0) {
            workChanceViewHolder.anticipateAuntView.setVisibility(View.VISIBLE);
            String anticipateText = "已有" + bean.getAnticipateAuntNum() + "位阿姨报名";
            // The highlight starts after the two-character prefix and spans the count's digits;
            // for a count of "12" it runs from index 2 up to 4, which covers the "12".
            workChanceViewHolder.anticipateAuntView.setText(TextHelper
                .highlightColor(anticipateText, 2,
                    2 + bean.getAnticipateAuntNum().length(), context
                        .getResources().getColor(R.color.dh_green)));
        } else {
            workChanceViewHolder.anticipateAuntView.setVisibility(View.GONE);
        }
        workChanceViewHolder.betterIcon.setVisibility(bean.isBetter() ? View.VISIBLE : View.GONE);
        // The confirm time is formatted by DateUtils.formatTime and placed after a fixed label.
        workChanceViewHolder.confirmTimeView.setText("发布时间     "
            + DateUtils.formatTime(bean.getConfirmTime()));

        // 处理状态
        TextView statusView = workChanceViewHolder.statusView;
        ImageView statusIcon = workChanceViewHolder.statusIcon;
        LinearLayout itemLayout = workChanceViewHolder.itemLayout;
        // Statuses 1 to 5 give an icon, a label and a color for the status text. Status 0 hides
        // it. Statuses 7 and 8 hide it, set an overlay image and fade the item to 0.2 alpha.
        int status = ScoreUtil.getStatus(bean);
        Resources res = context.getResources();
        // Zero ids and full alpha are the defaults every bind starts from, so a recycled faded row
        // returns to 1.0.
        int drawableId = 0, stringId = 0, color = 0, visibility = View.VISIBLE;
        float bgAlpha = 1.0f;
        // Clears any overlay image from the row's previous use; only cases 7 and 8 set a new one.
        statusIcon.setImageResource(0);
        switch (status) {
        case 0:
            visibility = View.GONE;
            break;
        case 1:
            drawableId = R.drawable.ic_status_enrolled;
            stringId = R.string.work_chance_status_enrolled;
            color = R.color.text_gray;
            break;
        case 2:
            drawableId = R.drawable.ic_status_wait_interview;
            stringId = R.string.work_chance_status_wait_interview;
            color = R.color.text_green;
            break;
        case 3:
            drawableId = R.drawable.ic_status_not_chosen;
            stringId = R.string.work_chance_status_not_chosen;
            color = R.color.text_red;
            break;
        case 4:
            drawableId = R.drawable.ic_status_passed;
            stringId = R.string.work_chance_status_passed;
            color = R.color.text_gray;
            break;
        case 5:
            drawableId = R.drawable.ic_status_failed;
            stringId = R.string.work_chance_status_failed;
            color = R.color.text_red;
            break;
        case 7:
            visibility = View.GONE;
            statusIcon.setImageResource(R.drawable.bg_work_chance_expired);
            bgAlpha = 0.2f;
            break;
        case 8:
            visibility = View.GONE;
            statusIcon.setImageResource(R.drawable.bg_work_chance_closed);
            bgAlpha = 0.2f;
            break;
        default:
            break;
        }
        // A hidden status with alpha below 1 comes only from cases 7 and 8, and then the overlay
        // is shown. For a shown status, the icon, text and color resources are applied.
        if (visibility == View.GONE && bgAlpha < 1) {
            statusIcon.setVisibility(View.VISIBLE);
        } else if (visibility == View.VISIBLE) {
            statusView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
            statusView.setText(stringId);
            statusView.setTextColor(res.getColor(color));
        }
        // View.setAlpha exists only from HONEYCOMB on; older devices skip the fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            itemLayout.setAlpha(bgAlpha);
        }
        // Visibility is set last, after the text and drawables are in place.
        statusView.setVisibility(visibility);

        if (bean.getIsMatch()) {
            workChanceViewHolder.matchIcon.setVisibility(View.VISIBLE);
        } else{
            workChanceViewHolder.matchIcon.setVisibility(View.GONE);
        }
        // The auntCheckIcon is hidden when getAuntCheckRequest is true or the status is above 5,
        // which covers cases 7 and 8.
        if (bean.getAuntCheckRequest() || status > 5) {
            workChanceViewHolder.auntCheckIcon.setVisibility(View.GONE);
        } else {
            workChanceViewHolder.auntCheckIcon.setVisibility(View.VISIBLE);
        }
        // Comparing on the literal keeps a null getReuqestStatus from throwing; only the value "3"
        // shows the icon.
        if("3".equals(bean.getReuqestStatus())){
            workChanceViewHolder.requestStatusIcon.setVisibility(View.VISIBLE);
        }else{
            workChanceViewHolder.requestStatusIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
