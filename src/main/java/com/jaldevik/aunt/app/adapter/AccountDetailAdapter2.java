/*
 * List adapter that shows each account detail item as a row with its title in one text view and
 * its content in another. Each inflated row keeps its views in a holder stored in the view's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.AccountDetailBean.AccountDetailItemBean;

import java.util.List;

public final class AccountDetailAdapter2 extends BaseAdapter {
    
    private Context context;
    private List<AccountDetailItemBean> items;
    
    public AccountDetailAdapter2(Context context, List<AccountDetailItemBean> items) {
        this.context = context;
        this.items = items;
    }
    
    /**
     * Index must lie in 0..size-1; List.get throws for anything else.
     */
    private AccountDetailItemBean getItemAt(int index) {
        return this.items.get(index);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so no rows are shown.
        return (this.items != null && this.items.size() > 0) ? this.items.size() : 0;
    }

    @Override
    public final Object getItem(int index) {
        return getItemAt(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        
        RouteTextViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_text, null);
            // The two text views are looked up once per inflated row; recycled rows get them back
            // from the tag without calling findViewById.
            viewHolder = new RouteTextViewHolder(this);
            viewHolder.firstText = (TextView) convertView.findViewById(R.id.first_text);
            viewHolder.secondText = (TextView) convertView.findViewById(R.id.second_text);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RouteTextViewHolder) convertView.getTag();
        }
                
        // With a null or empty list, binding is skipped and the row keeps whatever text it had.
        if (this.items != null && this.items.size() > 0) {
            AccountDetailItemBean item = getItemAt(position);
            viewHolder.firstText.setText(item.title);
            viewHolder.secondText.setText(item.content);
        }
        
        return convertView;
    }
}
