/*
 * RecyclerView adapter for SelectDefineBean option lists, showing one defineName per row, with a
 * click listener that reports the tapped row's position. The layout is a constructor argument, so
 * a subclass can reuse the binding and click wiring with a different row layout.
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
import com.obtatix.newzhuangjia.javabean.SelectDefineBean;

import java.util.List;

/**
 * 配置项选择列表（装修等级、装修风格），每行显示 defineName
 */
public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewHolder> {
    private Context context;
    private List<SelectDefineBean.DefineListDTO> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Row layout inflated for every holder; it must contain a TextView with id name_tv.
     */
    private int layoutId;

    public EducationAdapter(Context context, List<SelectDefineBean.DefineListDTO> list) {
        this(context, list, R.layout.item_education);
    }

    protected EducationAdapter(Context context, List<SelectDefineBean.DefineListDTO> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.nameTv.setText(list.get(position).defineName);
        // The listener is looked up at tap time, so one set after binding still receives clicks.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at tap time rather than capturing position, so moved
                // rows report their current index; it can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                onItemClickListener.OnItemClickListener(v, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void setData(List<SelectDefineBean.DefineListDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }
}
