/*
 * Shows a list of houses as RecyclerView rows and reports row taps to an optional listener. Each
 * row has a picture, a name, a type label and a check icon. Rows are inflated from one layout, and
 * ButterKnife fills their view fields. onBindViewHolder reads every value from the item at the
 * bound position. setData replaces the list reference and setIsChoose stores a flag, and both then
 * redraw all rows.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.AllHouserBean;
import com.obtatix.newzhuangjia.widget.RoundCornerImageView;

import java.util.List;

public class AllHouserAdapter extends RecyclerView.Adapter<AllHouserAdapter.Viewholder> {

        private List<AllHouserBean.ListDTO> list;
        private Context context;
        private boolean isChoose = false;


    public AllHouserAdapter(Context mContext, List<AllHouserBean.ListDTO> mList) {
            this.context = mContext;
        this.list = mList;
        }
        @NonNull
        @Override
        public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_houser, viewGroup, false));
        }

    public void setIsChoose(boolean bool) {
        isChoose = bool;
        notifyDataSetChanged();
    }

    @Override
        public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        Glide.with(context).load(list.get(position).mainPic).into(viewholder.img);
        viewholder.houserName.setText(list.get(position).sourceName);
        // Only three sourceType codes have labels; for any other code the label keeps the text the
        // recycled holder showed before.
        if ("449700040001".equals(list.get(position).sourceType)) {
            viewholder.order_jichu_tv.setText("郊区小院");
        } else if ("449700040002".equals(list.get(position).sourceType)) {
            viewholder.order_jichu_tv.setText("别墅");
        } else if ("449700040003".equals(list.get(position).sourceType)) {
            viewholder.order_jichu_tv.setText("住宅公寓");
        }
      // The check icon follows each item's own isSelect flag, so the selection state lives in the
      // data list, not in the adapter.
      if (list.get(position).isSelect){
            viewholder.selectImg.setImageResource(R.drawable.icon_check);
        }else {
            viewholder.selectImg.setImageResource(R.drawable.icon_check_default);
        }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Viewholder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_image)
            RoundCornerImageView img;
            @Bind(R.id.order_jichu_tv)
            TextView order_jichu_tv;
            @Bind(R.id.houser_name_tv)
            TextView houserName;
            @Bind(R.id.select_img)
            ImageView selectImg;
            @Bind(R.id.item_view)
            LinearLayout itemVIew;
            public Viewholder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClickListener(view, getPosition()); }
                    }
                });
            }
        }

    //回调接口
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Assigns the new list reference instead of copying it, so later changes the caller makes to
     * data show up on the next redraw.
     */
    public void setData(List<AllHouserBean.ListDTO> data) {
        list = data;
        notifyDataSetChanged();
    }
    }
