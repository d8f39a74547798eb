/*
 * Lets the user pick bed sizes and counts for one room and hands the result back as JSON. onCreate
 * reads the room and its list position from the intent and wires a two-level list: one row per bed
 * group, each with a grid of size chips and a list of chosen sizes with counters. loadData fills
 * the eleven fixed groups, and then the room's existing beds are marked as chosen. Taps edit mData
 * in place and refresh the outer adapter, which rebuilds the nested ones. Save flattens all chosen
 * sizes into one room record, posts it on the default EventBus and closes the screen.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.BedBeanNew;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.javabean.RoomBedTypeBean;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BedActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.finish_back_img)
    RelativeLayout back;
    @Bind(R.id.save_tv)
    TextView saveTv;
    private String type;
    /**
     * Read from the bundle under "position", defaulting to 0, and sent back unchanged in the
     * posted MessageEvent.
     */
    private int mPosition;
    @Bind(R.id.bed_recycle)
    RecyclerView recyclerView;
    /**
     * Holds one entry per bed group, in the fixed order loadData adds them. The restore loop and
     * the click handlers index into it by group position. The nested adapters are built on its
     * inner lists, so edits to those lists show after an outer refresh.
     */
    private ArrayList<BedBeanNew> mData = new ArrayList<>();

    /**
     * Adapter over mData. Nested click handlers call its notifyDataSetChanged, which re-runs
     * convert for each group and so builds fresh chip and selection adapters.
     */
    private CommonAdapter<BedBeanNew> mAdapter;
    private RoomBedTypeBean bedTypeBean;
    /**
     * Empty string when no local user is stored.
     */
    private String userCode;
    /**
     * Taken from the intent and written as the source code of the saved room and of each saved
     * bed.
     */
    private String sourceCode;
    /**
     * Room handed in through the intent bundle. Its existing bed list seeds the selection, and its
     * roomCode is stamped on every saved bed.
     */
    private RoomBedTypeBean.SourceDTO.SourceRoomListDTO roomListDTO;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_bed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing local user leaves userCode as an empty string instead of null.
        if (SPUitl.getLocalUser() == null){
            userCode = "";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        sourceCode = getIntent().getStringExtra("sourceCode");
        type = getIntent().getStringExtra("type");
        // onCreate relies on the intent carrying a "roombean" bundle that holds a serializable
        // "roomList" entry; the bundle is dereferenced directly.
        Bundle bundle = getIntent().getBundleExtra("roombean");
        roomListDTO = (RoomBedTypeBean.SourceDTO.SourceRoomListDTO) bundle.getSerializable("roomList");
        mPosition = bundle.getInt("position",0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each outer row shows one bed group: its name, a grid of size chips, and a list of the
        // sizes already chosen with their counts.
        mAdapter = new CommonAdapter<BedBeanNew>(this, R.layout.item_bed_parent, mData) {
            @Override
            protected void convert(ViewHolder holder, BedBeanNew parentItem, int parentPosition) {
                holder.setText(R.id.title, parentItem.getBedName());
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // The group whose type is "449700130008" (added eighth by loadData, index 7) gets
                // a 2-column chip grid; every other group gets 4 columns.
                if ("449700130008".equals(parentItem.getBedType())) {
                    recyclerView.setLayoutManager(new GridLayoutManager(BedActivity.this, 2));
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(BedActivity.this, 4));
                }
                // The chip adapter is built on the group's list in mData, so setIsShow calls from
                // the click handler show up after the outer refresh.
                recyclerView.setAdapter(new CommonAdapter<BedBeanNew.BedBeanNewType>(BedActivity.this, R.layout.item_bed_type, mData.get(parentPosition).getList()) {
                    @Override
                    protected void convert(ViewHolder holder, BedBeanNew.BedBeanNewType itemType, int position) {
                        CheckBox checkBox = (CheckBox) holder.getView(R.id.title);
                        LinearLayout.LayoutParams layoutParams;
                        // Chips in the 2-column group wrap their content and get 10dp padding on
                        // every side. Chips in other groups stretch with weight 1 and are padded
                        // only at top and bottom. All chips get an 8dp right margin.
                        if ("449700130008".equals(parentItem.getBedType())) {
                            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            checkBox.setPadding(StringUtils.dp2px(mContext, 10), StringUtils.dp2px(mContext, 10)
                                    , StringUtils.dp2px(mContext, 10), StringUtils.dp2px(mContext, 10));
                        } else {
                            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            checkBox.setPadding(0, StringUtils.dp2px(mContext, 10), 0, StringUtils.dp2px(mContext, 10));
                        }
                        layoutParams.setMargins(0, 0, StringUtils.dp2px(mContext, 8), 0);
                        checkBox.setLayoutParams(layoutParams);
                        // An isShow of 0 means not chosen and gets the selector background with
                        // dark text; any other value gets the chosen background with orange text.
                        if (itemType.getIsShow() == 0) {
                            holder.setBackgroundRes(R.id.title, R.drawable.rabtn_bed_selector);
                            holder.setTextColor(R.id.title, Color.parseColor("#191636"));
                        } else {
                            holder.setBackgroundRes(R.id.title, R.drawable.bg_1aff6a00_4);
                            holder.setTextColor(R.id.title, Color.parseColor("#FF6A00"));
                        }
                        holder.setText(R.id.title, itemType.getBedSize());
                        holder.setOnClickListener(R.id.title, v -> {
                            // Tapping an unchosen chip appends a selected entry named after the
                            // size with count 0 and marks the chip chosen. Tapping a chosen chip
                            // removes the selected entries whose name equals the size and clears
                            // the mark. Example: tapping "2x1.8m" in the first group twice adds
                            // one entry and then removes it. A chosen chip whose group has a null
                            // or empty select list does nothing.
                            if (itemType.getIsShow() == 0) {
                                BedBeanNew.BedBeanNewSelect tempItem = new BedBeanNew.BedBeanNewSelect();
                                tempItem.setBedNum(0);
                                tempItem.setName(itemType.getBedSize());
                                mData.get(parentPosition).getSelectList().add(tempItem);
                                mData.get(parentPosition).getList().get(position).setIsShow(1);
                                // A full outer refresh is used so that both the chip grid and the
                                // selection list of this group are rebuilt.
                                mAdapter.notifyDataSetChanged();
                            } else if (mData.get(parentPosition).getSelectList() != null && mData.get(parentPosition).getSelectList().size() > 0) {
                                for (int i = 0; i < mData.get(parentPosition).getSelectList().size(); i++) {
                                    if (mData.get(parentPosition).getSelectList().get(i).getName().equals(itemType.getBedSize())){
                                        mData.get(parentPosition).getSelectList().remove(i);
                                        mData.get(parentPosition).getList().get(position).setIsShow(0);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                // The selection list is backed by the group's select list itself, so entries the
                // chip handler adds or removes appear here after the outer refresh.
                RecyclerView recyclerViewSelect = holder.getView(R.id.recyclerViewSelect);
                recyclerViewSelect.setLayoutManager(new LinearLayoutManager(BedActivity.this));
                recyclerViewSelect.setAdapter(new CommonAdapter<BedBeanNew.BedBeanNewSelect>(BedActivity.this, R.layout.item_bed_select, mData.get(parentPosition).getSelectList()) {

                    @Override
                    protected void convert(ViewHolder holder, BedBeanNew.BedBeanNewSelect itemSelect, int position) {
                        holder.setText(R.id.title, itemSelect.getName());
                        holder.setText(R.id.count, itemSelect.getBedNum() + "");
                        // Minus stops at 0, so a count never goes negative, and it redraws even
                        // when nothing changed. Plus has no upper limit. Example: 1 → minus → 0 →
                        // minus → still 0.
                        holder.setOnClickListener(R.id.jian, v -> {
                            if (itemSelect.getBedNum() != 0) {
                                itemSelect.setBedNum(itemSelect.getBedNum() - 1);
                            }
                            mAdapter.notifyDataSetChanged();
                        });
                        holder.setOnClickListener(R.id.jia, v -> {
                            itemSelect.setBedNum(itemSelect.getBedNum() + 1);
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // loadData must run before the restore loop below. That loop reads mData by group index
        // and would go out of range on an empty list.
        loadData();
        // Seeds the selection from the room's existing beds. A null or empty list leaves every
        // group unchosen.
        List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO> sourceRoomBedList = roomListDTO.getSourceRoomBedList();
        if (sourceRoomBedList != null && sourceRoomBedList.size() != 0){
            for (RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO entity : sourceRoomBedList) {
                String bedType = entity.getBedType();
                int bedNum = entity.getBedNum();
                String bedSize = entity.getBedSize();
                String sourceCode = entity.getSourceCode();
                String roomCode = entity.getRoomCode();
                // Each existing bed becomes a selected entry that keeps its saved count. For
                // example, a bed of size "2x1.5m" with bedNum 2 shows as "2x1.5m" with a count of
                // 2.
                BedBeanNew.BedBeanNewSelect tempItem = new BedBeanNew.BedBeanNewSelect();
                tempItem.setBedNum(bedNum);
                tempItem.setName(bedSize);
                // bed type code -> index of its group in mData (unknown codes fall back to the first group)
                int position = 0;
                if ("449700130001".equals(bedType)){
                    position = 0;
                } else if ("449700130002".equals(bedType)){
                    position = 1;
                }else if ("449700130003".equals(bedType)){
                    position = 2;
                }else if ("449700130004".equals(bedType)){
                    position = 3;
                }else if ("449700130005".equals(bedType)){
                    position = 4;
                }else if ("449700130006".equals(bedType)){
                    position = 5;
                }else if ("449700130007".equals(bedType)){
                    position = 6;
                }else if ("449700130008".equals(bedType)){
                    position = 7;
                }else if ("449700130009".equals(bedType)){
                    position = 8;
                }else if ("449700130010".equals(bedType)){
                    position = 9;
                }else if ("449700130011".equals(bedType)){
                    position = 10;
                }
                // Each group keeps the room and source codes of the last bed restored into it.
                mData.get(position).setRoomCode(roomCode);
                mData.get(position).setSourceCode(sourceCode);
                mData.get(position).getSelectList().add(tempItem);
                ArrayList<BedBeanNew.BedBeanNewType> list = mData.get(position).getList();
                // Only the first chip whose size text equals the saved size is marked. A saved
                // size that matches no preset still gets a selected entry but no highlighted chip.
                for (int i = 0 ; i < list.size() ; i++){
                    if (list.get(i).getBedSize().equals(bedSize)){
                        list.get(i).setIsShow(1);
                        break;
                    }
                }
            }
        }
        // One refresh after all restored beds are in place.
        mAdapter.notifyDataSetChanged();
        saveTv.setOnClickListener( v -> saveData());
    }

    /**
     * Builds one room record from every group's selected entries, taken in group order and then
     * selection order, and passes it on. Entries with count 0 are kept. Example: "2x1.8m" with
     * count 2 in the first group and "1x1.9m" with count 1 in the eighth give a bed list of two
     * entries, bedNum 2 then 1, each carrying its own group's bed type.
     */
    private void saveData() {
        List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO> sourceRoomList = new ArrayList<>();
        RoomBedTypeBean.SourceDTO.SourceRoomListDTO sourceRoomListBean = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO();
        List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO> sourceRoomBedList = new ArrayList<>();
        for (BedBeanNew mDatum : mData) {
            sourceRoomListBean.setSourceCode(sourceCode);
            sourceRoomListBean.setRoomCode(mDatum.getRoomCode());
            ArrayList<BedBeanNew.BedBeanNewSelect> selectList = mDatum.getSelectList();
            for (BedBeanNew.BedBeanNewSelect bedBeanNewSelect : selectList) {
                RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO sourceRoomBedListBean = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO();
                sourceRoomBedListBean.setBedNum(bedBeanNewSelect.getBedNum());
                // Each bed takes its room code from the room passed in and its source code from the
                // intent, not from the group.
                sourceRoomBedListBean.setRoomCode(roomListDTO.roomCode);
                sourceRoomBedListBean.setBedSize(bedBeanNewSelect.getName());
                // The bed type comes from the group, so a size string shared by two groups, such
                // as "2x1.5m", is still told apart.
                sourceRoomBedListBean.setBedType(mDatum.getBedType());
                sourceRoomBedListBean.setSourceCode(sourceCode);
                sourceRoomBedList.add(sourceRoomBedListBean);
            }
        }
        sourceRoomListBean.setSourceRoomBedList(sourceRoomBedList);
        // The passed-in room's code replaces whatever room code the loop left.
        sourceRoomListBean.setRoomCode(roomListDTO.roomCode);
        sourceRoomList.add(sourceRoomListBean);
        // The upload is a JSON array holding this single room.
        String uploadJson = new Gson().toJson(sourceRoomList);
        Log.d("mData",uploadJson+"");
        // The event carries the JSON and the list position from the intent bundle. The screen
        // closes right after posting.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(uploadJson);
        messageEvent.setPosition(mPosition);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    /**
     * Fills mData with eleven bed groups. Each group gets its type code and preset size chips
     * whose uids count up from "1" within the group. The adding order is what the code-to-index
     * chain in onCreate assumes, so inserting or reordering groups would move restored beds into
     * the wrong group.
     */
    private void loadData() {
        BedBeanNew item1 = new BedBeanNew();
        item1.setBedName("大床");
        item1.setBedType("449700130001");
        // One scratch list is reused. Each group's sizes are put into new chip objects before the
        // list is cleared for the next group, so clearing does not empty earlier groups.
        List<String> data = new ArrayList<>();
        data.add("2x1.8m");
        data.add("2x1.5m");
        data.add("1.8x1.5m");
        data.add("2x2m");
        data.add("2x1.6m");
        data.add("2.2x2.2m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            // Relies on a new BedBeanNew already holding an empty chip list, since add is called
            // on it directly.
            item1.getList().add(item);
        }
        mData.add(item1);
        BedBeanNew item2 = new BedBeanNew();
        item2.setBedName("小床");
        item2.setBedType("449700130002");
        data.clear();
        data.add("2x1m");
        data.add("2x1.2m");
        data.add("1.9x1.2m");
        data.add("2x0.8m");
        data.add("2x1.35m");
        data.add("2x1.1m");
        data.add("2x1.3m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item2.getList().add(item);
        }
        mData.add(item2);
        BedBeanNew item3 = new BedBeanNew();
        item3.setBedName("土炕");
        item3.setBedType("449700130003");
        data.clear();
        data.add("大通铺");
        data.add("2x1.5m");
        data.add("2x1.8m");
        data.add("2.2x2.2m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item3.getList().add(item);
        }
        mData.add(item3);
        BedBeanNew item4 = new BedBeanNew();
        item4.setBedName("单人沙发床");
        item4.setBedType("449700130004");
        data.clear();
        data.add("2x1.2m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item4.getList().add(item);
        }
        mData.add(item4);
        BedBeanNew item5 = new BedBeanNew();
        item5.setBedName("地上床垫");
        item5.setBedType("449700130005");
        data.clear();
        data.add("2x1.2m");
        data.add("2x1.5m");
        data.add("2x1.8m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item5.getList().add(item);
        }
        mData.add(item5);
        BedBeanNew item6 = new BedBeanNew();
        item6.setBedName("儿童床");
        item6.setBedType("449700130006");
        data.clear();
        data.add("1.5x1m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item6.getList().add(item);
        }
        mData.add(item6);
        BedBeanNew item7 = new BedBeanNew();
        item7.setBedName("儿童双层床");
        item7.setBedType("449700130007");
        data.clear();
        data.add("1.8x1.2(1)m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item7.getList().add(item);
        }
        mData.add(item7);
        BedBeanNew item8 = new BedBeanNew();
        item8.setBedName("双层床");
        item8.setBedType("449700130008");
        data.clear();
        data.add("0.9x1.9m(上床),1.2x1.9");
        data.add("0.9x1.9m");
        data.add("1.2x1.9m(上床),1.5x1.9");
        data.add("1x1.9m");
        data.add("1.35x1.9m(上床),1.5x1.");
        data.add("1.2x1.9m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item8.getList().add(item);
        }
        mData.add(item8);
        BedBeanNew item9 = new BedBeanNew();
        item9.setBedName("双人沙发床");
        item9.setBedType("449700130009");
        data.clear();
        data.add("2x1.5m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item9.getList().add(item);
        }
        mData.add(item9);
        BedBeanNew item10 = new BedBeanNew();
        item10.setBedName("榻榻米");
        item10.setBedType("449700130010");
        data.clear();
        data.add("大通铺");
        data.add("2x1.5m");
        data.add("2x1.2m");
        data.add("2x1.8m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item10.getList().add(item);
        }
        mData.add(item10);
        BedBeanNew item11 = new BedBeanNew();
        item11.setBedName("圆床");
        item11.setBedType("449700130011");
        data.clear();
        data.add("直径2m");
        data.add("直径2.2m");
        for (int i = 0; i < data.size(); i++) {
            BedBeanNew.BedBeanNewType item = new BedBeanNew.BedBeanNewType();
            item.setBedSize(data.get(i));
            item.setUid(String.valueOf(i + 1));
            item11.getList().add(item);
        }
        mData.add(item11);
        // Redraws the list with all groups present; no chip is chosen yet at this point.
        mAdapter.notifyDataSetChanged();
    }
}
