/*
 * Horizontal strip of category chips. Each chip shows its solrKey, the chip whose key equals the
 * selected solrKey is orange, and a tap moves the selection to that chip and reports its position
 * and solrCode. The selection is kept as a key rather than a position, so setData can replace the
 * list and the selection together and the highlight follows the key.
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
import com.obtatix.newzhuangjia.javabean.HomeBean1;
import com.obtatix.newzhuangjia.listener.OnDeviceItemClickListener;

import java.util.List;

/**
 * 首页横向分类条：选中的一项用橙色字，点击回传位置与 solrCode
 */
public class HomeAdapter1 extends RecyclerView.Adapter<HomeAdapter1.ViewHolder> {

    private Context mContext;
    private List<HomeBean1.ResultDTO> list;
    /**
     * Selected key, compared with each item's solrKey by equals.
     */
    private String solrKey = "";
    private OnDeviceItemClickListener onDeviceItemClickListener;

    public HomeAdapter1(Context context, List<HomeBean1.ResultDTO> datas) {
        mContext = context;
        list = datas;
    }

    public void setData(List<HomeBean1.ResultDTO> datas, String solrKey) {
        list = datas;
        this.solrKey = solrKey;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener listener) {
        onDeviceItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_strip, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HomeBean1.ResultDTO item = list.get(position);
        holder.name.setText(item.solrKey);
        holder.name.setTextColor(mContext.getResources().getColor(
                item.solrKey != null && item.solrKey.equals(solrKey) ? R.color.color_FF6A00 : R.color.color_191636));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes before the redraw and the callback, so the listener runs with
                // the new chip already marked; redrawing the whole strip clears the old chip's
                // orange.
                solrKey = item.solrKey;
                notifyDataSetChanged();
                if (onDeviceItemClickListener != null) {
                    // position is the index captured when this row was bound.
                    onDeviceItemClickListener.onClickItem(v, position, item.solrCode);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
