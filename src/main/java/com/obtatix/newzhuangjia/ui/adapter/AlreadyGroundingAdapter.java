/*
 * Lists houses that are on shelf, showing the picture, name and type label, plus a video prompt
 * when a house has no video. Tapping a row opens CompileHouseActivity with that house's
 * sourceCode. Tapping the share icon opens a ShareDialog with the house's name, share text, share
 * link and picture. setData replaces the contents of the list the constructor received, while
 * addData appends a page and notifies only the inserted range.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.AlreadyGroundingBean;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.widget.RoundCornerImageView;
import com.obtatix.newzhuangjia.widget.ShareDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 已上架adapter
 */
public class AlreadyGroundingAdapter extends RecyclerView.Adapter<AlreadyGroundingAdapter.ViewHolder> {
    /**
     * Overwritten on each share tap with the tapped house's values, just before the dialog is
     * created.
     */
    private  String shareUrl,shareDesc;
   private  List<AlreadyGroundingBean.ListDTO> list;
   private  Context context;
    public AlreadyGroundingAdapter(Context mContext, List<AlreadyGroundingBean.ListDTO> mList) {
        this.list = mList;
    this.context=mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_already_grounding, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Glide.with(context).load(list.get(position).mainPic).into(viewHolder.bgImg);
        viewHolder.houserName.setText(list.get(position).sourceName);
        if ("449700040001".equals(list.get(position).sourceType)){
            viewHolder.orderType.setText("郊区小院");
        }else if ("449700040002".equals(list.get(position).sourceType)){
            viewHolder.orderType.setText("别墅");
        }else if ("449700040003".equals(list.get(position).sourceType)){
            viewHolder.orderType.setText("住宅公寓");
        }
        // An empty or null video shows both the prompt and the upload link, and any video hides
        // both. Both branches set visibility, so a recycled row does not carry over the other
        // state.
        if (TextUtils.isEmpty(list.get(position).getVideo())){
            viewHolder.orderBuzhou.setText("房屋可以上传视频啦");
            viewHolder.orderBuzhou.setVisibility(View.VISIBLE);
            viewHolder.goUp.setVisibility(View.VISIBLE);
        }else {
            viewHolder.orderBuzhou.setVisibility(View.GONE);
            viewHolder.goUp.setVisibility(View.GONE);
        }
        // The listener captures the position from this binding, so the share dialog uses the item
        // that was at that index when the row was bound.
        viewHolder.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareUrl = list.get(position).shareUrl;
                HashMap<String, Object> params = new HashMap<>();
                params.put("sourceCode", list.get(position).sourceCode);
                params.put("sourceType", list.get(position).sourceType);
                shareDesc = list.get(position).shareContent;
                new ShareDialog(context,list.get(position).sourceName,shareDesc,shareUrl,list.get(position).mainPic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView bgImg;//房屋背景图
        TextView houserName;//房屋名称
        ImageView shareImg;//分享
        TextView orderType,orderBuzhou,goUp;//房屋类型，步骤，上传视频

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImg=itemView.findViewById(R.id.iv_image);
            houserName=itemView.findViewById(R.id.houser_name_tv);
            shareImg=itemView.findViewById(R.id.share_img);
            orderType=itemView.findViewById(R.id.order_jichu_tv);
            orderBuzhou=itemView.findViewById(R.id.order_money);
            goUp=itemView.findViewById(R.id.go_amend_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                //item点击事件
                @Override
                public void onClick(View v) {
                    // Looks up the item with getPosition at tap time, unlike the share listener,
                    // which uses the bound position.
                    Intent intent=new Intent(context, CompileHouseActivity.class);
                    intent.putExtra("sourceCode",list.get(getPosition()).sourceCode);
                    context.startActivity(intent);
                }
            });
        }
        }
    
    /**
     * Clears and refills the list object shared with the constructor's caller, so the caller's
     * list holds the same contents.
     */
    public void setData(List<AlreadyGroundingBean.ListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<AlreadyGroundingBean.ListDTO> newData) {
        list.addAll(newData);

        // The start index is the old size: with 10 items and 5 new ones the list becomes 15, and
        // positions 10 to 14 are reported as inserted.
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        //列表原为空时整体刷新
        int count = list == null ? 0 : list.size();
        // Equality holds only when the list was empty before the append, and then every row is
        // redrawn.
        if (count == newData.size()) {
            notifyDataSetChanged();
        }
}
}
