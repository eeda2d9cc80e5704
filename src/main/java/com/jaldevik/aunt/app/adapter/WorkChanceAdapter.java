/*
 * Shows work-chance rows, one for each WorkChanceListBean, and opens the detail screen for the row
 * tapped. getView inflates or reuses a row through a WorkChanceViewHolder tag. It writes the ID,
 * the requirement text with a green distance suffix, the price, the stay-home text and two flag
 * icons, then sets a new WorkChanceClickListener for that bean. The context field is
 * package-visible because that listener starts the screen with it.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.List;

/**
 * 工作机会列表
 * 
 */
public final class WorkChanceAdapter extends BaseAdapter {

    /**
     * Untyped list; every element is cast to WorkChanceListBean on read, so an element of any
     * other type throws ClassCastException.
     */
    private List<?> beans;
    Context         context;

    public WorkChanceAdapter(Context context, List<?> beans) {
        this.context = context;
        this.beans = beans;
    }

    private WorkChanceListBean getWorkChanceAt(final int position) {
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
        // Ids equal positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WorkChanceViewHolder workChanceViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.work_chance_list_item, parent, false);
            workChanceViewHolder = new WorkChanceViewHolder();
            workChanceViewHolder.expectPriceView = (TextView) convertView
                .findViewById(R.id.expect_price);
            workChanceViewHolder.stayHomeView = (TextView) convertView
                .findViewById(R.id.stay_home);
            workChanceViewHolder.requireView = (TextView) convertView
                .findViewById(R.id.requirements);
            workChanceViewHolder.addressView = (TextView) convertView
                .findViewById(R.id.address);
            workChanceViewHolder.betterIcon = (ImageView) convertView
                .findViewById(R.id.chance_better);
            workChanceViewHolder.requestIdView = (TextView) convertView
                .findViewById(R.id.status);
            workChanceViewHolder.interviewIcon = (ImageView) convertView
                    .findViewById(R.id.chance_interview);
            convertView.setTag(workChanceViewHolder);
        } else {
            workChanceViewHolder = (WorkChanceViewHolder) convertView.getTag();
        }

        WorkChanceListBean bean = getWorkChanceAt(position);
        workChanceViewHolder.requestIdView.setText("ID:"
            + bean.getRequestID());
        // setText first replaces any text from a recycled row, and the distance is then appended
        // to it.
        workChanceViewHolder.requireView.setText(TextHelper
            .nullToEmpty(bean.getRequireStr()));
        // format_distance is filled through TextHelper.formatOrEmpty, and the whole result, from
        // index 0 to its length, is colored dh_green.
        String distanceText = TextHelper.formatOrEmpty(
            context.getString(R.string.format_distance),
            bean.getDistance());
        workChanceViewHolder.requireView.append(TextHelper.highlightColor(
            distanceText, 0, distanceText.length(),
            context.getResources().getColor(R.color.dh_green)));
        workChanceViewHolder.expectPriceView.setText(TextHelper
            .nullToEmpty(bean.getExpectPrice()));
        workChanceViewHolder.stayHomeView.setText(bean.isStayHome());
        // Both flag icons use GONE when off, so they free their space, and a recycled row does not
        // keep a stale icon.
        workChanceViewHolder.betterIcon
            .setVisibility(bean.isBetter() ? View.VISIBLE : View.GONE);

        if(bean.getIsInterview()){
            workChanceViewHolder.interviewIcon.setVisibility(View.VISIBLE);
        }else{
            workChanceViewHolder.interviewIcon.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row opens the bean it now shows.
        convertView.setOnClickListener(new WorkChanceClickListener(this, bean));
        return convertView;
    }
}
