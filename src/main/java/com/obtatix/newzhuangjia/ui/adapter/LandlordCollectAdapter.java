/*
 * Lists the landlords a user has collected. Each row shows the landlord's name, type labels, a
 * count of their listings and a horizontal strip of those listings. Each bind builds a fresh
 * ProductAdapter for the nested list and feeds it that landlord's sourceListVOList. Tapping the
 * arrow area opens the landlord's homepage with their userCode. setData and addData change the
 * list passed to the constructor in place and then notify the view.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordCollectBean;
import com.obtatix.newzhuangjia.ui.activity.LandLordHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class LandlordCollectAdapter extends RecyclerView.Adapter<LandlordCollectAdapter.ViewHolder> {

    private Context mContext;
    private List<LandlordCollectBean.UserCollectionListDTO.UserVODTO.SourceListVOListDTO> sourceList = new ArrayList<>();
    private List<LandlordCollectBean.UserCollectionListDTO> list;

    public LandlordCollectAdapter(Context context, List<LandlordCollectBean.UserCollectionListDTO> datas) {
        mContext = context;
        list = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_landlordcollect, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // sourceList is replaced on every bind, so it only holds the rows of the landlord bound last.
        sourceList = list.get(i).userVO.sourceListVOList;
        // The literal is on the left, so a null papersType falls to the else branch and shows the
        // second pair of labels.
        if ("449700020001".equals(list.get(i).userVO.papersType)) {
            viewHolder.propertyTv.setText("自然人房东");
            viewHolder.autonymTv.setText("实名认证");
        } else {
            viewHolder.propertyTv.setText("法人房东");
            viewHolder.autonymTv.setText("营业执照认证");
        }
        viewHolder.landlordTv.setText(list.get(i).userVO.userName);
        // Shows one over the listing count, so three listings read "1/3".
        viewHolder.sizeTv.setText("1/" + list.get(i).userVO.sourceListVOList.size());
        // The nested list gets a new adapter and layout manager on every bind, so a reused holder
        // never keeps the previous landlord's listings.
        ProductAdapter productAdapter = new ProductAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycleview.setLayoutManager(linearLayoutManager);
        viewHolder.recycleview.setAdapter(productAdapter);
        productAdapter.setData(sourceList);
        viewHolder.goImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LandLordHomepageActivity.class);
                // The userCode is read from the list at tap time, using the captured position.
                intent.putExtra("landuserCode", list.get(i).userVO.userCode);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<LandlordCollectBean.UserCollectionListDTO> data) {
        // Clears and refills the same list object given to the constructor, so the caller's list
        // changes too.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<LandlordCollectBean.UserCollectionListDTO> newData) {
        list.addAll(newData);
        int newSize = newData.size(); // 新数据数量
        // The inserted range starts at the old size: with 10 rows and 5 new ones, the list grows
        // to 15 and rows 10 to 14 are announced.
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        int totalSize = list == null ? 0 : list.size(); // 检查 list 是否被清空
        if (totalSize == newSize) { // 如果 list 被清空，则新数据数量应该等于总数据数量
            notifyDataSetChanged();
        }
    }


    /**
     * Looks up its views once by id, so each bind only sets text and adapters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycleview;
        ImageView headImg;
        TextView landlordTv;
        TextView propertyTv;
        TextView autonymTv;
        RelativeLayout goImg;
        TextView sizeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recycleview = (RecyclerView) itemView.findViewById(R.id.recycleview);
            headImg = (ImageView) itemView.findViewById(R.id.head_img);
            landlordTv = (TextView) itemView.findViewById(R.id.landlord_nam);
            propertyTv = (TextView) itemView.findViewById(R.id.property_tv);
            autonymTv = (TextView) itemView.findViewById(R.id.autonym_tv);
            goImg = (RelativeLayout) itemView.findViewById(R.id.go_img);
            sizeTv = (TextView) itemView.findViewById(R.id.size_tv);
        }
    }
}
