/*
 * Shows skill rows, each with a title and the bean's request strings joined into one line. getView
 * inflates safeguard_item once for each new row and caches its two text views in a
 * RequestSkillViewHolder tag. On every bind it rewrites both texts, so recycled rows carry nothing
 * over.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.RequestSkillBean;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.List;

public final class RequestSkillAdapter extends BaseAdapter {

    private List<RequestSkillBean> skills;
    private Context                context;

    public RequestSkillAdapter(Context context, List<RequestSkillBean> beans) {
        this.context = context;
        skills = beans;
    }

    private RequestSkillBean getSkillAt(int position) {
        return skills.get(position);
    }

    @Override
    public int getCount() {
        // Null and empty lists both give zero rows, so getSkillAt is never reached with a null
        // list.
        return skills != null && skills.size() > 0 ? skills.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getSkillAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RequestSkillViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.safeguard_item, null);
            // The holder keeps a reference to this adapter.
            viewHolder = new RequestSkillViewHolder(this);
            viewHolder.titleView = (TextView) convertView
                .findViewById(R.id.s_title);
            viewHolder.requestView = (TextView) convertView
                .findViewById(R.id.s_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RequestSkillViewHolder) convertView.getTag();
        }
        RequestSkillBean bean = getSkillAt(position);
        // The title goes through TextHelper.nullToEmpty before display.
        viewHolder.titleView.setText(TextHelper
            .nullToEmpty(bean.getTitle()));

        // Joins the request strings with commas and drops the last comma. For example, ["a","b"]
        // becomes "a,b". No request strings give empty text.
        List<String> request = bean.getRequest();
        int size;
        // The assignment inside the condition caches the size for the loop; the else branch clears
        // text left by a recycled row.
        if (request != null && (size = request.size()) > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < size; i++) {
                sb.append(request.get(i)).append(",");
            }
            // The loop ran at least once, so the buffer ends with a comma, and length - 1 removes
            // exactly that comma.
            viewHolder.requestView.setText(sb.substring(0, sb.length() - 1));
        } else {
            viewHolder.requestView.setText("");
        }
        return convertView;
    }

}
