/*
 * Holds the picture, name and price views of one listing row. bind fills them and sets a click
 * listener that starts SourceDetailActivity with the listing's code in the sourceCode extra, using
 * the context the caller passed.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.activity.SourceDetailActivity;

/**
 * One listing (item_source_row / item_product): picture, name and price; a tap opens its detail.
 */
public class SourceRowHolder extends RecyclerView.ViewHolder {
    ImageView ivPic;
    TextView tvName;
    TextView tvPrice;

    public SourceRowHolder(@NonNull View itemView) {
        super(itemView);
        ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
    }

    void bind(final Context context, final String sourceCode, String sourceName, String mainPic, String price) {
        // A null or failed picture shows pic_placeholder, which also covers the loading time, so a
        // recycled row does not keep the previous listing's image on screen.
        Glide.with(context).load(mainPic)
                .apply(new RequestOptions().placeholder(R.drawable.pic_placeholder).error(R.drawable.pic_placeholder))
                .into(ivPic);
        tvName.setText(sourceName);
        // The unit is appended to the raw string, so a price of "1500" reads "1500元/月".
        tvPrice.setText(price + "元/月");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SourceDetailActivity.class);
                intent.putExtra("sourceCode", sourceCode);
                context.startActivity(intent);
            }
        });
    }
}
