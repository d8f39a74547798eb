/*
 * Shows the chosen TImage photos in item_publish_optional cells, and any item without a path is
 * drawn as the add cell. Binding uses the compressed path when there is one and falls back to the
 * original path. An empty result shows the add text over add_pic_bg; otherwise the text is hidden
 * and Glide loads the file. Each row and its position go to the base's reportClicks, the add cell
 * included.
 */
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

import org.devio.takephoto.model.TImage;

import java.util.ArrayList;

/**
 * 选择图片adapter：路径为空的一项是“添加”格
 */
public class PublishOptionalAdapter extends ItemListAdapter<TImage, PublishOptionalAdapter.ViewHolder> {

    public PublishOptionalAdapter(ArrayList<TImage> mList) {
        super(mList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_publish_optional, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        TImage image = list.get(position);
        // Example: an empty compressed path with an original path set loads the original, and two
        // empty paths give the add cell.
        String path = TextUtils.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            viewHolder.addTv.setVisibility(View.VISIBLE);
            viewHolder.pic.setImageResource(R.drawable.add_pic_bg);
        } else {
            // Uses GONE on photo cells because a recycled add cell may have left the text visible.
            viewHolder.addTv.setVisibility(View.GONE);
            Glide.with(viewHolder.pic.getContext()).load(path).into(viewHolder.pic);
        }
        reportClicks(viewHolder.itemView, position);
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
