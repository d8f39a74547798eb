/*
 * Shows feature options as text items and colors the chosen ones, in single- or multi-select mode
 * set by isMul. A tap updates the chosen codes in list and result, passes the position and result
 * string to the registered OnDeviceItemClickListener, and then refreshes every row.
 * onBindViewHolder gives a row color_FF6A00 when its code equals result or is in list, and
 * color_191636 otherwise. setResult preloads a selection from a pipe-separated string.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.NewDeviceAllEntity;
import com.obtatix.newzhuangjia.listener.OnDeviceItemClickListener;
import com.obtatix.newzhuangjia.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 特性
 */
public class SelectFeatureAdapter extends RecyclerView.Adapter<SelectFeatureAdapter.viewHolder> {
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData;
    private Activity context;
    /**
     * This is unboxed in onClick, so it must be non-null once a row can be tapped.
     */
    private Boolean isMul; //是否多选
    /**
     * Holds comma-joined codes in multi mode, the single tapped code in single mode, or the raw
     * string given to setResult.
     */
    private String result="";
    private List<String> list=new ArrayList<>();

    /**
     * Only a SearchActivity can be passed. It is kept as the Activity used for inflating rows and
     * reading colors.
     */
    public SelectFeatureAdapter(SearchActivity searchActivity, List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mList, Boolean isMul) {
        mData = mList;
        context = searchActivity;
        this.isMul = isMul;
    }

    @NonNull
    @Override
    public SelectFeatureAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectFeatureAdapter.viewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectFeatureAdapter.viewHolder viewHolder, int i) {
        NewDeviceAllEntity.DefineListDTO.ArrayDTO bean = mData.get(i);
        viewHolder.message.setText(bean.defineName);

        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi mode toggles the tapped code, then rebuilds result. With list [A, C], the
                // loop gives "A,C," and the trim gives "A,C". An empty list keeps "".
                if (isMul){
                    if (list.contains(bean.defineCode)){
                        list.remove(bean.defineCode);
                    }else {
                        list.add(bean.defineCode);
                    }
                    result="";
                    for (String s : list) {
                        result+=s+",";
                    }
                    if (result.length()>1){
                        result=result.substring(0,result.length()-1);
                    }

                }else {
                    // Single mode overwrites result and drops the codes setResult put in list, so
                    // only the tapped entry stays highlighted.
                    list.clear();
                    result=bean.defineCode;
                }
                onDeviceItemClickListener.onClickItem(v,i,result);
                notifyDataSetChanged();
            }
        });
        // Both branches set a color because recycled holders keep the previous row's color.
        if (result.equals(bean.defineCode)||list.contains(bean.defineCode)){
            viewHolder.message.setTextColor(context.getResources().getColor(R.color.color_FF6A00));
        }else {
            viewHolder.message.setTextColor(context.getResources().getColor(R.color.color_191636));
        }
    }


    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    private OnDeviceItemClickListener onDeviceItemClickListener;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setResult(String result) {
        this.result=result;
        // For example, "A|B" adds A and B to list, while result keeps "A|B". Empty pieces are
        // skipped, and the list is not cleared first, so repeated calls accumulate codes.
        String[] res = result.split("\\|");
        for (int i=0;i< res.length;i++) {
            if (!res[i].equals("")){
                list.add(res[i]);
            }
        }
        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView message;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            message = (TextView) itemView.findViewById(R.id.item_name_tv);
        }
    }
}
