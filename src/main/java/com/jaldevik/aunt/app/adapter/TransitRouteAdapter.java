/*
 * Lists public-transit routes from Baidu map SDK search results. Each row shows the route's
 * vehicle lines joined by arrows and a summary of total distance, duration and stations passed.
 * Both texts are computed from the route's steps on every bind. Views are inflated once per row
 * using the parent's layout params and cached in a TransitRouteViewHolder tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.jaldevik.aunt.app.R;

import java.util.List;

public final class TransitRouteAdapter extends BaseAdapter {
	/** 上下文对象 */
	private Context context;

	private List<TransitRouteLine> routes;

	public TransitRouteAdapter(Context context, List<TransitRouteLine> routes) {

		this.context = context;
		this.routes = routes;
	}

	/** 路线摘要：总路程、时长和经过站数 */
	private static String describeRoute(TransitRouteLine route) {

		List<TransitStep> steps = route.getAllStep();
		int stepCount = steps.size();
		int station = 0;

		for (int i = 0; i < stepCount; i++) {
			TransitStep step = steps.get(i);
			if ((step.getStepType() == TransitRouteStepType.BUSLINE)
					|| (step.getStepType() == TransitRouteStepType.SUBWAY)) {
				// Only bus and subway steps count stations; walking and other step types add
				// nothing.
				station = step.getVehicleInfo().getPassStationNum() + station;
			}
		}
		// Distance is integer-divided by 100 before the float division, which keeps one decimal:
		// 12345 becomes 123, then 12.3 公里. Duration is integer-divided by 60, so 1850 becomes 30
		// 分钟.
		return "总路程："
				+ route.getDistance() / 100 / 10.0F
				+ "公里|"
				+ route.getDuration()
				/ 60
				+ "分钟|"
				+ station
				+ "站";
	}

	public TransitRouteLine getRoute(int position) {

		return routes.get(position);
	}

	@Override
	public int getCount() {

		// A null list counts as zero routes.
		return routes == null ? 0 : routes.size();
	}

	@Override
	public Object getItem(int position) {

		return getRoute(position);
	}

	@Override
	public long getItemId(int position) {

		// The route object's hashCode is the row ID, not its position.
		return routes.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TransitRouteViewHolder holder = null;
		if (convertView == null) {
			holder = new TransitRouteViewHolder(this);
			// Passing parent with attachToRoot false gives the row the parent's layout params
			// without adding it to the parent.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.route_item_layout, parent, false);
			holder.summaryText = (TextView) convertView
					.findViewById(R.id.list_item_routeDesc);
			holder.stepsText = (TextView) convertView
					.findViewById(R.id.list_item_routeTitle);
			convertView.setTag(holder);
		} else {
			holder = (TransitRouteViewHolder) convertView.getTag();
		}
		TransitRouteLine route = routes.get(position);
		holder.stepsText.setText(getSteps(route));
		holder.summaryText.setText(describeRoute(route));

		return convertView;
	}

	private String getSteps(TransitRouteLine route) {

		List<TransitStep> stepList = route.getAllStep();
		// A route with no steps gets an empty title.
		if (stepList == null || stepList.size() == 0) {
			return "";
		}

		int length = stepList.size();

		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < length; i++) {
			TransitStep step = stepList.get(i);

			if (step.getStepType() == TransitRouteStepType.BUSLINE
					|| step.getStepType() == TransitRouteStepType.SUBWAY) {
				// Each bus or subway title is followed by an arrow, so lines A and B give "A→B→"
				// until the trailing arrow is cut.
				buffer.append(step.getVehicleInfo().getTitle()).append("→");
			}
		}
		// 去掉末尾的箭头
		return buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "";
	}
}
