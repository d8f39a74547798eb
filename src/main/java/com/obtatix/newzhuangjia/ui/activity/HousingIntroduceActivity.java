/*
 * Edits one listing's housing details: source type, room counts, areas, decoration year, rank and
 * style, facing, floors, and a list of bedroom rows with their beds. onCreate reads sourceCode and
 * type from the intent and, unless type is "0", loads the saved step, after which initView copies
 * it into the fields and widgets. Each picker is a dialog built once and rewired on every open;
 * its choices land in fields that saveData later gathers into one request. Bed changes for a
 * bedroom come back as a MessageEvent over EventBus and are merged into the row at the event's
 * position.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.RoomBedTypeBean;
import com.obtatix.newzhuangjia.javabean.SaveBean;
import com.obtatix.newzhuangjia.javabean.SelectDefineBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.BedTypeAdapter;
import com.obtatix.newzhuangjia.ui.adapter.EducationAdapter;
import com.obtatix.newzhuangjia.ui.adapter.ListviewAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.MyDialog;
import com.obtatix.newzhuangjia.widget.picktime.DatePickDialog;
import com.obtatix.newzhuangjia.widget.picktime.OnSureLisener;
import com.obtatix.newzhuangjia.widget.picktime.bean.DateType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HousingIntroduceActivity extends SwipeRefreshBaseActivity {
    /**
     * Bedroom row adapter; it holds a reference to list, and every change to list is followed by
     * setData so both stay on the same object.
     */
    private NumberHouseAdapter adapter;
    /**
     * Saved step from the server; set only in findStepSourceDetail and read by initView, which
     * must not run before it is set.
     */
    private FindStepSourceDetailBean bean;
    /**
     * Empty string when no local user is stored; sent as userCode with the save.
     */
    private String userCode;
    /**
     * Listing code from the intent extra; sent with the load and save requests and handed to
     * BedActivity for each bedroom.
     */
    private String sourceCode;
    @Bind(R.id.one_tv)
    TextView sourceTypeTv;
    @Bind(R.id.two_tv)
    TextView houseTypeTv;
    @Bind(R.id.three_et)
    EditText wholeAreaEt;
    @Bind(R.id.four_et)
    EditText houseAreaEt;
    @Bind(R.id.six_et)
    EditText bathroomAreaEt;
    @Bind(R.id.seven_tv)
    TextView decorationYearTv;
    @Bind(R.id.eight_tv)
    TextView decorationRankTv;
    @Bind(R.id.nine_tv)
    TextView decorationStyleTv;
    @Bind(R.id.orientation_tv)
    TextView orientationTv;
    @Bind(R.id.floor_tv)
    TextView floorTv;
    @Bind(R.id.number_houser_rcycle)
    RecyclerView recycler;
    /**
     * Each picker dialog is created on its first open and reused afterwards, so its child views
     * are looked up only once; the listeners are set again on every open and replace the previous
     * ones.
     */
    private MyDialog mChooseDialog1;
    private MyDialog mChooseDialog2;
    private MyDialog mChooseDialog3;
    private MyDialog mChooseDialog4;
    private MyDialog mChooseDialog5;
    private MyDialog mChooseDialog6;
    private RelativeLayout iv_close;
    private LinearLayout ly1, ly2, ly3;
    private RelativeLayout iv_close1;
    private TextView confirmTv, roomSubtract, roomAdd, livingroomSubtract, livingroomAdd, bathroomSubtract, bathroomAdd, kitchenSubtract, kitchenAdd,
            studySubtract, studyAdd, balconySubtract, balconyAdd;
    private TextView roomCountTv, livingroomCountTv, bathroomCountTv, kitchenCountTv, studyCountTv, balconyCountTv;
    /**
     * Counts edited in the house-type dialog; the subtract buttons never take them below 0 and the
     * add buttons have no upper limit.
     */
    private int roomCount = 0, livingroomCount = 0, bathroomCount = 0, kitchenCount = 0, studyCount = 0, balconyCount = 0;
    private ImageView iv_close3;
    private ImageView iv_close4;
    private RecyclerView recyclerView3;
    private RecyclerView recyclerView4;
    private TextView titleTv3, titleTv4;
    private EducationAdapter adapter1, adapter2;
    /**
     * Selected type code, empty until a row in the first dialog is tapped or a load sets it; sent
     * unchanged as sourceType.
     */
    private String sourceType = "";
    private String roomNum = "";
    private String livingroomNum = "";
    private String bathroomNum = "";
    private String kitchenNum = "";
    private String studyNum = "";
    private String balconyNum = "";
    /**
     * These copies are filled from the inputs when saving or from the server in initView; the rank
     * and style codes come only from a list pick or a load and stay null otherwise.
     */
    private String wholeArea;
    private String houseArea;
    private String bathroomArea;
    private String decorationYear;
    private String decorationRank;
    private String decorationStyle;
    private ListView orientationLv;
    private TextView cancelTv5, accomplishTv5;
    private List<String> orientationData = new ArrayList<>();
    /**
     * Facing text, null until a row is tapped or a load sets it; sent as facing.
     */
    private String orientationStr;
    private ListView floor_lv1, floor_lv2;
    private TextView cancelTv6, accomplishTv6;
    private List<String> floorData1 = new ArrayList<>();
    private List<String> floorData2 = new ArrayList<>();
    /**
     * Floor choices: floor1 is -1 for the basement row and the row index otherwise, floor2 is the
     * row index plus 1. Both start at 0 and are sent as "0" if never picked.
     */
    private int floor1, floor2;
    private int lvpotion1 = 0, lvpotion2 = 0;
    private int typePosition = 0;
    /**
     * Rank options; replaced whole by each reply in selectDefine1, so the item click handler reads
     * the newest list.
     */
    private List<SelectDefineBean.DefineListDTO> educationList1 = new ArrayList<>();
    private String type;
    /**
     * Bedroom rows shown by adapter and sent as sourceRoomList; resized by the house-type confirm,
     * replaced by a load and updated per row by onEvent.
     */
    private List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO> list = new ArrayList<>();
    /**
     * Style options, replaced whole by each reply in selectDefine2.
     */
    private List<SelectDefineBean.DefineListDTO> educationList2 = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_housing_introduce;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts so that MessageEvents posted while this screen
        // exists reach onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        sourceCode = getIntent().getStringExtra("sourceCode");
        type = getIntent().getStringExtra("type");
        if (adapter == null) {
            adapter = new NumberHouseAdapter(this, list);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // With type "0" the form starts empty; any other value, including null when the extra is
        // missing, loads the saved step.
        if (!"0".equals(type)) {
            findStepSourceDetail();
        }
    }


    @OnClick({R.id.finish_back_img, R.id.one_tv, R.id.two_tv,
            R.id.seven_tv, R.id.eight_tv, R.id.nine_tv, R.id.orientation_tv, R.id.floor_tv,
            R.id.save_tv})
    public void OnClick(View view) {
        // Every id in the annotation is wired to this method by the view binder; the switch picks
        // the picker or action for the tapped view.
        switch (view.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.one_tv:
                showDialogWindow1();
                break;
            case R.id.two_tv:
                showDialogWindow2();
                break;
            case R.id.seven_tv:
                // Year-only picker for the decoration year.
                showDatePickDialog(DateType.TYPE_Y);
                break;
            case R.id.eight_tv:
                showDialogWindow3();
                break;
            case R.id.nine_tv:
                showDialogWindow4();
                break;
            case R.id.orientation_tv:
                showDialogWindow5();
                break;
            case R.id.floor_tv:
                showDialogWindow6();
                break;
            case R.id.save_tv:
                saveData();
                break;
        }
    }

    /**
     * The three rows each write a label, the dark text colour and a type code, then close the
     * dialog; initView maps the same three codes back to the same labels.
     */
    private void showDialogWindow1() {
        if (mChooseDialog1 == null) {
            mChooseDialog1 = new MyDialog(this, R.layout.dialog_housing_type, Gravity.CENTER, true);
            iv_close = mChooseDialog1.findViewById(R.id.finish_back_img);
            ly1 = mChooseDialog1.findViewById(R.id.one_ly);
            ly2 = mChooseDialog1.findViewById(R.id.two_ly);
            ly3 = (LinearLayout) mChooseDialog1.findView(R.id.three_ly);
        }
        // The window size is applied on every open, before show.
        mChooseDialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseDialog1.dismiss();
            }
        });
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceTypeTv.setText("农村小院");
                sourceTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                sourceType = "449700040001";
                mChooseDialog1.dismiss();
            }
        });
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceTypeTv.setText("别墅");
                sourceTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                sourceType = "449700040002";
                mChooseDialog1.dismiss();
            }
        });
        ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceTypeTv.setText("住宅公寓");
                sourceTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                sourceType = "449700040003";
                mChooseDialog1.dismiss();
            }
        });
        // Animation, bottom gravity and outside-touch closing are applied again on each open, just
        // before show.
        mChooseDialog1.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog1.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog1.setCanceledOnTouchOutside(true);
        mChooseDialog1.show();

    }

    /**
     * Reopening shows the current counts, because the number views are refreshed from the fields
     * on every call. Closing the dialog without confirming puts back the counts it opened with.
     */
    private void showDialogWindow2() {
        if (mChooseDialog2 == null) {
            mChooseDialog2 = new MyDialog(this, R.layout.dialig_houser_type, Gravity.CENTER, true);
            iv_close1 = mChooseDialog2.findViewById(R.id.finish_back_img);
            confirmTv = mChooseDialog2.findViewById(R.id.confirm_tv);
            roomSubtract = mChooseDialog2.findViewById(R.id.one_subtract);
            roomCountTv = mChooseDialog2.findViewById(R.id.one_number_tv);
            roomAdd = (TextView) mChooseDialog2.findView(R.id.one_add);
            livingroomSubtract = mChooseDialog2.findViewById(R.id.two_subtract);
            livingroomCountTv = mChooseDialog2.findViewById(R.id.two_number_tv);
            livingroomAdd = (TextView) mChooseDialog2.findView(R.id.two_add);
            bathroomSubtract = mChooseDialog2.findViewById(R.id.three_subtract);
            bathroomCountTv = mChooseDialog2.findViewById(R.id.three_number_tv);
            bathroomAdd = (TextView) mChooseDialog2.findView(R.id.three_add);
            kitchenSubtract = mChooseDialog2.findViewById(R.id.four_subtract);
            kitchenCountTv = mChooseDialog2.findViewById(R.id.four_number_tv);
            kitchenAdd = (TextView) mChooseDialog2.findView(R.id.four_add);
            studySubtract = mChooseDialog2.findViewById(R.id.five_subtract);
            studyCountTv = mChooseDialog2.findViewById(R.id.five_number_tv);
            studyAdd = (TextView) mChooseDialog2.findView(R.id.five_add);
            balconySubtract = mChooseDialog2.findViewById(R.id.six_subtract);
            balconyCountTv = mChooseDialog2.findViewById(R.id.six_number_tv);
            balconyAdd = (TextView) mChooseDialog2.findView(R.id.six_add);
        }
        // Full width but only as tall as its content, unlike the full-screen type and rank
        // dialogs.
        mChooseDialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        roomCountTv.setText(roomCount + "");
        livingroomCountTv.setText(livingroomCount + "");
        bathroomCountTv.setText(bathroomCount + "");
        kitchenCountTv.setText(kitchenCount + "");
        studyCountTv.setText(studyCount + "");
        balconyCountTv.setText(balconyCount + "");

        // Snapshot of the counts as shown; the array is final so the cancel listener can read it,
        // and each open installs a new listener with a fresh snapshot.
        final int[] shown = {roomCount, livingroomCount, bathroomCount, kitchenCount, studyCount, balconyCount};
        mChooseDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                roomCount = shown[0];
                livingroomCount = shown[1];
                bathroomCount = shown[2];
                kitchenCount = shown[3];
                studyCount = shown[4];
                balconyCount = shown[5];
            }
        });


        // Confirm closes with dismiss, which does not fire the cancel listener, so the edited
        // counts are kept.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: counts 3, 1, 2, 1, 0, 1 give the label 3室1厅2卫1厨0书房1阳台.
                houseTypeTv.setText(roomCount + "室" + livingroomCount + "厅" + bathroomCount + "卫" + kitchenCount + "厨" + studyCount + "书房" + balconyCount + "阳台");
                houseTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog2.dismiss();
                // The bedroom row count follows the first counter, read back from its text, which
                // always mirrors roomCount.
                String nums = roomCountTv.getText().toString();
                if (!TextUtils.isEmpty(nums)) {
                    int num = Integer.parseInt(nums);
                    // Rows are trimmed from the end or appended, so the first rows keep their
                    // codes and beds. Example: 4 rows and a count of 2 removes rows 4 and 3; 1 row
                    // and a count of 3 appends rows with codes "2" and "3", since each code is the
                    // size before adding plus 1.
                    if (list.size() > num) {
                        int count = list.size() - num;
                        for (int i = 0; i < count; i++) {
                            list.remove(list.size() - 1);
                        }
                    } else {
                        int count = num - list.size();
                        for (int i = 0; i < count; i++) {
                            RoomBedTypeBean.SourceDTO.SourceRoomListDTO dto = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO();
                            dto.setRoomCode((list.size() + 1) + "");
                            list.add(dto);
                        }
                    }
                    // The list is the same object the adapter already holds; setData forces a full
                    // rebind, and the recycler is hidden when no bedrooms remain.
                    adapter.setData(list);
                    if (list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                    } else {
                        recycler.setVisibility(View.GONE);
                    }

                }
            }
        });
        roomSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 0 the count stays and the button is unselected; otherwise it is selected and
                // the count drops by one. Example: at 1, a press gives 0 and the button stays
                // selected until pressed again at 0.
                if (roomCount == 0) {
                    roomSubtract.setSelected(false);
                    roomCountTv.setText(roomCount + "");
                } else {
                    roomSubtract.setSelected(true);
                    roomCount--;
                    roomCountTv.setText(roomCount + "");
                }
            }
        });
        // No upper limit; a larger room count adds bedroom rows only when confirm is pressed.
        roomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomCount++;
                roomCountTv.setText(roomCount + "");
            }
        });
        livingroomSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (livingroomCount == 0) {
                    livingroomSubtract.setSelected(false);
                    livingroomCountTv.setText(livingroomCount + "");
                } else {
                    livingroomSubtract.setSelected(true);
                    livingroomCount--;
                    livingroomCountTv.setText(livingroomCount + "");
                }
            }
        });
        livingroomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livingroomCount++;
                livingroomCountTv.setText(livingroomCount + "");
            }
        });
        bathroomSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bathroomCount == 0) {
                    bathroomSubtract.setSelected(false);
                    bathroomCountTv.setText(bathroomCount + "");
                } else {
                    bathroomSubtract.setSelected(true);
                    bathroomCount--;
                    bathroomCountTv.setText(bathroomCount + "");
                }
            }
        });
        bathroomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bathroomCount++;
                bathroomCountTv.setText(bathroomCount + "");
            }
        });
        kitchenSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kitchenCount == 0) {
                    kitchenSubtract.setSelected(false);
                    kitchenCountTv.setText(kitchenCount + "");
                } else {
                    kitchenSubtract.setSelected(true);
                    kitchenCount--;
                    kitchenCountTv.setText(kitchenCount + "");
                }
            }
        });
        kitchenAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitchenCount++;
                kitchenCountTv.setText(kitchenCount + "");
            }
        });
        studySubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studyCount == 0) {
                    studySubtract.setSelected(false);
                    studyCountTv.setText(studyCount + "");
                } else {
                    studySubtract.setSelected(true);
                    studyCount--;
                    studyCountTv.setText(studyCount + "");
                }
            }
        });
        studyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyCount++;
                studyCountTv.setText(studyCount + "");
            }
        });
        balconySubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balconyCount == 0) {
                    balconySubtract.setSelected(false);
                    balconyCountTv.setText(balconyCount + "");
                } else {
                    balconySubtract.setSelected(true);
                    balconyCount--;
                    balconyCountTv.setText(balconyCount + "");
                }
            }
        });
        balconyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balconyCount++;
                balconyCountTv.setText(balconyCount + "");
            }
        });
        iv_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, fires the cancel listener, so closing here restores the
                // snapshot.
                mChooseDialog2.cancel();
            }
        });
        mChooseDialog2.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog2.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A touch outside also cancels the dialog and so restores the snapshot.
        mChooseDialog2.setCanceledOnTouchOutside(true);
        mChooseDialog2.show();
    }


    /**
     * A new picker is built on every call; only its sure and cancel callbacks change the year
     * view.
     */
    private void showDatePickDialog(DateType type) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(50);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Object date) {

            }

            @Override
            public void onSureString(String strTime, Long longTime) {
                // A future time shows a toast and leaves the picker open; otherwise the year text
                // is set and the picker closed.
                if (longTime > System.currentTimeMillis()) {
                    ToastUtil.show("抱歉,不可选择未来时间");
                } else {
                    decorationYearTv.setText(strTime);
                    decorationYearTv.setTextColor(getResources().getColor(R.color.color_191636));
                    dialog.dismiss();
                }

            }

            @Override
            public void onCancle() {
                // Cancelling clears the year view, so saveData then sends an empty decorationYear.
                decorationYearTv.setText("");
            }
        });
        dialog.show();
    }

    /**
     * Runs on the main thread, as the subscription asks; the message is a JSON room list and the
     * position picks the bedroom row it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) throws JSONException {
        String data = messageEvent.getMessage();
        int position = messageEvent.getPosition();
        setData(data, position);
    }


    /**
     * Only the first room in the JSON is used, and only its bed list is copied onto the row at
     * position; the position is not range-checked here, so it must index an existing row. Nothing
     * changes when list is empty or the JSON holds no room.
     */
    private void setData(String data, int position) throws JSONException {
        if (list != null && list.size() > 0) {
            Type type = new TypeToken<List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO>>() {
            }.getType();
            List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO> datas = new Gson().fromJson(data, type);
            if (datas != null && datas.size() > 0 && datas.get(0) != null) {
                List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO> sourceRoomBedList = datas.get(0).getSourceRoomBedList();
                list.get(position).setSourceRoomBedList(sourceRoomBedList);
                adapter.setData(list);
            }

        }
    }

    /**
     * Reads the three area inputs and the year text at save time; the counts, floors, facing,
     * type, rank and style come from the fields the pickers and initView set.
     */
    private void saveData() {
        wholeArea = wholeAreaEt.getText().toString();
        houseArea = houseAreaEt.getText().toString();
        bathroomArea = bathroomAreaEt.getText().toString();
        decorationYear = decorationYearTv.getText().toString();
        // Values mix strings and the room list, hence Object values and the object encoder below.
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("step", "sourceSituation");
        param.put("sourceCode", sourceCode);
        param.put("facing", orientationStr);
        // Floors go as strings, so a basement pick sends presentStorey "-1".
        param.put("presentStorey", "" + floor1);
        param.put("allStorey", "" + floor2);
        param.put("sourceType", sourceType);
        param.put("roomNum", "" + roomCount);
        param.put("livingroomNum", "" + livingroomCount);
        param.put("bathroomNum", "" + bathroomCount);
        param.put("kitchenNum", "" + kitchenCount);
        param.put("studyNum", "" + studyCount);
        param.put("balconyNum", "" + balconyCount);
        param.put("wholeArea", wholeArea);
        param.put("houseArea", houseArea);
        param.put("bathroomArea", bathroomArea);
        // When the year view still shows the placeholder, no decorationYear key is sent.
        if ("请选择".equals(decorationYear)) {
            param.put("", "");
        } else {
            param.put("decorationYear", decorationYear);
        }

        param.put("decorationRank", decorationRank);
        param.put("decorationStyle", decorationStyle);
        // The room objects, with their bed lists, go into the map as they are and are encoded with
        // the rest by AppHelper.
        param.put("sourceRoomList", list);
        APIService api = new APIFactory().create(APIService.class);
        // The request runs on an io thread and its reply is handled on the main thread, where
        // views and toasts can be touched.
        api.saveOrUpdateStepSource(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {

                // The data is decrypted before the code check, so the log line below shows it in
                // either case.
                String s = AESUtils.desAESCode(rbResponse.data);
                // On success the screen closes; on a refused answer the server's message is shown
                // and the form stays open.
                if (rbResponse.code == Constants.SUCCESS) {
                    SaveBean bean = new Gson().fromJson(s, SaveBean.class);
                    ToastUtil.show("保存成功！");
                    finish();
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
                Log.d("selectSourc====", s);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Transport failures go to the base class's loadError, with the recycler passed as
                // its view.
                loadError(recycler, throwable);
            }
        });
    }

    /**
     * Back closes the screen through finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Loads the rank options and pushes them into adapter1. The reply arrives through the
     * main-thread scheduler after showDialogWindow3 has returned, so adapter1 has been created by
     * then even though this call comes first. The user code is read from the local user without a
     * null check, so a stored user is needed; failures are ignored.
     */
    private void selectDefine1() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("parentCode", "44970005");
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, SPUitl.getLocalUser().getUser().getUserCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rbResponse -> {
            if (rbResponse.code == Constants.SUCCESS) {
                String str = AESUtils.desAESCode(rbResponse.data);
                Log.d("查询配置data数据", "str-->" + str);
                SelectDefineBean bean = new Gson().fromJson(str, SelectDefineBean.class);
                educationList1 = bean.defineList;
                adapter1.setData(educationList1);
            } else {
                ToastUtil.show(rbResponse.msg);
            }
        }, throwable -> {
        });
    }

    /**
     * Same as selectDefine1 for the style options, delivered to adapter2, which showDialogWindow4
     * creates before the reply arrives.
     */
    private void selectDefine2() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("parentCode", "44970006");
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, SPUitl.getLocalUser().getUser().getUserCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rbResponse -> {
            if (rbResponse.code == Constants.SUCCESS) {
                String str = AESUtils.desAESCode(rbResponse.data);
                Log.d("查询配置data数据", "str-->" + str);
                SelectDefineBean bean = new Gson().fromJson(str, SelectDefineBean.class);
                educationList2 = bean.defineList;
                adapter2.setData(educationList2);
            } else {
                ToastUtil.show(rbResponse.msg);
            }
        }, throwable -> {
        });
    }

    /**
     * A new adapter is made on each open over the options from the previous reply, if any, and is
     * refreshed when this open's request answers.
     */
    private void showDialogWindow3() {
        selectDefine1();
        if (mChooseDialog3 == null) {
            mChooseDialog3 = new MyDialog(this, R.layout.dialog_education, Gravity.CENTER, true);
            iv_close3 = mChooseDialog3.findViewById(R.id.setting_back_img);
            titleTv3 = mChooseDialog3.findViewById(R.id.title_name);
            recyclerView3 = mChooseDialog3.findViewById(R.id.education_recycle);
        }
        mChooseDialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleTv3.setText("请选择装修等级");
        adapter1 = new EducationAdapter(this, educationList1);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new EducationAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The option's name is shown and its code kept for saving as decorationRank.
                mChooseDialog3.dismiss();
                String s = educationList1.get(position).defineName;
                decorationRankTv.setText(s);
                decorationRank = educationList1.get(position).defineCode;
                decorationRankTv.setTextColor(getResources().getColor(R.color.color_191636));
            }
        });
        iv_close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseDialog3.dismiss();
            }
        });
        mChooseDialog3.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog3.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog3.setCanceledOnTouchOutside(true);
        mChooseDialog3.show();
    }

    private void showDialogWindow4() {
        selectDefine2();
        if (mChooseDialog4 == null) {
            mChooseDialog4 = new MyDialog(this, R.layout.dialog_education, Gravity.CENTER, true);
            iv_close4 = mChooseDialog4.findViewById(R.id.setting_back_img);
            titleTv4 = mChooseDialog4.findViewById(R.id.title_name);
            recyclerView4 = mChooseDialog4.findViewById(R.id.education_recycle);
        }
        mChooseDialog4.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleTv4.setText("请选择装修风格");
        adapter2 = new EducationAdapter(this, educationList2);
        recyclerView4.setLayoutManager(new LinearLayoutManager(this));
        recyclerView4.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new EducationAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Name shown, code kept for saving as decorationStyle.
                mChooseDialog4.dismiss();
                String s = educationList2.get(position).defineName;
                decorationStyleTv.setText(s);
                decorationStyle = educationList2.get(position).defineCode;
                decorationStyleTv.setTextColor(getResources().getColor(R.color.color_191636));
            }
        });
        iv_close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseDialog4.dismiss();
            }
        });
        mChooseDialog4.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog4.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog4.setCanceledOnTouchOutside(true);
        mChooseDialog4.show();
    }

    /**
     * The facing choice is kept in orientationStr as soon as a row is tapped. The label only
     * changes when the done button is pressed; cancelling puts back the facing it opened with.
     */
    private void showDialogWindow5() {
        selectDefine2();
        // Rebuilds the ten facing options before the adapter is made over them.
        getOrientationData();
        if (mChooseDialog5 == null) {
            mChooseDialog5 = new MyDialog(this, R.layout.dialog_orientation, Gravity.CENTER, true);
            cancelTv5 = mChooseDialog5.findViewById(R.id.cancel_tv);
            accomplishTv5 = mChooseDialog5.findViewById(R.id.accomplish_tv);
            orientationLv = mChooseDialog5.findViewById(R.id.orientation_lv);
        }
        mChooseDialog5.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fresh ListviewAdapter is set on each open over the rebuilt list, with single choice on
        // the list view.
        ListviewAdapter adapter = new ListviewAdapter(this, orientationData, orientationLv);
        orientationLv.setAdapter(adapter);
        orientationLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final String shownFacing = orientationStr;
        mChooseDialog5.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                orientationStr = shownFacing;
            }
        });
        orientationLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (orientationData.contains(orientationData.get(position).toString())) {
                    orientationStr = orientationData.get(position).toString();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        cancelTv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel fires the cancel listener, which restores the facing; a touch outside
                // does the same.
                mChooseDialog5.cancel();
            }
        });
        accomplishTv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done closes with dismiss, so the cancel listener does not run and the picked
                // facing stays.
                orientationTv.setText(orientationStr);
                orientationTv.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog5.dismiss();
            }
        });
        mChooseDialog5.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog5.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog5.setCanceledOnTouchOutside(true);
        mChooseDialog5.show();
    }

    /**
     * Both lists map row index to floor number. Row 0 of the first list is the basement, so it
     * gives -1. Cancelling puts back the floors the dialog opened with.
     */
    private void showDialogWindow6() {
        selectDefine2();
        // Rebuilds both floor lists on each open, before the adapters are made over them.
        getFloor();
        lvpotion1 = 0;
        lvpotion2 = 0;
        if (mChooseDialog6 == null) {
            mChooseDialog6 = new MyDialog(this, R.layout.dialog_floor, Gravity.CENTER, true);
            cancelTv6 = mChooseDialog6.findViewById(R.id.cancel_tv);
            accomplishTv6 = mChooseDialog6.findViewById(R.id.accomplish_tv);
            floor_lv1 = mChooseDialog6.findViewById(R.id.floor_lv1);
            floor_lv2 = mChooseDialog6.findViewById(R.id.floor_lv2);
        }
        mChooseDialog6.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListviewAdapter adapter1 = new ListviewAdapter(this, floorData1, floor_lv1);
        ListviewAdapter adapter2 = new ListviewAdapter(this, floorData2, floor_lv2);
        floor_lv1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        floor_lv2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Snapshot taken for the cancel listener, which each open replaces.
        final int shownFloor1 = floor1, shownFloor2 = floor2;
        mChooseDialog6.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                floor1 = shownFloor1;
                floor2 = shownFloor2;
            }
        });
        floor_lv1.setAdapter(adapter1);
        floor_lv2.setAdapter(adapter2);
        floor_lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: row 5, labelled 5层, gives floor1 5.
                if (position == 0) {
                    floor1 = -1;
                } else {
                    floor1 = position;
                }
                if (floorData1.contains(floorData1.get(position).toString())) {
                    adapter1.notifyDataSetChanged();
                }
            }
        });
        floor_lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (floorData2.contains(floorData2.get(position).toString())) {
                    // Example: row 0, labelled 共1层, gives floor2 1; row 9 gives 10.
                    floor2 = position + 1;
                    adapter2.notifyDataSetChanged();
                }
            }
        });
        accomplishTv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: 6 of 5 shows a toast and keeps the dialog open; 3 of 10 sets the label
                // to 3/10 and closes. A basement pick of -1 passes against every total the list
                // offers.
                if (floor1 > floor2) {
                    ToastUtil.show("所选楼层不能大于总楼层，请重新选择！");
                } else {
                    floorTv.setText(floor1 + "/" + floor2);
                    floorTv.setTextColor(getResources().getColor(R.color.color_191636));
                    mChooseDialog6.dismiss();
                }
            }
        });
        cancelTv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel runs the cancel listener, restoring both floors.
                mChooseDialog6.cancel();
            }
        });
        mChooseDialog6.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog6.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog6.setCanceledOnTouchOutside(true);
        mChooseDialog6.show();
    }

    /**
     * Fills the form from the saved step. A refused answer is only logged; a failed request shows
     * the network error toast.
     */
    private void findStepSourceDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        // Request on an io thread, reply handled on the main thread.
        api.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("findSourcePrice====", s);
                if (rbResponse.code == Constants.SUCCESS) {
                    bean = new Gson().fromJson(s, FindStepSourceDetailBean.class);
                    if (bean.source.sourceRoomList != null) {
                        // list now points to the server's list, and setData puts the adapter on
                        // the same object, which the house-type confirm and onEvent rely on when
                        // they change rows.
                        list = bean.source.sourceRoomList;
                        if (list.size() > 0) {
                            roomCount = list.size();
                            adapter.setData(list);
                            recycler.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.GONE);
                        }
                    }
                    // initView sets the room counts again from the server's count fields, after
                    // roomCount was taken from the list size above.
                    initView();
                } else {
                    Log.d("fanhui==", rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadError(recycler, throwable);
            }
        });
    }

    /**
     * Copies bean.source into the fields and widgets; bean and its source must be set. A type or
     * rank code outside the known ones leaves that label as it was, though the rank field still
     * takes the code.
     */
    private void initView() {
        if ("449700040001".equals(bean.source.sourceType)) {
            sourceTypeTv.setText("农村小院");
            sourceTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
            sourceType = "449700040001";
        } else if ("449700040002".equals(bean.source.sourceType)) {
            sourceTypeTv.setText("别墅");
            sourceTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
            sourceType = "449700040002";
        } else if ("449700040003".equals(bean.source.sourceType)) {
            sourceTypeTv.setText("住宅公寓");
            sourceTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
            sourceType = "449700040003";
        }
        roomCount = bean.source.getRoomNum();
        livingroomCount = bean.source.getLivingroomNum();
        bathroomCount = bean.source.getBathroomNum();
        kitchenCount = bean.source.getKitchenNum();
        studyCount = bean.source.getStudyNum();
        balconyCount = bean.source.getBalconyNum();
        houseTypeTv.setText(roomCount + "室" + livingroomCount + "厅" + bathroomCount + "卫" + kitchenCount + "厨" + studyCount + "书房" + balconyCount + "阳台");
        houseTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
        wholeArea = bean.source.wholeArea;
        wholeAreaEt.setText(wholeArea);
        wholeAreaEt.setTextColor(getResources().getColor(R.color.color_191636));
        houseArea = bean.source.houseArea;
        houseAreaEt.setText(houseArea);
        houseAreaEt.setTextColor(getResources().getColor(R.color.color_191636));
        bathroomArea = bean.source.bathroomArea;
        // An empty facing shows the placeholder in grey; otherwise the facing in the dark colour.
        orientationStr = bean.source.getFacing();
        if (TextUtils.isEmpty(orientationStr)) {
            orientationTv.setText("请选择房源朝向");
            orientationTv.setTextColor(getResources().getColor(R.color.color_999aa8));
        } else {
            orientationTv.setText(orientationStr);
            orientationTv.setTextColor(getResources().getColor(R.color.color_191636));
        }
        // Integer.valueOf throws NumberFormatException if a storey value is null or not a whole
        // number, which stops the rest of initView.
        floor1 = Integer.valueOf(bean.source.getPresentStorey());
        floor2 = Integer.valueOf(bean.source.getAllStorey());
        // Shown as present/total, for example 3/10, the same form the floor dialog writes.
        floorTv.setText(floor1 + "/" + floor2);
        bathroomAreaEt.setText(bathroomArea);
        bathroomAreaEt.setTextColor(getResources().getColor(R.color.color_191636));
        decorationYear = bean.source.decorationYear;
        decorationYearTv.setText(decorationYear);
        decorationYearTv.setTextColor(getResources().getColor(R.color.color_191636));
        decorationRank = bean.source.decorationRank;
        // Four rank codes map to fixed labels; the label is not changed for any other value.
        if ("449700050001".equals(decorationRank)) {
            decorationRankTv.setText("豪华装修");
        } else if ("449700050002".equals(decorationRank)) {
            decorationRankTv.setText("精装修");
        } else if ("449700050003".equals(decorationRank)) {
            decorationRankTv.setText("普通装修");
        } else if ("449700050004".equals(decorationRank)) {
            decorationRankTv.setText("无装修");
        }
        decorationRankTv.setTextColor(getResources().getColor(R.color.color_191636));
        decorationStyle = bean.source.decorationStyle;
        // The style label comes from a separate display field, while the code kept for saving
        // comes from decorationStyle.
        decorationStyleTv.setText(bean.source.decorationStyltv);
        decorationStyleTv.setTextColor(getResources().getColor(R.color.color_191636));

    }

    /**
     * Ten fixed facings; a tapped row's index picks the string from this order.
     */
    private void getOrientationData() {
        // the dialog can be opened repeatedly; rebuild the list instead of appending duplicates
        orientationData.clear();
        orientationData.add("南");
        orientationData.add("南北");
        orientationData.add("东南");
        orientationData.add("东");
        orientationData.add("西");
        orientationData.add("北");
        orientationData.add("东西");
        orientationData.add("西南");
        orientationData.add("东北");
        orientationData.add("西北");
    }

    /**
     * floorData1 holds 100 rows: row 0 is the basement, and row i, for i from 1 to 99, is floor i.
     */
    private void getFloor() {
        floorData1.clear();
        floorData1.add("-1层");
        for (int i = 1; i < 100; i++) {
            floorData1.add(i + "层");
        }
        getFloor2();
    }

    /**
     * 99 rows; row i reads as a total of i + 1 floors, so totals run from 1 to 99.
     */
    private void getFloor2() {
        floorData2.clear();
        for (int i = 1; i < 100; i++) {
            floorData2.add("共" + i + "层");
        }
    }

    /**
     * One row per bedroom. Tapping a row opens BedActivity with that room, its index and the
     * listing's sourceCode.
     */
    public class NumberHouseAdapter extends RecyclerView.Adapter<NumberHouseAdapter.ViewHolder> {
        /**
         * context starts BedActivity and builds the nested bed adapters.
         */
        private Context context;
        private List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO
                > list;
        /**
         * Holds the bed list of the most recently bound room with beds; each such bind overwrites
         * it.
         */
        private List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO> entity = new ArrayList<>();

        public NumberHouseAdapter(Context mContext, List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO> mList) {
            this.context = mContext;
            this.list = mList;
        }

        @NonNull
        @Override
        public NumberHouseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new NumberHouseAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_number_house, viewGroup, false));
        }

        /**
         * Room of the last tapped row, stored just before BedActivity starts.
         */
        private RoomBedTypeBean.SourceDTO.SourceRoomListDTO sourceRoomListDTO;

        @Override
        public void onBindViewHolder(@NonNull NumberHouseAdapter.ViewHolder viewHolder, int pos) {

            // Both labels read 卧室 plus the room code, such as 卧室2 for the code "2" set by the
            // confirm handler.
            viewHolder.numberTv.setText("卧室" + list.get(pos).roomCode);
            viewHolder.houserNumber.setText("卧室" + list.get(pos).roomCode);
            // A rebound row drops the beds of the room it showed before.
            viewHolder.bedTypeRv.setAdapter(null);
            // A null or empty bed list shows the placeholder text; a non-empty list hides it and
            // shows the beds in the nested list.
            if (list.get(pos).sourceRoomBedList != null) {
                entity = list.get(pos).sourceRoomBedList;
                if (entity.size() == 0) {
                    viewHolder.numberTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.numberTv.setVisibility(View.GONE);
                    // A new nested adapter and layout manager are set on every bind with beds.
                    BedTypeAdapter bedTypeAdapter = new BedTypeAdapter(context);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    viewHolder.bedTypeRv.setLayoutManager(linearLayoutManager);
                    viewHolder.bedTypeRv.setAdapter(bedTypeAdapter);
                    bedTypeAdapter.setData(entity);
                }
            } else {
                viewHolder.numberTv.setVisibility(View.VISIBLE);
            }

            viewHolder.item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is the index from this bind; notifyDataSetChanged rebinds every row, so
                    // it stays in step with list after setData.
                    sourceRoomListDTO = list.get(pos);
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, BedActivity.class);
                    intent.putExtra("sourceCode", sourceCode);
                    bundle.putSerializable("roomList", sourceRoomListDTO);
                    bundle.putInt("position", pos);
                    // sourceCode goes as a plain extra, while the room and its index travel in a
                    // bundle under "roombean"; onEvent updates the row whose index arrives with
                    // the event.
                    intent.putExtra("roombean", bundle);
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Stores the given list reference rather than a copy and rebinds all rows.
         */
        public void setData(List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO> slist) {
            this.list = slist;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The list must not be null; an empty list shows no rows.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView numberTv, houserNumber;
            LinearLayout item_ly;
            RecyclerView bedTypeRv;

            /**
             * Views are looked up once per holder and reused across binds.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_ly=itemView.findViewById(R.id.item_ly);
                numberTv = itemView.findViewById(R.id.number_tv);
                houserNumber=itemView.findViewById(R.id.houser_number_tv);
                bedTypeRv = itemView.findViewById(R.id.bed_type_rv);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching the register in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
