/*
 * Lists houses taken off shelf, showing the picture, name and type label. For the not-passed audit
 * status it also shows a row holding the cause. The edit link on each row opens
 * CompileHouseActivity with that house's sourceCode. setData refills the list the constructor
 * received. addData appends a page and notifies only the new range, unless the list was empty
 * before.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.AlreadySoldOutBean;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.widget.RoundCornerImageView;

import java.util.List;

/**
 *已下架adapter
 */
public class AlreadySoldOutAdapter extends RecyclerView.Adapter<AlreadySoldOutAdapter.ViewHolder> {
    private  List<AlreadySoldOutBean.ListDTO> list;
    private  Context context;
    public AlreadySoldOutAdapter(Context mContext, List<AlreadySoldOutBean.ListDTO> mList) {
        this.list = mList;
        this.context=mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_already_soldout, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Glide.with(context).load(list.get(position).mainPic).into(viewHolder.imgbg);
        viewHolder.name.setText(list.get(position).sourceName);

        // Maps three sourceType codes to labels; other codes leave the label text from the
        // holder's previous binding.
        if ("449700040001".equals(list.get(position).sourceType)){
            viewHolder.order_jichu_tv.setText("郊区小院");//房屋类型
        }else if ("449700040002".equals(list.get(position).sourceType)){
            viewHolder.order_jichu_tv.setText("别墅");
        }else if ("449700040003".equals(list.get(position).sourceType)){
            viewHolder.order_jichu_tv.setText("住宅公寓");
        }
        //审核状态
        if (Constants.AUDIT_STATUS_TYPE_UNCOMMITTED.equals(list.get(position).auditStatus)){
            // The cause row is visible only for auditStatus AUDIT_STATUS_TYPE_NOTPASSED. A status matching none
            // of these keeps the visibility from the previous binding.
            viewHolder.causeLy.setVisibility(View.GONE);
        }else if (Constants.AUDIT_STATUS_TYPE_AUDITING.equals(list.get(position).auditStatus)){
            viewHolder.causeLy.setVisibility(View.GONE);
        }else if (Constants.AUDIT_STATUS_TYPE_PASSED.equals(list.get(position).auditStatus)){
            viewHolder.causeLy.setVisibility(View.GONE);
        }else if (Constants.AUDIT_STATUS_TYPE_NOTPASSED.equals(list.get(position).auditStatus)){
            viewHolder.causeLy.setVisibility(View.VISIBLE);//显示原因
        }else if (Constants.AUDIT_STATUS_TYPE_DRAFTS.equals(list.get(position).auditStatus)){
            viewHolder.causeLy.setVisibility(View.GONE);
        }
        // The listener is set again on each bind and captures this binding's position, so a
        // recycled holder's link points at the item it was last bound to.
        viewHolder.goAmendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row itself gets no click handler in this adapter; only the edit link
                // navigates.
                Intent intent=new Intent(context, CompileHouseActivity.class);
                intent.putExtra("sourceCode",list.get(position).sourceCode);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views are looked up by id once per holder; a layout lacking one of these ids leaves that
     * field null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout causeLy;//原因
        RoundCornerImageView imgbg;//房屋背景图
        TextView name;//房屋名称
        TextView order_jichu_tv;
        TextView  goAmendTv;//去修改
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            causeLy=itemView.findViewById(R.id.cause_ly);
            imgbg=itemView.findViewById(R.id.iv_image);
            name=itemView.findViewById(R.id.houser_name_tv);
            order_jichu_tv=itemView.findViewById(R.id.order_jichu_tv);
            goAmendTv=itemView.findViewById(R.id.go_amend_tv);
        }
    }
    /**
     * Clears and refills the constructor's list in place instead of replacing it, so the adapter
     * and the caller keep sharing one list object.
     */
    public void setData(List<AlreadySoldOutBean.ListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void addData(List<AlreadySoldOutBean.ListDTO> newData) {
        list.addAll(newData);

        // The start index is the size before appending: 20 items plus 10 new ones gives 30,
        // reported as 10 insertions from position 20.
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        //列表原为空时整体刷新
        int count = list == null ? 0 : list.size();
        // True only when the list held nothing before this page; in that case all rows are rebound
        // instead.
        if (count == newData.size()) {
            notifyDataSetChanged();
        }
    }
}
