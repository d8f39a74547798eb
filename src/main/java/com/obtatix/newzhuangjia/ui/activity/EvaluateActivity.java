/*
 * Loads reviews for the sourceCode extra in a single request, then shows the total count, the tag
 * set and the review list. The unfiltered result is kept in all. Tapping a tag builds a filtered
 * copy from it and gives that copy to the list adapter, so filtering never changes all and each
 * tap starts again from the full set. CountListActivity supplies tvCount, load and showEmpty.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.EvaluateBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.ItemListAdapter;
import com.obtatix.newzhuangjia.ui.adapter.SearchHotAdapter6;
import com.obtatix.newzhuangjia.ui.base.CountListActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房源评价：条数、标签（SearchHotAdapter6，点选一个标签只看带它的评价）与评价列表
 */
public class EvaluateActivity extends CountListActivity {
    /**
     * Created in onCreate with an empty list and filled from the response's lable list.
     */
    private SearchHotAdapter6 tagAdapter;
    private EvaluateListAdapter listAdapter = new EvaluateListAdapter();
    /**
     * Reviews from the last load, unfiltered. It starts empty, so a tap before the data arrives
     * shows an empty list.
     */
    private List<EvaluateBean.ResultDTO.ListDTO> all = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagAdapter = new SearchHotAdapter6(this, new ArrayList<EvaluateBean.ResultDTO.LableDTO>());
        tagAdapter.setOnDeviceItemClickListener(new SearchHotAdapter6.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View view, int index) {
                // A review matches when its comma-separated label string contains the tag text as
                // a substring. Reviews with no labels never match. The count text and empty view
                // are left unchanged, even when nothing matches.
                String tag = ((EvaluateBean.ResultDTO.LableDTO) tagAdapter.getItem(index)).getTag();
                List<EvaluateBean.ResultDTO.ListDTO> shown = new ArrayList<>();
                for (EvaluateBean.ResultDTO.ListDTO e : all) {
                    if (e.customerToHousingLabels != null && e.customerToHousingLabels.contains(tag)) {
                        shown.add(e);
                    }
                }
                listAdapter.setData(shown);
            }
        });
        FlowTagLayout ftlTags = (FlowTagLayout) findViewById(R.id.ftl_tags);
        ftlTags.setTagCheckedMode(0);
        ftlTags.setAdapter(tagAdapter);
        RecyclerView rvEvaluate = (RecyclerView) findViewById(R.id.rv_evaluate);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluate.setAdapter(listAdapter);
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("sourceCode", getIntent().getStringExtra("sourceCode"));
        // Only page 1 with 100 entries is requested, so at most 100 reviews are listed and
        // filterable. The count text, however, uses the server's allEvaluateNum.
        param.put("pageNo", "1");
        param.put("pageSize", "100");
        APIService api = new APIFactory().create(APIService.class);
        load(api.sourceEvaluateList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode), data -> {
            // The response is parsed with Gson into EvaluateBean. all is replaced before the
            // adapters are filled, so later tag taps filter the new list.
            EvaluateBean bean = new Gson().fromJson(data, EvaluateBean.class);
            tvCount.setText(bean.result.allEvaluateNum + "条真实评价");
            all = bean.result.list;
            tagAdapter.setData(bean.result.lable);
            listAdapter.setData(all);
            // Emptiness is judged on the unfiltered list.
            showEmpty(all.isEmpty());
        });
    }

    /**
     * Binds one review per row from the list field inherited from ItemListAdapter, starting from
     * an empty list.
     */
    class EvaluateListAdapter extends ItemListAdapter<EvaluateBean.ResultDTO.ListDTO, EvaluateListAdapter.ViewHolder> {
        EvaluateListAdapter() {
            super(new ArrayList<EvaluateBean.ResultDTO.ListDTO>());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            EvaluateBean.ResultDTO.ListDTO e = list.get(position);
            holder.name.setText(e.userName);
            holder.date.setText(e.createDate);
            // Labels are stored comma-separated and shown with each comma replaced by #, so "a,b"
            // becomes "a#b". A missing value shows as empty text.
            holder.labels.setText(e.customerToHousingLabels == null ? "" : e.customerToHousingLabels.replaceAll(",", "#"));
            holder.content.setText(e.customerToHousingRemarks);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView date;
            TextView labels;
            TextView content;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_name);
                date = (TextView) itemView.findViewById(R.id.tv_date);
                labels = (TextView) itemView.findViewById(R.id.tv_labels);
                content = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
