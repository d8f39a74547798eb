package com.obtatix.newzhuangjia.ui.adapter;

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
import com.obtatix.newzhuangjia.listener.OnItemClickListener;

import org.devio.takephoto.model.TImage;

import java.util.ArrayList;

/**
 * 选择图片adapter：路径为空的一项是“添加”格
 */
public class PublishOptionalAdapter extends RecyclerView.Adapter<PublishOptionalAdapter.ViewHolder> {
    private ArrayList<TImage> list;
    private OnItemClickListener onItemClickListener;

    public PublishOptionalAdapter(ArrayList<TImage> mList) {
        this.list = mList;
    }

    /**
     * Holds the given list itself (callers pass the list they already gave).
     */
    public void setData(ArrayList<TImage> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_publish_optional, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        TImage image = list.get(position);
        String path = TextUtils.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            viewHolder.addTv.setVisibility(View.VISIBLE);
            viewHolder.pic.setImageResource(R.drawable.listinga_add_bg);
        } else {
            viewHolder.addTv.setVisibility(View.GONE);
            Glide.with(viewHolder.pic.getContext()).load(path).into(viewHolder.pic);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView addTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
            addTv = itemView.findViewById(R.id.add_tv);
        }
    }
}
