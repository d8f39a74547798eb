/*
 * Lists businesses, each row showing the business name, its products as tags in a FlowTagLayout,
 * and a toggle that expands or collapses those tags. onBindViewHolder creates a new KeyWordAdapter
 * on each bind and loads it with that row's products. It wires a tag click to toast the tapped
 * product's name, and wires the toggle to flip its label between "展开" and "收起" while calling
 * setOpen on the same row's KeyWordAdapter. While collapsed, KeyWordAdapter.getCount caps the
 * visible tags at four. setOpen refreshes the tags so the cap is applied or lifted.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.BusinessEntity;
import com.obtatix.newzhuangjia.javabean.ProductEntity;
import com.obtatix.newzhuangjia.javabean.SearchHistoryEntity;
import com.obtatix.newzhuangjia.listener.OnTagClickListener;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SeeMoreAdapter extends RecyclerView.Adapter<SeeMoreAdapter.SeeMoreViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SEE_MORE = 1;
    private static final int TYPE_HIDE = 2;
    private boolean mOpen = false;
    private Context context;
    private List<BusinessEntity> datas;
    private List<SearchHistoryEntity.ListBean> historyList = new ArrayList<>();
    KeyWordAdapter productAdapter = null;
    private BusinessEntity entity;
    private BusinessEntity endEntity;
    private SearchHotAdapter hotAdapter;

    public SeeMoreAdapter(Context mContext, List<BusinessEntity> mList) {
        datas = mList;
        context = mContext;
    }

    @NonNull
    @Override
    public SeeMoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view, viewGroup, false);
        return new SeeMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeeMoreViewHolder seeMoreViewHolder, int position) {
        seeMoreViewHolder.nameView.setText(datas.get(position).businessName);
        // A business with no products has no first product to read.
        if (!datas.get(position).products.isEmpty()) {
            datas.get(position).products.get(0).getName();
        }
        // entity follows whichever row was bound or toggled last; each KeyWordAdapter counts its
        // own list.
        entity = datas.get(position);
        // This local shadows the productAdapter field. The click handlers below capture this
        // local, so each row's toggle drives only its own tag adapter.
        KeyWordAdapter productAdapter = new KeyWordAdapter(context);
        seeMoreViewHolder.tagLayout.setTagCheckedMode(0);
        seeMoreViewHolder.tagLayout.setAdapter(productAdapter);
        productAdapter.setData(datas.get(position).getProducts());

        seeMoreViewHolder.tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int tagPosition) {
                parent.getAdapter().getView(tagPosition, null, null);
                // product of this row's business at the clicked tag
                String s = datas.get(position).getProducts().get(tagPosition).getName();
                ToastUtil.show(s);
            }
        });
        seeMoreViewHolder.openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(datas.get(position).businessName);
                Log.d("endEnyity", "======" + datas.get(position).getProducts().size());
                // The toggle's state is read back from its own label text, so the two strings here
                // must match exactly. Tapping while it reads "展开" expands and relabels; any other
                // text collapses.
                if (seeMoreViewHolder.openTv.getText().toString().equals("展开")) {
                    seeMoreViewHolder.openTv.setText("收起");
                    entity = datas.get(position);
                    productAdapter.setOpen(true);
                } else {
                    seeMoreViewHolder.openTv.setText("展开");
                    // endEntity records the business of the row most recently collapsed.
                    endEntity = datas.get(position);
                    productAdapter.setOpen(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the name, toggle and tag-layout views once per holder; onBindViewHolder only sets
     * content and listeners on them.
     */
    class SeeMoreViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView openTv;
        FlowTagLayout tagLayout;

        public SeeMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.model_name);
            openTv = itemView.findViewById(R.id.open_tv);
            tagLayout = (FlowTagLayout) itemView.findViewById(R.id.ftl_list);
            ButterKnife.bind(itemView);
        }
    }

    private OnItemClick onItemClick;

    public void setOnITEMClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * The tags of one row: getCount and getView both read this row's own product list.
     */
    public class KeyWordAdapter extends BaseAdapter {
        private List<ProductEntity> mProductList = new ArrayList<>();
        private Context mContext;
        private int currentItem = -1;

        public KeyWordAdapter(Context ctx) {
            mContext = ctx;

        }

        /**
         * Starts collapsed; only setOpen changes it, and each new KeyWordAdapter starts collapsed
         * again.
         */
        private boolean mOpen = false;

        public void setOpen(boolean open) {
            mOpen = open;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Worked cases: 7 products give 4 while collapsed and 7 when open; 3 products give 3
            // in either state. The toggle therefore changes only lists longer than four.
            int count = 4;
            if (mProductList.size() > 4) {
                if (mOpen) {
                    count = mProductList.size();
                }
            } else {
                count = mProductList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mProductList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Each tag is inflated without a parent. The position read here stays within getCount,
            // so while collapsed only the first four products are ever read.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);

            TextView textView = view.findViewById(R.id.tv_tag);
            String t = mProductList.get(position).getName();

            textView.setText(t);
            return view;
        }

        /**
         * Keeps the caller's list by reference and refreshes, so getCount and getView read it on
         * each layout pass.
         */
        public void setData(List<ProductEntity> datas) {
            mProductList = datas;
            notifyDataSetChanged();
        }
    }
}
