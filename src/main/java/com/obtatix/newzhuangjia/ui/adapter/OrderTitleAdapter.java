/*
 * Draws a row of status tabs from a list of OrderTitleBean and keeps one tab selected by its name.
 * setData swaps the list and the selected name together and redraws. Binding compares each item's
 * name with selectedName to pick the orange text and show the underline. A tap stores the tapped
 * name as the new selection, redraws every row, and then passes the view, the position and the
 * item's code to the listener, if one is set.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.OrderTitleBean;
import com.obtatix.newzhuangjia.listener.OnDeviceItemClickListener;

import java.util.List;

/**
 * The status tabs above the landlord's order list. The tab named selectedName is highlighted; a tap selects
 * that tab and hands its position and status code to the listener.
 */
public class OrderTitleAdapter extends RecyclerView.Adapter<OrderTitleAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderTitleBean> mList;
    /**
     * Selection is kept by name, not by position, so a new list from setData keeps the highlight
     * on the tab with the same name. A null or unmatched name highlights no tab, and tabs that
     * share a name highlight together.
     */
    private String selectedName;
    private OnDeviceItemClickListener onDeviceItemClickListener;

    public OrderTitleAdapter(Context context, List<OrderTitleBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<OrderTitleBean> list, String selectedName) {
        this.mList = list;
        this.selectedName = selectedName;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener listener) {
        this.onDeviceItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_title, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderTitleBean bean = mList.get(position);
        boolean selected = bean.getName().equals(selectedName);
        holder.titleTv.setText(bean.getName());
        holder.titleTv.setTextColor(mContext.getResources().getColor(selected ? R.color.color_FF6A00 : R.color.color_191636));
        holder.line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time, because the row may have moved since
                // it was bound.
                int p = holder.getAdapterPosition();
                selectedName = mList.get(p).getName();
                // Redraws every row, so the previous tab loses its highlight before the listener
                // runs.
                notifyDataSetChanged();
                if (onDeviceItemClickListener != null) {
                    onDeviceItemClickListener.onClickItem(v, p, mList.get(p).getCode());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tabs.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        View line;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            line = itemView.findViewById(R.id.title_line);
        }
    }
}
