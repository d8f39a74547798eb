/*
 * Shows each bed of a room as a text row built from its type name, size and count. The adapter
 * starts without data and shows no rows until setData hands it a list. After that,
 * onBindViewHolder turns the bedType code into a name and appends bedSize, bedNum and the unit
 * character.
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
import com.obtatix.newzhuangjia.javabean.RoomBedTypeBean;

import java.util.List;

public class BedTypeAdapter extends RecyclerView.Adapter<BedTypeAdapter.ViewHolder> {
    /**
     * Null until setData is called; only getItemCount guards against that, and no row is bound
     * before then because the count is zero.
     */
    private List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO> mDatas;
    private Context mContext;

    public BedTypeAdapter(Context context) {
        mContext=context;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bedtype, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
       // Eleven bedType codes each select a name, and the text is the name, bedSize, bedNum and 张
       // joined together. For example, a bedSize printing as 1.8米 and a bedNum of 2 on the first
       // code give 大床1.8米2张. A null bedSize or bedNum is printed as the text null, and an
       // unmatched code leaves the previous text on a recycled row.
       if ("449700130001".equals(mDatas.get(position).bedType)){
            viewHolder.titleTv.setText("大床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
        }else if ("449700130002".equals(mDatas.get(position).bedType)){
            viewHolder.titleTv.setText("单人床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130003".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("土坑"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130004".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("单人沙发床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130005".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("地上床垫"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130006".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("儿童床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130007".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("儿童双层床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130008".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("双层床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130009".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("双人沙发床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130010".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("榻榻米"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }else if ("449700130011".equals(mDatas.get(position).bedType)) {
            viewHolder.titleTv.setText("圆床"+mDatas.get(position).bedSize+mDatas.get(position).bedNum+"张");
       }
    }
    @Override
    public int getItemCount() {
        //setData调用前列表为空
        return mDatas == null ? 0 : mDatas.size();
    }
    /**
     * Holds only the bed label view, found by id once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv=itemView.findViewById(R.id.bed_name);
        }
    }
    /**
     * Keeps the given list reference and redraws every row; passing null makes the adapter show no
     * rows again.
     */
    public void setData(List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO> mList) {
        mDatas = mList;
        notifyDataSetChanged();
    }
}
