/*
 * Shows the steps of a transit route as a vertical list of rows, each with an icon, a description,
 * and connecting lines above and below. The row at position 0 is always the start point, drawn
 * from resources rather than from its bean. Later rows take their icon from the bean's step type
 * and their text from its description. The top line of the first row and the bottom line of the
 * last row are hidden, so the chain starts and stops at the ends.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.RoutePlanDetailBean;

import java.util.List;

/**
 * 公交路线详细信息
 * 
 */
public final class RoutePlanAdapter extends BaseAdapter {

    private List<RoutePlanDetailBean> beans;
    private Context                   context;

    public RoutePlanAdapter(Context context, List<RoutePlanDetailBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the bean's hashCode, so beans with equal hash codes share an id.
        return beans.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoutePlanViewHolder routePlanViewHolder;
        if (convertView == null) {
            routePlanViewHolder = new RoutePlanViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                R.layout.route_plan_item, parent, false);
            routePlanViewHolder.descriptionView = (TextView) convertView
                .findViewById(R.id.description);
            routePlanViewHolder.topLine = (ImageView) convertView
                .findViewById(R.id.top_line);
            routePlanViewHolder.bottomLine = (ImageView) convertView
                .findViewById(R.id.bottom_line);
            routePlanViewHolder.typeIcon = (ImageView) convertView
                .findViewById(R.id.type_icon);
            convertView.setTag(routePlanViewHolder);
        } else {
            routePlanViewHolder = (RoutePlanViewHolder) convertView.getTag();
        }

        RoutePlanDetailBean bean = beans.get(position);
        // At position 0 the bean's type and description are not read.
        if (position == 0) {
            routePlanViewHolder.topLine.setVisibility(View.INVISIBLE);
            routePlanViewHolder.descriptionView.setText(R.string.start_point);
            routePlanViewHolder.typeIcon
                .setImageResource(R.drawable.route_start);
            routePlanViewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            // Both lines are set on every bind because rows are recycled between positions.
            routePlanViewHolder.topLine.setVisibility(View.VISIBLE);
            if (position == beans.size() - 1) {
                routePlanViewHolder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                routePlanViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            // The stored type is compared with TransitRouteStepType ordinals, so it must hold
            // ordinal() of that enum. BUSLINE gives the bus icon, SUBWAY the subway icon, and any
            // other value the walk icon.
            int type = bean.getType();
            routePlanViewHolder.typeIcon
                .setImageResource(type == TransitRouteStepType.BUSLINE.ordinal() ? R.drawable.route_bus
                    : type == TransitRouteStepType.SUBWAY.ordinal() ? R.drawable.route_subway
                        : R.drawable.route_walk);
            routePlanViewHolder.descriptionView
                .setText(bean.getDescription());
        }

        return convertView;
    }

}
