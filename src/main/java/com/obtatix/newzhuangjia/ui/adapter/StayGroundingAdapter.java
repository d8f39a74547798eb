/*
 * Renders StayGroundingBean.ListDTO records as cards, each with a picture, a name, a type label, a
 * step message and an audit status button. Every bind rebuilds the card's state from the record's
 * sourceType, step and auditStatus. Only records whose auditStatus equals
 * Constants.AUDIT_STATUS_TYPE_UNCOMMITTED get the six-bar progress row and a click that starts
 * CompileHouseActivity. The list object given to the constructor is kept, and setData and addData
 * change it in place before notifying the RecyclerView.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.StayGroundingBean;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.widget.RoundCornerImageView;

import java.util.List;

public class StayGroundingAdapter extends RecyclerView.Adapter<StayGroundingAdapter.ViewHolder>  {
    private Context context;
    /**
     * Same instance the constructor received. setData and addData clear or append to it directly,
     * so anyone else holding that list sees the same changes.
     */
    private List<StayGroundingBean.ListDTO> list;

    public StayGroundingAdapter(Context mContext, List<StayGroundingBean.ListDTO> mList) {
        this.list = mList;
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and attachToRoot false, since the RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_stay_grounding, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Glide loads mainPic asynchronously into the rounded image and ties the request to the
        // adapter's context.
        Glide.with(context).load(list.get(position).mainPic).into(viewHolder.imgBg);
        // A null sourceName is written as empty text, so a recycled row never keeps the previous
        // record's name.
        if (list.get(position).sourceName == null) {
            viewHolder.houserName.setText("");
        } else {
            viewHolder.houserName.setText(list.get(position).sourceName);
        }
        // Each of the three sourceType codes maps to one fixed label. A code that matches none of
        // them sets no label in this bind.
        if ("449700040001".equals(list.get(position).sourceType)) {
            viewHolder.order_jichu_tv.setText("郊区小院");
        } else if ("449700040002".equals(list.get(position).sourceType)) {
            viewHolder.order_jichu_tv.setText("别墅");
        } else if ("449700040003".equals(list.get(position).sourceType)) {
            viewHolder.order_jichu_tv.setText("住宅公寓");
        }

        // A null step blanks the message. Otherwise the view is made visible and the step string
        // is placed inside a fixed sentence, so step "2" gives text starting with 还差2步.
        if (list.get(position).step == null) {
            viewHolder.order_money.setText("");
        } else {
            viewHolder.order_money.setVisibility(View.VISIBLE);
            viewHolder.order_money.setText("还差" + list.get(position).step + "步，发布后预计月入5000元");
        }


        // Clears any listener left over from a recycled row, so only records in the uncommitted
        // state end up clickable.
        viewHolder.goAmendTv.setOnClickListener(null);
        // Uncommitted records show the button in its selected state with no background, and they
        // reveal view_ly, which holds the six progress bars.
        if (Constants.AUDIT_STATUS_TYPE_UNCOMMITTED.equals(list.get(position).auditStatus)) {
            viewHolder.goAmendTv.setSelected(true);
            viewHolder.goAmendTv.setText("去完善");
            viewHolder.goAmendTv.setBackground(null);
            viewHolder.view_ly.setVisibility(View.VISIBLE);

            // step is compared as a string. The first 6 minus step bars, from a to f, get
            // color_FF6A00 and the rest get color_999aa8. For example, step "3" colours a, b and c
            // and greys d, e and f, while step "6" greys all six.
            if ("1".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.dView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.eView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("2".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.dView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("3".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("4".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("5".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.cView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("6".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.bView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.cView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            }
            // At click time the listener reads list.get(position) using the position captured when
            // the row was bound. It passes that record's sourceCode under the key "sourceCode" and
            // starts CompileHouseActivity from the adapter's context.
            viewHolder.goAmendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CompileHouseActivity.class);
                    intent.putExtra("sourceCode", list.get(position).sourceCode);
                    context.startActivity(intent);
                }
            });
        } else if (Constants.AUDIT_STATUS_TYPE_AUDITING.equals(list.get(position).auditStatus)) {
            viewHolder.goAmendTv.setSelected(false);
            viewHolder.goAmendTv.setText("审核中");
            viewHolder.view_ly.setVisibility(View.GONE);
            viewHolder.goAmendTv.setBackgroundResource(R.color.no_color);
        } else if (Constants.AUDIT_STATUS_TYPE_PASSED.equals(list.get(position).auditStatus)) {
            viewHolder.goAmendTv.setSelected(false);
            viewHolder.view_ly.setVisibility(View.GONE);
            viewHolder.goAmendTv.setText("审核通过");
            viewHolder.goAmendTv.setBackgroundResource(R.color.no_color);
        } else if (Constants.AUDIT_STATUS_TYPE_NOTPASSED.equals(list.get(position).auditStatus)) {
            viewHolder.goAmendTv.setSelected(false);
            viewHolder.view_ly.setVisibility(View.GONE);
            viewHolder.goAmendTv.setText("审核失败");
            viewHolder.goAmendTv.setBackgroundResource(R.color.no_color);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Empties and refills the held list instead of replacing the reference, then rebinds every
     * row.
     */
    public void setData(List<StayGroundingBean.ListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends newData and reports only the new range. For example, 10 existing items plus 5 new
     * ones give a size of 15, so positions 10 to 14 are reported as inserted.
     */
    public void addData(List<StayGroundingBean.ListDTO> newData) {
        list.addAll(newData);
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        int totalCount = list == null ? 0 : list.size();
        // When the total equals the batch size, the list was empty before this call, so a full
        // refresh follows the range insert.
        if (totalCount == newData.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up every child view once per row, so each bind avoids repeated findViewById calls.
     * a_view to f_view are the six bars that onBindViewHolder colours according to step.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView imgBg;
        TextView houserName;
        TextView order_jichu_tv;
        TextView order_money;
        RatingBar ratingbar;
        TextView goAmendTv;

        View aView, bView, cView, dView, eView, fView;
        LinearLayout view_ly;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            aView = itemView.findViewById(R.id.a_view);
            bView = itemView.findViewById(R.id.b_view);
            cView = itemView.findViewById(R.id.c_view);
            dView = itemView.findViewById(R.id.d_view);
            eView = itemView.findViewById(R.id.e_view);
            fView = itemView.findViewById(R.id.f_view);


            view_ly = itemView.findViewById(R.id.view_ly);
            imgBg = itemView.findViewById(R.id.iv_image);
            houserName = itemView.findViewById(R.id.houser_name_tv);
            order_jichu_tv = itemView.findViewById(R.id.order_jichu_tv);
            order_money = itemView.findViewById(R.id.order_money);
            ratingbar = itemView.findViewById(R.id.ratingbar);
            goAmendTv = itemView.findViewById(R.id.go_amend_tv);
        }
    }
}
