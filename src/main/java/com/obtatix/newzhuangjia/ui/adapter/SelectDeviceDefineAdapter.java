/*
 * Shows defined options as checkboxes and tracks which option codes are chosen, in single- or
 * multi-select mode set by isMul. A tap updates the chosen codes in list and result, passes the
 * position and result string to the registered OnDeviceItemClickListener, and then refreshes every
 * row. onBindViewHolder checks a row when its code equals result or is contained in list.
 * setResult preloads a selection from a pipe-separated string before the user taps.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.NewDeviceAllEntity;
import com.obtatix.newzhuangjia.listener.OnDeviceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceDefineAdapter extends RecyclerView.Adapter<SelectDeviceDefineAdapter.viewHolder> {
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData;
    private Context context;
    /**
     * This is unboxed in onClick, so it must be non-null once a row can be tapped.
     */
    private Boolean isMul; //是否多选
    /**
     * In multi mode this holds the chosen codes joined by commas in tap order. In single mode it
     * holds the one tapped code. After setResult it holds the raw string passed in.
     */
    private String result = "";
    private List<String> list = new ArrayList<>();

    public SelectDeviceDefineAdapter(Context mContext, List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mList, Boolean isMul) {
        mData = mList;
        context = mContext;
        this.isMul = isMul;
    }

    @NonNull
    @Override
    public SelectDeviceDefineAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectDeviceDefineAdapter.viewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_more_info_button, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectDeviceDefineAdapter.viewHolder viewHolder, int i) {
        NewDeviceAllEntity.DefineListDTO.ArrayDTO bean = mData.get(i);
        viewHolder.message.setText(bean.defineName);

        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi mode toggles the tapped code, then rebuilds result from list. With list
                // [A, B], the loop gives "A,B," and the trim gives "A,B". An emptied list leaves
                // "" because its length is 0.
                if (isMul) {
                    if (list.contains(bean.defineCode)) {
                        list.remove(bean.defineCode);
                    } else {
                        list.add(bean.defineCode);
                    }
                    result = "";
                    for (String s : list) {
                        result += s + ",";
                    }
                    if (result.length() > 1) {
                        result = result.substring(0, result.length() - 1);
                    }

                } else {
                    // Single mode replaces result and drops the codes setResult put in list, so
                    // only the tapped entry stays checked.
                    list.clear();
                    result = bean.defineCode;
                }
                onDeviceItemClickListener.onClickItem(v, i, result);
                notifyDataSetChanged();
            }
        });
        // Both branches set the checked state because a recycled holder keeps the state of the row
        // it last showed.
        if (result.equals(bean.defineCode) || list.contains(bean.defineCode)) {
            viewHolder.message.setChecked(true);
        } else {
            viewHolder.message.setChecked(false);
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
        this.result = result;
        // For example, "A||B" splits into "A", "", "B"; the empty piece is skipped, so A and B are
        // added. The list is appended to and not cleared, so codes from earlier calls stay.
        String[] res = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if (!res[i].equals("")) {
                list.add(res[i]);
            }
        }
        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        CheckBox message;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            message = (CheckBox) itemView.findViewById(R.id.message);
        }
    }
}
