/*
 * Edits the bed list of a single room on an Android screen. onCreate looks up every view, reads
 * the room from the intent bundle, and turns each stored bed entry into a checked box, a visible
 * row and a count. After that, the plus and minus handlers change one int counter per row, and
 * OnCheckedChanged shows or hides a row by flipping a boolean kept for each box. A save tap runs
 * saveData, which walks all 36 checkboxes in a fixed order and builds the room's new bed list from
 * the checked ones and their counters. The counters and flags are the shared state, and the views
 * must be looked up before the prefill loop touches them.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RoomBedTypeBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user pick bed types, sizes and counts for one room. It restores the room's current beds
 * on open and builds the save parameters with one bed record for each checked box.
 */
public class BedSelectActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.finish_back_img)
    RelativeLayout bakcImg;
    /**
     * Bound by a ButterKnife annotation rather than by the findViewById calls in the initView
     * methods. onCreate attaches the save click listener to it only after the prefill has run.
     */
    @Bind(R.id.save_tv)
    TextView saveTv;

    //床铺
    private LinearLayout big_bed_radiogroup_one;
    private LinearLayout big_bed_radiogroup_two;
    /**
     * The six boxes of the big_bed group, one per size. The prefill, OnCheckedChanged and saveData
     * all pair them by position with the rows, counters and size strings. For example,
     * big_bed_rbt_three goes with big_bed_three_ly, big_bed_three_number and size 1.8x1.5m.
     */
    private CheckBox big_bed_rbt_one;
    private CheckBox big_bed_rbt_two;
    private CheckBox big_bed_rbt_three;
    private CheckBox big_bed_rbt_four;
    private CheckBox big_bed_rbt_five;
    private CheckBox big_bed_rbt_six;
    /**
     * Each row holds its minus button, count label and plus button. OnCheckedChanged switches a
     * row between VISIBLE and GONE. Hiding a row leaves its counter as it was, so checking the box
     * again shows the old count, and that count is saved.
     */
    private LinearLayout big_bed_one_ly;
    private LinearLayout big_bed_two_ly;
    private LinearLayout big_bed_three_ly;
    private LinearLayout big_bed_four_ly;
    private LinearLayout big_bed_five_ly;
    private LinearLayout big_bed_six_ly;
    private TextView big_bed_one_subtract; //大床-
    private TextView big_bed_two_subtract;
    private TextView big_bed_three_subtract;
    private TextView big_bed_four_subtract;
    private TextView big_bed_five_subtract;
    private TextView big_bed_six_subtract;
    /**
     * The labels show their counters as text built with "" + n. Every prefill step and every plus
     * or minus press rewrites the label right after changing the counter.
     */
    private TextView big_bed_one_number_tv;
    private TextView big_bed_two_number_tv;
    private TextView big_bed_three_number_tv;
    private TextView big_bed_four_number_tv;
    private TextView big_bed_five_number_tv;
    private TextView big_bed_six_number_tv;
    /**
     * These plus buttons are only assigned in initView1. Presses reach the annotated onClick
     * through their ids, not through these fields.
     */
    private TextView big_bed_one_add;
    private TextView big_bed_two_add;
    private TextView big_bed_three_add;
    private TextView big_bed_four_add;
    private TextView big_bed_five_add;
    private TextView big_bed_six_add;
    /**
     * Per-row counts for the big_bed group, each starting at 0. The prefill copies a stored bedNum
     * into one of them, and the plus and minus presses move it by one. saveData reads it as the
     * bedNum of that row's record. A minus press at 0 leaves it at 0, and plus has no cap.
     */
    private int big_bed_one_number = 0; //大床的数量
    private int big_bed_two_number = 0;
    private int big_bed_three_number = 0;
    private int big_bed_four_number = 0;
    private int big_bed_five_number = 0;
    private int big_bed_six_number = 0;

    //单人床
    private LinearLayout little_bed_radiogroup_one;
    private LinearLayout little_bed_radiogroup_two;
    /**
     * The seven boxes of the little_bed group. In OnCheckedChanged the seventh box pairs with the
     * flag twoIsh, after twoIsa to twoIsf for the first six.
     */
    private CheckBox little_bed_rbt_one;
    private CheckBox little_bed_rbt_two;
    private CheckBox little_bed_rbt_three;
    private CheckBox little_bed_rbt_four;
    private CheckBox little_bed_rbt_five;
    private CheckBox little_bed_rbt_six;
    private CheckBox little_bed_rbt_seven;
    /**
     * Rows for the seven little_bed sizes, shown and hidden by OnCheckedChanged and made visible
     * by the prefill when a stored entry matches their size.
     */
    private LinearLayout little_bed_one_ly;
    private LinearLayout little_bed_two_ly;
    private LinearLayout little_bed_three_ly;
    private LinearLayout little_bed_four_ly;
    private LinearLayout little_bed_five_ly;
    private LinearLayout little_bed_six_ly;
    private LinearLayout little_bed_seven_ly;
    private TextView little_bed_one_subtract;
    private TextView little_bed_two_subtract;
    private TextView little_bed_three_subtract;
    private TextView little_bed_four_subtract;
    private TextView little_bed_five_subtract;
    private TextView little_bed_six_subtract;
    private TextView little_bed_seven_subtract;
    /**
     * Count labels for the little_bed rows, rewritten after each change of the matching counter.
     */
    private TextView little_bed_one_number_tv;
    private TextView little_bed_two_number_tv;
    private TextView little_bed_three_number_tv;
    private TextView little_bed_four_number_tv;
    private TextView little_bed_five_number_tv;
    private TextView little_bed_six_number_tv;
    private TextView little_bed_seven_number_tv;
    private TextView little_bed_one_add;
    private TextView little_bed_two_add;
    private TextView little_bed_three_add;
    private TextView little_bed_four_add;
    private TextView little_bed_five_add;
    private TextView little_bed_six_add;
    private TextView little_bed_seven_add;
    /**
     * Counters for the seven little_bed rows. Each is read by saveData only when its box is
     * checked, and it keeps its value while the row is hidden.
     */
    private int little_bed_one_number = 0;
    private int little_bed_two_number = 0;
    private int little_bed_three_number = 0;
    private int little_bed_four_number = 0;
    private int little_bed_five_number = 0;
    private int little_bed_six_number = 0;
    private int little_bed_seven_number = 0;


    //土炕
    private LinearLayout tu_kang_radiogroup_one;
    /**
     * The four boxes of the tu_kang group. The first size is the word 大通铺 rather than a dimension.
     * It is compared as an exact string in the prefill and written as the same string by saveData.
     */
    private CheckBox tu_kang_rbt_one;
    private CheckBox tu_kang_rbt_two;
    private CheckBox tu_kang_rbt_three;
    private CheckBox tu_kang_rbt_four;
    /**
     * Rows for the four tu_kang sizes, paired by position with the boxes, counters and labels of
     * this group.
     */
    private LinearLayout tu_kang_one_ly;
    private LinearLayout tu_kang_two_ly;
    private LinearLayout tu_kang_three_ly;
    private LinearLayout tu_kang_four_ly;
    private TextView tu_kang_one_subtract;
    private TextView tu_kang_two_subtract;
    private TextView tu_kang_three_subtract;
    private TextView tu_kang_four_subtract;
    private TextView tu_kang_one_number_tv;
    private TextView tu_kang_two_number_tv;
    private TextView tu_kang_three_number_tv;
    private TextView tu_kang_four_number_tv;
    private TextView tu_kang_one_add;
    private TextView tu_kang_two_add;
    private TextView tu_kang_three_add;
    private TextView tu_kang_four_add;
    /**
     * Counters for the tu_kang rows, filled from bedNum on restore and changed by one on each plus
     * or minus press.
     */
    private int tu_kang_one_number = 0;
    private int tu_kang_two_number = 0;
    private int tu_kang_three_number = 0;
    private int tu_kang_four_number = 0;


    //家具
    //沙发-躺椅
    CheckBox armchair_one;
    /**
     * The armchair group has a single box and row. OnCheckedChanged and saveData give it the one
     * fixed size 2x1.2m, while the prefill matches it by type alone.
     */
    LinearLayout armchair_one_ly;
    TextView armchair_subtract;
    TextView armchair_number_tv;
    TextView armchair_add;
    /**
     * Count for the single armchair row. It is the bedNum of the armchair record that saveData
     * builds when armchair_one is checked.
     */
    private int armchair_number = 0;

    //床垫
    private LinearLayout mattress_radiogroup_one;
    /**
     * Three mattress boxes. Their sizes 2x1.2m, 2x1.5m and 2x1.8m are shared with other groups, so
     * the type string is what keeps a mattress entry on these rows.
     */
    private CheckBox mattress_rbt_one;
    private CheckBox mattress_rbt_two;
    private CheckBox mattress_rbt_three;
    private LinearLayout mattress_one_ly;
    private LinearLayout mattress_two_ly;
    private LinearLayout mattress_three_ly;
    private TextView mattress_one_subtract;
    private TextView mattress_two_subtract;
    private TextView mattress_three_subtract;
    private TextView mattress_one_number_tv;
    private TextView mattress_two_number_tv;
    private TextView mattress_three_number_tv;
    private TextView mattress_one_add;
    private TextView mattress_two_add;
    private TextView mattress_three_add;
    /**
     * Counters for the three mattress rows, read by saveData for each checked mattress box.
     */
    private int mattress_one_number = 0;
    private int mattress_two_number = 0;
    private int mattress_three_number = 0;

    //儿童家具
    //童床
    private CheckBox crib_one;
    /**
     * Two single-row groups follow. crib_one goes with the flag ertongIs and crib_two_one with
     * ertongTwoIs. Each has its own type string and one fixed saved size, and the prefill restores
     * both by type only.
     */
    private LinearLayout crib_one_ly;
    private TextView crib_subtract;
    private TextView crib_number_tv;
    private TextView crib_add;
    /**
     * Count for the crib_one row. It is filled from bedNum when a stored entry has that row's
     * type.
     */
    private int crib_number = 0;
    /**
     * Checkbox for the second crib row. saveData gives its record the type 449700130007 and the
     * size 1.8x1.2(1)m.
     */
    private CheckBox crib_two_one;
    private LinearLayout crib_two_one_ly;
    private TextView crib_two_subtract;
    private TextView crib_two_number_tv;
    private TextView crib_two_add;
    /**
     * Count for the crib_two_one row, changed by the crib_two plus and minus buttons.
     */
    private int crib_two_number = 0;
    //组合床
    private CheckBox bank_bed_one_tv;
    /**
     * The bunk checkboxes are named bank_bed_*_tv, while their rows, buttons and counters are
     * named bunk_bed_*. They pair by position, so bank_bed_four_tv goes with bunk_bed_four_ly and
     * bunk_bed_four_number.
     */
    private CheckBox bank_bed_two_tv;
    private CheckBox bank_bed_three_tv;
    private CheckBox bank_bed_four_tv;
    private CheckBox bank_bed_five_tv;
    private CheckBox bank_bed_six_tv;
    /**
     * Rows for the six bunk sizes. Some of their size strings contain commas and parentheses, and
     * all of them are matched as whole strings.
     */
    private LinearLayout bunk_bed_one_ly;
    private LinearLayout bunk_bed_two_ly;
    private LinearLayout bunk_bed_three_ly;
    private LinearLayout bunk_bed_four_ly;
    private LinearLayout bunk_bed_five_ly;
    private LinearLayout bunk_bed_six_ly;
    private TextView bunk_bed_one_subtract;
    private TextView bunk_bed_two_subtract;
    private TextView bunk_bed_three_subtract;
    private TextView bunk_bed_four_subtract;
    private TextView bunk_bed_five_subtract;
    private TextView bunk_bed_six_subtract;
    private TextView bunk_bed_one_number_tv;
    private TextView bunk_bed_two_number_tv;
    private TextView bunk_bed_three_number_tv;
    private TextView bunk_bed_four_number_tv;
    private TextView bunk_bed_five_number_tv;
    private TextView bunk_bed_six_number_tv;
    private TextView bunk_bed_one_add;
    private TextView bunk_bed_two_add;
    private TextView bunk_bed_three_add;
    private TextView bunk_bed_four_add;
    private TextView bunk_bed_five_add;
    private TextView bunk_bed_six_add;
    /**
     * Counters for the six bunk rows, read by saveData for each checked bank_bed box.
     */
    private int bunk_bed_one_number = 0;
    private int bunk_bed_two_number = 0;
    private int bunk_bed_three_number = 0;
    private int bunk_bed_four_number = 0;
    private int bunk_bed_five_number = 0;
    private int bunk_bed_six_number = 0;


    //双人沙发
    private CheckBox two_armchair_one;
    /**
     * Single row for the two-seat sofa. It is restored by type alone and saved with the fixed size
     * 2x1.5m.
     */
    private LinearLayout two_armchair_one_ly;
    private TextView two_armchair_subtract;
    private TextView two_armchair_number_tv;
    private TextView two_armchair_add;
    /**
     * Count for the two-seat sofa row, used as the bedNum of its record when two_armchair_one is
     * checked.
     */
    private int two_armchair_number = 0;

    //榻榻米
    private LinearLayout tatami_radiogroup_one;
    /**
     * Four tatami boxes. Like tu_kang, the first size is 大通铺, but the type string differs, so the
     * two groups never share a stored entry.
     */
    private CheckBox tatami_rbt_one;
    private CheckBox tatami_rbt_two;
    private CheckBox tatami_rbt_three;
    private CheckBox tatami_rbt_four;
    private LinearLayout tatami_one_ly;
    private LinearLayout tatami_two_ly;
    private LinearLayout tatami_three_ly;
    private LinearLayout tatami_four_ly;
    private TextView tatami_one_subtract;
    private TextView tatami_two_subtract;
    private TextView tatami_three_subtract;
    private TextView tatami_four_subtract;
    private TextView tatami_one_number_tv;
    private TextView tatami_two_number_tv;
    private TextView tatami_three_number_tv;
    private TextView tatami_four_number_tv;
    private TextView tatami_one_add;
    private TextView tatami_two_add;
    private TextView tatami_three_add;
    private TextView tatami_four_add;
    /**
     * Counters for the four tatami rows, restored from bedNum and changed by one per press.
     */
    private int tatami_one_number = 0;
    private int tatami_two_number = 0;
    private int tatami_three_number = 0;
    private int tatami_four_number = 0;


    //圆床
    private LinearLayout round_bed_radiogroup_one;
    /**
     * Two round-bed boxes. Their sizes are 直径2m and 直径2.2m, each compared in full.
     */
    private CheckBox round_bed_rbt_one;
    private CheckBox round_bed_rbt_two;
    private LinearLayout round_bed_one_ly;
    private LinearLayout round_bed_two_ly;
    private TextView round_bed_one_subtract;
    private TextView round_bed_two_subtract;
    private TextView round_bed_one_number_tv;
    private TextView round_bed_two_number_tv;
    private TextView round_bed_one_add;
    private TextView round_bed_two_add;
    /**
     * Counters for the two round-bed rows, read by saveData for each checked round box.
     */
    private int round_bed_one_number = 0;
    private int round_bed_two_number = 0;



    /**
     * The room list sent by saveData. Each save empties it before adding the room.
     */
    private List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO> listData = new ArrayList<>();
    /**
     * The bed records for the room being saved. saveData rebuilds them from the checked boxes on
     * every call.
     */
    private List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO> sourceRoomBedList = new ArrayList<>();
    /**
     * This is a single shared record that the handlers write into. The prefill loop leaves it
     * pointing at the room's last bed entry. Checkbox events set size and type on whatever object
     * it points to at that moment. The big_bed_one plus and minus buttons and the big_bed_two
     * minus button replace it with a new object. saveData does not send it: it builds one record
     * for each checked box from that box's size and type and its row's count.
     */
    private RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO sourceRoomBedListDTO = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO();


    /**
     * One flag per checkbox, all starting true. OnCheckedChanged reads these flags instead of the
     * checked value its event carries. True means the next event shows the row and sets the flag
     * to false, and false means it hides the row and sets the flag to true. oneIsa to oneIsf go
     * with big_bed_rbt_one to big_bed_rbt_six.
     */
    private boolean oneIsa = true;
    private boolean oneIsb = true;
    private boolean oneIsc = true;
    private boolean oneIsd = true;
    private boolean oneIse = true;
    private boolean oneIsf = true;
    /**
     * twoIsa to twoIsf go with little_bed_rbt_one to little_bed_rbt_six, and twoIsh goes with
     * little_bed_rbt_seven.
     */
    private boolean twoIsa = true;
    private boolean twoIsb = true;
    private boolean twoIsc = true;
    private boolean twoIsd = true;
    private boolean twoIse = true;
    private boolean twoIsf = true;
    private boolean twoIsh = true;
    /**
     * threeIsa to threeIsd go with tu_kang_rbt_one to tu_kang_rbt_four.
     */
    private boolean threeIsa = true;
    private boolean threeIsb = true;
    private boolean threeIsc = true;
    private boolean threeIsd = true;
    /**
     * Flag for the single armchair_one box.
     */
    private boolean fourIsa = true;
    /**
     * fiveIsa to fiveIsc go with mattress_rbt_one to mattress_rbt_three.
     */
    private boolean fiveIsa = true;
    private boolean fiveIsb = true;
    private boolean fiveIsc = true;
    /**
     * Flag for crib_one. The next flag, ertongTwoIs, is for crib_two_one.
     */
    private boolean ertongIs = true;
    private boolean ertongTwoIs = true;
    /**
     * sixIsa to sixIsf go with bank_bed_one_tv to bank_bed_six_tv, the checkboxes of the bunk
     * rows.
     */
    private boolean sixIsa = true;
    private boolean sixIsb = true;
    private boolean sixIsc = true;
    private boolean sixIsd = true;
    private boolean sixIse = true;
    private boolean sixIsf = true;
    /**
     * Flag for the single two_armchair_one box.
     */
    private boolean duetIs = true;
    /**
     * tatamiIsa to tatamiIsd go with tatami_rbt_one to tatami_rbt_four.
     */
    private boolean tatamiIsa = true;
    private boolean tatamiIsb = true;
    private boolean tatamiIsc = true;
    private boolean tatamiIsd = true;
    /**
     * roundIsa and roundIsb go with round_bed_rbt_one and round_bed_rbt_two.
     */
    private boolean roundIsa = true;
    private boolean roundIsb = true;



    /**
     * The room read from the intent bundle in onCreate. The prefill reads its bed list. saveData
     * sets its room code and bed list and adds this same object to listData.
     */
    private RoomBedTypeBean.SourceDTO.SourceRoomListDTO roomListDTO;
    /**
     * The incoming room's code, written back into the room and its beds on save.
     */
    private String roomCode = "";
    /**
     * Set in onCreate from the locally stored user, or "" when there is none. It is put into the
     * parameters on every save.
     */
    private String userCode = "";
    /**
     * Taken from the intent extra sourceCode, which replaces the initial "". getStringExtra gives
     * null when the extra is missing. addBed copies this value into every record.
     */
    private String sourceCode = "";
    /**
     * Taken from the intent extra type. Only the exact string "0" keeps sourceCode out of the save
     * parameters.
     */
    private String type = "";


    /**
     * Returns the layout resource activity_bed_select. The R.id values used by findViewById and by
     * the annotations in this class are looked up in the view built from this layout.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.activity_bed_select;
    }

    /**
     * The order matters here. First the user code and extras are read. Then all eleven initView
     * calls run, so every row view exists. Then the prefill checks boxes and fills counters. Last
     * comes the save listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLocalUser is called twice, once for the null test and once to read the code. With no
        // stored user the code stays "", and it is still sent.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // Both extras are read once here. Only saveData and addBed use them later.
        sourceCode = getIntent().getStringExtra("sourceCode");
        type = getIntent().getStringExtra("type");

        // Every view field the prefill loop touches is assigned by these calls. If the loop ran
        // before them, its setVisibility, setChecked and setText calls would run on null fields.
        initView1();
        initView2();
        initView3();
        initView4();
        initView5();
        initView6();
        initView7();
        initView8();
        initView9();
        initView10();
        initView11();

        // Precondition: the caller puts a Bundle under "roombean" that holds the room under
        // "roomList". getBundleExtra returns null when that extra is absent, and the next line
        // would then throw on the null bundle.
        Bundle roomBundle = getIntent().getBundleExtra("roombean");
        roomListDTO = (RoomBedTypeBean.SourceDTO.SourceRoomListDTO) roomBundle.getSerializable("roomList");

        // A room without a bed list counts as new, and only then is its code shown in a toast.
        roomCode = roomListDTO.roomCode;
        if (roomListDTO.sourceRoomBedList == null) {
            ToastUtil.show("卧室" + roomCode);
        } else {
            // Walks the stored entries in list order. When two entries share a type and a size,
            // the later one's bedNum is what ends up in the counter and label.
            for (int i = 0; i < roomListDTO.sourceRoomBedList.size(); i++) {

                // The shared record is reassigned on every pass. After the loop it is the last
                // entry of the list.
                sourceRoomBedListDTO = roomListDTO.sourceRoomBedList.get(i);
                // The type picks the group and the size picks the row, both by exact
                // String.equals, so a null type or size matches nothing. The same size can belong
                // to several groups. An entry with type 449700130003 and size 2x1.5m fills the
                // second tu_kang row, not big_bed_two. An entry that matches no branch restores
                // nothing, and it drops out of the next save because saveData rebuilds the list
                // from the checked boxes.
                if ("449700130001".equals(sourceRoomBedListDTO.bedType)) { //双人床
                    if ("2x1.8m".equals(sourceRoomBedListDTO.bedSize)) {
                        // The flag is set to true before setChecked(true). When that call checks a
                        // box that was unchecked, OnCheckedChanged sees true, sets the flag to
                        // false and shows the row. The box and its flag then agree, so the user's
                        // next tap hides the row.
                        oneIsa = true;
                        big_bed_one_ly.setVisibility(View.VISIBLE);
                        // The stored bedNum becomes the row counter, so later presses start from
                        // it. For example, bedNum 3 followed by one plus press saves 4.
                        big_bed_one_number = sourceRoomBedListDTO.bedNum;
                        big_bed_rbt_one.setChecked(oneIsa);
                        // The label is rewritten here because the counter changed without a button
                        // press.
                        big_bed_one_number_tv.setText("" + big_bed_one_number);
                    } else if ("2x1.5m".equals(sourceRoomBedListDTO.bedSize)) {
                        oneIsb = true;
                        big_bed_two_ly.setVisibility(View.VISIBLE);
                        big_bed_two_number = sourceRoomBedListDTO.bedNum;
                        big_bed_rbt_two.setChecked(oneIsb);
                        big_bed_two_number_tv.setText("" + big_bed_two_number);
                    } else if ("1.8x1.5m".equals(sourceRoomBedListDTO.bedSize)) {
                        oneIsc = true;
                        big_bed_three_ly.setVisibility(View.VISIBLE);
                        big_bed_three_number = sourceRoomBedListDTO.bedNum;
                        big_bed_rbt_three.setChecked(oneIsc);
                        big_bed_three_number_tv.setText("" + big_bed_three_number);
                    } else if ("2x2m".equals(sourceRoomBedListDTO.bedSize)) {
                        oneIsd = true;
                        big_bed_four_ly.setVisibility(View.VISIBLE);
                        big_bed_four_number = sourceRoomBedListDTO.bedNum;
                        big_bed_rbt_four.setChecked(oneIsd);
                        big_bed_four_number_tv.setText("" + big_bed_four_number);
                    } else if ("2x1.6m".equals(sourceRoomBedListDTO.bedSize)) {
                        oneIse = true;
                        big_bed_five_ly.setVisibility(View.VISIBLE);
                        big_bed_five_number = sourceRoomBedListDTO.bedNum;
                        big_bed_rbt_five.setChecked(oneIse);
                        big_bed_five_number_tv.setText("" + big_bed_five_number);
                    } else if ("2.2x2.2m".equals(sourceRoomBedListDTO.bedSize)) {
                        oneIsf = true;
                        big_bed_six_ly.setVisibility(View.VISIBLE);
                        big_bed_six_number = sourceRoomBedListDTO.bedNum;
                        big_bed_rbt_six.setChecked(oneIsf);
                        big_bed_six_number_tv.setText("" + big_bed_six_number);
                    }
                } else if ("449700130002".equals(sourceRoomBedListDTO.bedType)) { //单人床
                    // 2x1m must be written exactly as saveData writes it for little_bed_rbt_one,
                    // or a saved bed of this size is not restored the next time the screen opens.
                    if ("2x1m".equals(sourceRoomBedListDTO.bedSize)) {
                        twoIsa = true;
                        little_bed_rbt_one.setChecked(twoIsa);
                        little_bed_one_ly.setVisibility(View.VISIBLE);
                        little_bed_one_number = sourceRoomBedListDTO.bedNum;
                        little_bed_one_number_tv.setText("" + little_bed_one_number);
                    } else if ("2x1.2m".equals(sourceRoomBedListDTO.bedSize)) {
                        twoIsb = true;
                        little_bed_rbt_two.setChecked(twoIsb);
                        little_bed_two_ly.setVisibility(View.VISIBLE);
                        little_bed_two_number = sourceRoomBedListDTO.bedNum;
                        little_bed_two_number_tv.setText("" + little_bed_two_number);
                    } else if ("1.9x1.2m".equals(sourceRoomBedListDTO.bedSize)) {
                        twoIsc = true;
                        little_bed_three_ly.setVisibility(View.VISIBLE);
                        little_bed_three_number = sourceRoomBedListDTO.bedNum;
                        little_bed_rbt_three.setChecked(twoIsc);
                        little_bed_three_number_tv.setText("" + little_bed_three_number);
                    } else if ("2x0.8m".equals(sourceRoomBedListDTO.bedSize)) {
                        twoIsd = true;
                        little_bed_four_ly.setVisibility(View.VISIBLE);
                        little_bed_four_number = sourceRoomBedListDTO.bedNum;
                        little_bed_rbt_four.setChecked(twoIsd);
                        little_bed_four_number_tv.setText("" + little_bed_four_number);
                    } else if ("2x1.35m".equals(sourceRoomBedListDTO.bedSize)) {
                        twoIse = true;
                        little_bed_five_ly.setVisibility(View.VISIBLE);
                        little_bed_five_number = sourceRoomBedListDTO.bedNum;
                        little_bed_rbt_five.setChecked(twoIse);
                        little_bed_five_number_tv.setText("" + little_bed_five_number);
                    } else if ("2x1.1m".equals(sourceRoomBedListDTO.bedSize)) {
                        twoIsf = true;
                        little_bed_six_ly.setVisibility(View.VISIBLE);
                        little_bed_six_number = sourceRoomBedListDTO.bedNum;
                        little_bed_rbt_six.setChecked(twoIsf);
                        little_bed_six_number_tv.setText("" + little_bed_six_number);
                    } else if ("2x1.3m".equals(sourceRoomBedListDTO.bedSize)) {
                        twoIsh = true;
                        little_bed_seven_ly.setVisibility(View.VISIBLE);
                        little_bed_seven_number = sourceRoomBedListDTO.bedNum;
                        little_bed_rbt_seven.setChecked(twoIsh);
                        little_bed_seven_number_tv.setText("" + little_bed_seven_number);
                    }
                } else if ("449700130003".equals(sourceRoomBedListDTO.bedType)) { //土炕
                    // 大通铺 has to equal the string that saveData and OnCheckedChanged use for
                    // tu_kang_rbt_one, character for character.
                    if ("大通铺".equals(sourceRoomBedListDTO.bedSize)) {
                        threeIsa = true;
                        tu_kang_rbt_one.setChecked(threeIsa);
                        tu_kang_one_ly.setVisibility(View.VISIBLE);
                        tu_kang_one_number = sourceRoomBedListDTO.bedNum;
                        tu_kang_one_number_tv.setText("" + tu_kang_one_number);
                    } else if ("2x1.5m".equals(sourceRoomBedListDTO.bedSize)) {
                        threeIsb = true;
                        tu_kang_rbt_two.setChecked(threeIsb);
                        tu_kang_two_ly.setVisibility(View.VISIBLE);
                        tu_kang_two_number = sourceRoomBedListDTO.bedNum;
                        tu_kang_two_number_tv.setText("" + tu_kang_two_number);
                    } else if ("2x1.8m".equals(sourceRoomBedListDTO.bedSize)) {
                        threeIsc = true;
                        tu_kang_three_ly.setVisibility(View.VISIBLE);
                        tu_kang_three_number = sourceRoomBedListDTO.bedNum;
                        tu_kang_rbt_three.setChecked(threeIsc);
                        tu_kang_three_number_tv.setText("" + tu_kang_three_number);
                    } else if ("2.2x2.2m".equals(sourceRoomBedListDTO.bedSize)) {
                        threeIsd = true;
                        tu_kang_rbt_four.setChecked(threeIsd);
                        tu_kang_four_ly.setVisibility(View.VISIBLE);
                        tu_kang_four_number = sourceRoomBedListDTO.bedNum;
                        tu_kang_four_number_tv.setText("" + tu_kang_four_number);
                    }
                }
                // Types from 449700130004 on are tested by separate if statements instead of the
                // else-if chain. A type string can equal only one literal, so at most one branch
                // still runs per entry. The armchair row is restored for any stored size, and
                // saveData writes 2x1.2m for it.
                if ("449700130004".equals(sourceRoomBedListDTO.bedType)) { //沙发躺椅
                    fourIsa = true;
                    armchair_one.setChecked(fourIsa);
                    armchair_one_ly.setVisibility(View.VISIBLE);
                    armchair_number = sourceRoomBedListDTO.bedNum;
                    armchair_number_tv.setText("" + armchair_number);
                }
                // Mattress sizes are matched only after the type, so a 2x1.2m mattress fills
                // mattress_one and not little_bed_two or tatami_three, which use the same size
                // string.
                if ("449700130005".equals(sourceRoomBedListDTO.bedType)) {  //床垫
                    if ("2x1.2m".equals(sourceRoomBedListDTO.bedSize)) {
                        fiveIsa = true;
                        mattress_rbt_one.setChecked(fiveIsa);
                        mattress_one_ly.setVisibility(View.VISIBLE);
                        mattress_one_number = sourceRoomBedListDTO.bedNum;
                        mattress_one_number_tv.setText("" + mattress_one_number);
                    } else if ("2x1.5m".equals(sourceRoomBedListDTO.bedSize)) {
                        fiveIsb = true;
                        mattress_rbt_two.setChecked(fiveIsb);
                        mattress_two_ly.setVisibility(View.VISIBLE);
                        mattress_two_number = sourceRoomBedListDTO.bedNum;
                        mattress_two_number_tv.setText("" + mattress_two_number);
                    } else if ("2x1.8m".equals(sourceRoomBedListDTO.bedSize)) {
                        fiveIsc = true;
                        mattress_rbt_three.setChecked(fiveIsc);
                        mattress_three_ly.setVisibility(View.VISIBLE);
                        mattress_three_number = sourceRoomBedListDTO.bedNum;
                        mattress_three_number_tv.setText("" + mattress_three_number);
                    }
                }
                // Like the armchair, the crib row is restored from its type alone. saveData writes
                // its fixed size 1.5x1m whatever size was stored.
                if ("449700130006".equals(sourceRoomBedListDTO.bedType)) {  //童床
                    ertongIs = true;
                    crib_one.setChecked(ertongIs);
                    crib_one_ly.setVisibility(View.VISIBLE);
                    crib_number = sourceRoomBedListDTO.bedNum;
                    crib_number_tv.setText("" + crib_number);
                }
                // The second crib type has its own row, crib_two_one, and its own flag. The stored
                // size is not read here.
                if ("449700130007".equals(sourceRoomBedListDTO.bedType)) {  //童床
                    ertongTwoIs = true;
                    crib_two_one.setChecked(ertongTwoIs);
                    crib_two_one_ly.setVisibility(View.VISIBLE);
                    crib_two_number = sourceRoomBedListDTO.bedNum;
                    crib_two_number_tv.setText("" + crib_two_number);
                }
                // Bunk sizes contain commas and parentheses. Matching is exact, so any difference
                // in spacing or punctuation in a stored size leaves every bunk row unchecked.
                if ("449700130008".equals(sourceRoomBedListDTO.bedType)) {  //组合床
                    if ("0.9x1.9m(上床),1.2x1.9".equals(sourceRoomBedListDTO.bedSize)) {
                        sixIsa = true;
                        bank_bed_one_tv.setChecked(sixIsa);
                        bunk_bed_one_ly.setVisibility(View.VISIBLE);
                        bunk_bed_one_number = sourceRoomBedListDTO.bedNum;
                        bunk_bed_one_number_tv.setText("" + bunk_bed_one_number);
                    } else if ("0.9x1.9m".equals(sourceRoomBedListDTO.bedSize)) {
                        sixIsb = true;
                        bank_bed_two_tv.setChecked(sixIsb);
                        bunk_bed_two_ly.setVisibility(View.VISIBLE);
                        bunk_bed_two_number = sourceRoomBedListDTO.bedNum;
                        bunk_bed_two_number_tv.setText("" + bunk_bed_two_number);
                    } else if ("1.2x1.9m(上床),1.5x1.9".equals(sourceRoomBedListDTO.bedSize)) {
                        sixIsc = true;
                        bank_bed_three_tv.setChecked(sixIsc);
                        bunk_bed_three_ly.setVisibility(View.VISIBLE);
                        bunk_bed_three_number = sourceRoomBedListDTO.bedNum;
                        bunk_bed_three_number_tv.setText("" + bunk_bed_three_number);
                    } else if ("1x1.9m".equals(sourceRoomBedListDTO.bedSize)) {
                        sixIsd = true;
                        bank_bed_four_tv.setChecked(sixIsd);
                        bunk_bed_four_ly.setVisibility(View.VISIBLE);
                        bunk_bed_four_number = sourceRoomBedListDTO.bedNum;
                        bunk_bed_four_number_tv.setText("" + bunk_bed_four_number);
                    } else if ("1.35x1.9m(上床),1.5x1.".equals(sourceRoomBedListDTO.bedSize)) {
                        sixIse = true;
                        bank_bed_five_tv.setChecked(sixIse);
                        bunk_bed_five_ly.setVisibility(View.VISIBLE);
                        bunk_bed_five_number = sourceRoomBedListDTO.bedNum;
                        bunk_bed_five_number_tv.setText("" + bunk_bed_five_number);
                    } else if ("1.2x1.9m".equals(sourceRoomBedListDTO.bedSize)) {
                        sixIsf = true;
                        bank_bed_six_tv.setChecked(sixIsf);
                        bunk_bed_six_ly.setVisibility(View.VISIBLE);
                        bunk_bed_six_number = sourceRoomBedListDTO.bedNum;
                        bunk_bed_six_number_tv.setText("" + bunk_bed_six_number);
                    }
                }
                // The two-seat sofa is restored by type alone, and saveData writes size 2x1.5m for
                // it.
                if ("449700130009".equals(sourceRoomBedListDTO.bedType)) { //双人沙发
                    duetIs = true;
                    two_armchair_one_ly.setVisibility(View.VISIBLE);
                    two_armchair_one.setChecked(duetIs);
                    two_armchair_number = sourceRoomBedListDTO.bedNum;
                    two_armchair_number_tv.setText("" + two_armchair_number);
                }
                // Same four-size scheme as tu_kang, with the same first size string 大通铺 but its
                // own type, so the two groups' rows never mix.
                if ("449700130010".equals(sourceRoomBedListDTO.bedType)) {  //榻榻米
                    if ("大通铺".equals(sourceRoomBedListDTO.bedSize)) {
                        tatamiIsa = true;
                        tatami_rbt_one.setChecked(tatamiIsa);
                        tatami_one_ly.setVisibility(View.VISIBLE);
                        tatami_one_number = sourceRoomBedListDTO.bedNum;
                        tatami_one_number_tv.setText("" + tatami_one_number);
                    } else if ("2x1.5m".equals(sourceRoomBedListDTO.bedSize)) {
                        tatamiIsb = true;
                        tatami_rbt_two.setChecked(tatamiIsb);
                        tatami_two_ly.setVisibility(View.VISIBLE);
                        tatami_two_number = sourceRoomBedListDTO.bedNum;
                        tatami_two_number_tv.setText("" + tatami_two_number);
                    } else if ("2x1.2m".equals(sourceRoomBedListDTO.bedSize)) {
                        tatamiIsc = true;
                        tatami_rbt_three.setChecked(tatamiIsc);
                        tatami_three_ly.setVisibility(View.VISIBLE);
                        tatami_three_number = sourceRoomBedListDTO.bedNum;
                        tatami_three_number_tv.setText("" + tatami_three_number);
                    } else if ("2x1.8m".equals(sourceRoomBedListDTO.bedSize)) {
                        tatamiIsd = true;
                        tatami_rbt_four.setChecked(tatamiIsd);
                        tatami_four_ly.setVisibility(View.VISIBLE);
                        tatami_four_number = sourceRoomBedListDTO.bedNum;
                        tatami_four_number_tv.setText("" + tatami_four_number);
                    }
                }
                // Round-bed sizes carry the 直径 prefix and are compared as whole strings, so 直径2.2m
                // fills only the second row.
                if ("449700130011".equals(sourceRoomBedListDTO.bedType)) { //圆床
                    if ("直径2m".equals(sourceRoomBedListDTO.bedSize)) {
                        roundIsa = true;
                        round_bed_rbt_one.setChecked(roundIsa);
                        round_bed_one_number = sourceRoomBedListDTO.bedNum;
                        round_bed_one_ly.setVisibility(View.VISIBLE);
                        round_bed_one_number_tv.setText("" + round_bed_one_number);
                    } else if ("直径2.2m".equals(sourceRoomBedListDTO.bedSize)) {
                        roundIsb = true;
                        round_bed_rbt_two.setChecked(roundIsb);
                        round_bed_two_number = sourceRoomBedListDTO.bedNum;
                        round_bed_two_ly.setVisibility(View.VISIBLE);
                        round_bed_two_number_tv.setText("" + round_bed_two_number);
                    }
                }
            }
        }


        // Attached at the end of onCreate, after the prefill. Each tap rebuilds the room's bed
        // list from the boxes and counters as they are at that moment.
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

    }

    /**
     * Collects the screen state into a parameter map: userCode, a fixed step value, sourceCode
     * when type allows it, and the room with its rebuilt bed list. It reads only the checkbox
     * states and the counter fields, so the result does not depend on the order in which the user
     * ticked boxes or pressed buttons.
     */
    private void saveData() {
        // A new map on each call, so no key from an earlier save carries over.
        final HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        // The step value is the fixed string sourceSituation and does not depend on anything on
        // the screen.
        param.put("step", "sourceSituation");
        // Worked cases: type "0" leaves sourceCode out. Type "1", or null from a missing extra,
        // puts it in, because "0".equals(null) is false.
        if (!"0".equals(type)) {
            param.put("sourceCode", sourceCode);
        }
        // Both lists are fields, so they are emptied first: every call sends the room once, with one
        // record for each checked box, group by group.
        sourceRoomBedList.clear();
        listData.clear();
        // The calls run in a fixed order, so the records are grouped as listed here, not in the
        // order the boxes were ticked. For example, with big_bed_rbt_one checked at count 2 and
        // tatami_rbt_one checked at count 1, the list holds two records: first 2x1.8m with bedNum
        // 2, then 大通铺 with type 449700130010 and bedNum 1.
        addBed(big_bed_rbt_one, "2x1.8m", "449700130001", big_bed_one_number);
        addBed(big_bed_rbt_two, "2x1.5m", "449700130001", big_bed_two_number);
        addBed(big_bed_rbt_three, "1.8x1.5m", "449700130001", big_bed_three_number);
        addBed(big_bed_rbt_four, "2x2m", "449700130001", big_bed_four_number);
        addBed(big_bed_rbt_five, "2x1.6m", "449700130001", big_bed_five_number);
        addBed(big_bed_rbt_six, "2.2x2.2m", "449700130001", big_bed_six_number);
        // Each size string here must equal the literal the prefill tests for the same row, or a
        // saved bed comes back unchecked the next time the screen opens.
        addBed(little_bed_rbt_one, "2x1m", "449700130002", little_bed_one_number);
        addBed(little_bed_rbt_two, "2x1.2m", "449700130002", little_bed_two_number);
        addBed(little_bed_rbt_three, "1.9x1.2m", "449700130002", little_bed_three_number);
        addBed(little_bed_rbt_four, "2x0.8m", "449700130002", little_bed_four_number);
        addBed(little_bed_rbt_five, "2x1.35m", "449700130002", little_bed_five_number);
        addBed(little_bed_rbt_six, "2x1.1m", "449700130002", little_bed_six_number);
        addBed(little_bed_rbt_seven, "2x1.3m", "449700130002", little_bed_seven_number);
        // The tu_kang and tatami first rows both save 大通铺. Only the type string passed beside it
        // tells them apart.
        addBed(tu_kang_rbt_one, "大通铺", "449700130003", tu_kang_one_number);
        addBed(tu_kang_rbt_two, "2x1.5m", "449700130003", tu_kang_two_number);
        addBed(tu_kang_rbt_three, "2x1.8m", "449700130003", tu_kang_three_number);
        addBed(tu_kang_rbt_four, "2.2x2.2m", "449700130003", tu_kang_four_number);
        // The armchair, both crib rows and the two-seat sofa each have a single box, so each is
        // saved with one fixed size however many pieces its counter holds.
        addBed(armchair_one, "2x1.2m", "449700130004", armchair_number);
        addBed(mattress_rbt_one, "2x1.2m", "449700130005", mattress_one_number);
        addBed(mattress_rbt_two, "2x1.5m", "449700130005", mattress_two_number);
        addBed(mattress_rbt_three, "2x1.8m", "449700130005", mattress_three_number);
        // Both crib records get fixed sizes here. The prefill restores these rows by type, so
        // these size strings do not have to match a stored value.
        addBed(crib_one, "1.5x1m", "449700130006", crib_number);
        addBed(crib_two_one, "1.8x1.2(1)m", "449700130007", crib_two_number);
        // Bunk sizes are passed exactly as OnCheckedChanged writes them, including the commas and
        // the parenthesised text.
        addBed(bank_bed_one_tv, "0.9x1.9m(上床),1.2x1.9", "449700130008", bunk_bed_one_number);
        addBed(bank_bed_two_tv, "0.9x1.9m", "449700130008", bunk_bed_two_number);
        addBed(bank_bed_three_tv, "1.2x1.9m(上床),1.5x1.9", "449700130008", bunk_bed_three_number);
        addBed(bank_bed_four_tv, "1x1.9m", "449700130008", bunk_bed_four_number);
        addBed(bank_bed_five_tv, "1.35x1.9m(上床),1.5x1.", "449700130008", bunk_bed_five_number);
        addBed(bank_bed_six_tv, "1.2x1.9m", "449700130008", bunk_bed_six_number);
        addBed(two_armchair_one, "2x1.5m", "449700130009", two_armchair_number);
        // The tatami calls come after the two-seat sofa and before the round beds, which gives the
        // order of their records in the list.
        addBed(tatami_rbt_one, "大通铺", "449700130010", tatami_one_number);
        addBed(tatami_rbt_two, "2x1.5m", "449700130010", tatami_two_number);
        addBed(tatami_rbt_three, "2x1.2m", "449700130010", tatami_three_number);
        addBed(tatami_rbt_four, "2x1.8m", "449700130010", tatami_four_number);
        // The last two calls, for the round beds, end the list. With no box checked at all,
        // sourceRoomBedList stays empty and the room is still added with that empty list.
        addBed(round_bed_rbt_one, "直径2m", "449700130011", round_bed_one_number);
        addBed(round_bed_rbt_two, "直径2.2m", "449700130011", round_bed_two_number);
        // The room keeps the code it arrived with.
        roomListDTO.setRoomCode(roomCode);
        // The bed list the room arrived with is replaced by sourceRoomBedList, which holds the
        // checked boxes' records.
        roomListDTO.setSourceRoomBedList(sourceRoomBedList);
        // listData was emptied at the top of this method, so after this add it holds this one
        // room.
        listData.add(roomListDTO);
        // The key is named sourceRoomBedList, but its value is the room list. Its single room
        // carries the beds in its own sourceRoomBedList.
        param.put("sourceRoomBedList", listData);
        // Logs the room list through its toString under the tag parms.
        Log.d("parms", "sourceRoomList" + listData);
        APIService service = new APIFactory().create(APIService.class);
    }

    /**
     * Adds a bed record for a checked box, with the row's size, type and count, the room's code
     * and the source code, as BedActivity builds its beds. An unchecked box adds nothing.
     */
    private void addBed(CheckBox box, String bedSize, String bedType, int bedNum) {
        // Only the box state decides, so a checked box with a counter of 0 still adds a record.
        // For example, big_bed_rbt_four checked with plus never pressed gives a 2x2m record with
        // bedNum 0.
        if (box.isChecked()) {
            // A new object on each call, so no two records share fields with each other or with
            // the shared sourceRoomBedListDTO.
            RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO bed = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO();
            bed.setBedNum(bedNum);
            bed.setRoomCode(roomCode);
            bed.setBedSize(bedSize);
            bed.setBedType(bedType);
            // sourceCode is set on every record even when type is "0" and saveData keeps it out of
            // the top-level parameters.
            bed.setSourceCode(sourceCode);
            sourceRoomBedList.add(bed);
        }
    }

    /**
     * The OnClick annotation sends the 72 listed ids here: a minus and a plus button for each of
     * the 36 rows.
     */
    @OnClick({R.id.big_bed_one_subtract, R.id.big_bed_one_add, R.id.big_bed_two_subtract, R.id.big_bed_two_add,
            R.id.big_bed_three_add, R.id.big_bed_three_subtract, R.id.big_bed_four_subtract, R.id.big_bed_four_add,
            R.id.big_bed_five_subtract, R.id.big_bed_five_add, R.id.big_bed_six_subtract, R.id.big_bed_six_add,
            R.id.little_bed_one_subtract, R.id.little_bed_one_add, R.id.little_bed_two_subtract, R.id.little_bed_two_add,
            R.id.little_bed_three_subtract, R.id.little_bed_three_add, R.id.little_bed_four_subtract, R.id.little_bed_four_add,
            R.id.little_bed_five_subtract, R.id.little_bed_five_add, R.id.little_bed_six_subtract, R.id.little_bed_six_add,
            R.id.little_bed_seven_subtract, R.id.little_bed_seven_add,
            R.id.tu_kang_one_subtract, R.id.tu_kang_one_add, R.id.tu_kang_two_subtract, R.id.tu_kang_two_add,
            R.id.tu_kang_three_subtract, R.id.tu_kang_three_add, R.id.tu_kang_four_subtract, R.id.tu_kang_four_add,
            R.id.armchair_subtract, R.id.armchair_add,
            R.id.mattress_one_subtract, R.id.mattress_one_add, R.id.mattress_two_subtract, R.id.mattress_two_add,
            R.id.mattress_three_subtract, R.id.mattress_three_add,
            R.id.crib_subtract, R.id.crib_add, R.id.crib_two_subtract, R.id.crib_two_add,
            R.id.bunk_bed_one_subtract, R.id.bunk_bed_one_add, R.id.bunk_bed_two_subtract, R.id.bunk_bed_two_add,
            R.id.bunk_bed_three_subtract, R.id.bunk_bed_three_add, R.id.bunk_bed_four_subtract, R.id.bunk_bed_four_add,
            R.id.bunk_bed_five_subtract, R.id.bunk_bed_five_add, R.id.bunk_bed_six_subtract, R.id.bunk_bed_six_add,
            R.id.two_armchair_subtract, R.id.two_armchair_add,
            R.id.tatami_one_subtract, R.id.tatami_one_add, R.id.tatami_two_subtract, R.id.tatami_two_add,
            R.id.tatami_three_subtract, R.id.tatami_three_add, R.id.tatami_four_subtract, R.id.tatami_four_add,
            R.id.round_bed_one_subtract, R.id.round_bed_one_add, R.id.round_bed_two_subtract, R.id.round_bed_two_add
    })
    public void onClick(View view) {
        // Each case changes one row's counter and label. A minus press at 0 changes nothing but
        // the button's selected state.
        switch (view.getId()) {
            // Each press starts a new shared record and sets only its bedNum. Size, type and room
            // code held by the previous record are not carried over.
            case R.id.big_bed_one_subtract:
                sourceRoomBedListDTO = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO();
                // Worked example: counter 1, press: the button is marked selected, the counter
                // becomes 0 and the label shows 0. Press again: the button is unselected and the
                // label is rewritten with 0.
                if (big_bed_one_number == 0) {
                    big_bed_one_subtract.setSelected(false);
                    big_bed_one_number_tv.setText("" + big_bed_one_number);
                } else {
                    big_bed_one_subtract.setSelected(true);
                    big_bed_one_number--;
                    big_bed_one_number_tv.setText("" + big_bed_one_number);
                }
                // The count is written after the branch, so the new record holds the counter's
                // value after this press.
                sourceRoomBedListDTO.setBedNum(big_bed_one_number);
                break;
            // Each press also fills a new shared record with the new count, size 2x1.8m, type
            // 449700130001 and roomCode.
            case R.id.big_bed_one_add:
                sourceRoomBedListDTO = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO();
                big_bed_one_number++;
                big_bed_one_number_tv.setText("" + big_bed_one_number);
                sourceRoomBedListDTO.setBedNum(big_bed_one_number);
                sourceRoomBedListDTO.setBedSize("2x1.8m");
                sourceRoomBedListDTO.setBedType("449700130001");
                sourceRoomBedListDTO.setRoomCode(roomCode);
                break;
            // Replaces the shared record like the big_bed_one cases, but writes size, type and
            // room code, not the count.
            case R.id.big_bed_two_subtract:
                sourceRoomBedListDTO = new RoomBedTypeBean.SourceDTO.SourceRoomListDTO.SourceRoomBedListDTO();
                if (big_bed_two_number == 0) {
                    big_bed_two_subtract.setSelected(false);
                    big_bed_two_number_tv.setText("" + big_bed_two_number);
                } else {
                    big_bed_two_subtract.setSelected(true);
                    big_bed_two_number--;
                    big_bed_two_number_tv.setText("" + big_bed_two_number);
                }
                // The 2x1.5m size and the type written here match what saveData uses for
                // big_bed_rbt_two.
                sourceRoomBedListDTO.setBedSize("2x1.5m");
                sourceRoomBedListDTO.setBedType("449700130001");
                sourceRoomBedListDTO.setRoomCode(roomCode);
                break;
            // From here on, the plus and minus cases change only the counter and its label. saveData
            // reads the counter into the row's record.
            case R.id.big_bed_two_add:
                big_bed_two_number++;
                big_bed_two_number_tv.setText("" + big_bed_two_number);
                break;
            // Plus has no cap: each press adds one and rewrites the label.
            case R.id.big_bed_three_add:
                big_bed_three_number++;
                big_bed_three_number_tv.setText("" + big_bed_three_number);
                break;
            // The minus button's selected state follows the last press: true after a decrement,
            // false after a press at 0.
            case R.id.big_bed_three_subtract:
                if (big_bed_three_number == 0) {
                    big_bed_three_subtract.setSelected(false);
                    big_bed_three_number_tv.setText("" + big_bed_three_number);
                } else {
                    big_bed_three_subtract.setSelected(true);
                    big_bed_three_number--;
                    big_bed_three_number_tv.setText("" + big_bed_three_number);
                }

                break;
            case R.id.big_bed_four_subtract:
                if (big_bed_four_number == 0) {
                    big_bed_four_subtract.setSelected(false);
                    big_bed_four_number_tv.setText("" + big_bed_four_number);
                } else {
                    big_bed_four_subtract.setSelected(true);
                    big_bed_four_number--;
                    big_bed_four_number_tv.setText("" + big_bed_four_number);
                }

                break;
            case R.id.big_bed_four_add:
                big_bed_four_number++;
                big_bed_four_number_tv.setText("" + big_bed_four_number);
                break;
            case R.id.big_bed_five_subtract:
                if (big_bed_five_number == 0) {
                    big_bed_five_subtract.setSelected(false);
                    big_bed_five_number_tv.setText("" + big_bed_five_number);
                } else {
                    big_bed_five_subtract.setSelected(true);
                    big_bed_five_number--;
                    big_bed_five_number_tv.setText("" + big_bed_five_number);
                }

                break;
            case R.id.big_bed_five_add:
                big_bed_five_number++;
                big_bed_five_number_tv.setText("" + big_bed_five_number);
                break;
            case R.id.big_bed_six_subtract:
                if (big_bed_six_number == 0) {
                    big_bed_six_subtract.setSelected(false);
                    big_bed_six_number_tv.setText("" + big_bed_six_number);
                } else {
                    big_bed_six_subtract.setSelected(true);
                    big_bed_six_number--;
                    big_bed_six_number_tv.setText("" + big_bed_six_number);
                }

                break;
            case R.id.big_bed_six_add:
                big_bed_six_number++;
                big_bed_six_number_tv.setText("" + big_bed_six_number);
                break;
            // The little_bed rows use the same rule of stopping at 0 as the big_bed rows. Each
            // size has its own counter, so pressing one row leaves the others alone.
            case R.id.little_bed_one_subtract:
                if (little_bed_one_number == 0) {
                    little_bed_one_subtract.setSelected(false);
                    little_bed_one_number_tv.setText("" + little_bed_one_number);
                } else {
                    little_bed_one_subtract.setSelected(true);
                    little_bed_one_number--;
                    little_bed_one_number_tv.setText("" + little_bed_one_number);
                }

                break;
            // For example, starting from a restored bedNum of 2, one plus press makes
            // little_bed_one_number 3, and the next save records 3.
            case R.id.little_bed_one_add:
                little_bed_one_number++;
                little_bed_one_number_tv.setText("" + little_bed_one_number);
                break;
            case R.id.little_bed_two_subtract:
                if (little_bed_two_number == 0) {
                    little_bed_two_subtract.setSelected(false);
                    little_bed_two_number_tv.setText("" + little_bed_two_number);
                } else {
                    little_bed_two_subtract.setSelected(true);
                    little_bed_two_number--;
                    little_bed_two_number_tv.setText("" + little_bed_two_number);
                }

                break;
            case R.id.little_bed_two_add:
                little_bed_two_number++;
                little_bed_two_number_tv.setText("" + little_bed_two_number);
                break;
            case R.id.little_bed_three_subtract:
                if (little_bed_three_number == 0) {
                    little_bed_three_subtract.setSelected(false);
                    little_bed_three_number_tv.setText("" + little_bed_three_number);
                } else {
                    little_bed_three_subtract.setSelected(true);
                    little_bed_three_number--;
                    little_bed_three_number_tv.setText("" + little_bed_three_number);
                }

                break;
            case R.id.little_bed_three_add:
                little_bed_three_number++;
                little_bed_three_number_tv.setText("" + little_bed_three_number);
                break;
            case R.id.little_bed_four_subtract:
                if (little_bed_four_number == 0) {
                    little_bed_four_subtract.setSelected(false);
                    little_bed_four_number_tv.setText("" + little_bed_four_number);
                } else {
                    little_bed_four_subtract.setSelected(true);
                    little_bed_four_number--;
                    little_bed_four_number_tv.setText("" + little_bed_four_number);
                }

                break;
            case R.id.little_bed_four_add:
                little_bed_four_number++;
                little_bed_four_number_tv.setText("" + little_bed_four_number);
                break;
            case R.id.little_bed_five_subtract:
                if (little_bed_five_number == 0) {
                    little_bed_five_subtract.setSelected(false);
                    little_bed_five_number_tv.setText("" + little_bed_five_number);
                } else {
                    little_bed_five_subtract.setSelected(true);
                    little_bed_five_number--;
                    little_bed_five_number_tv.setText("" + little_bed_five_number);
                }

                break;
            case R.id.little_bed_five_add:
                little_bed_five_number++;
                little_bed_five_number_tv.setText("" + little_bed_five_number);
                break;
            case R.id.little_bed_six_subtract:
                if (little_bed_six_number == 0) {
                    little_bed_six_subtract.setSelected(false);
                    little_bed_six_number_tv.setText("" + little_bed_six_number);
                } else {
                    little_bed_six_subtract.setSelected(true);
                    little_bed_six_number--;
                    little_bed_six_number_tv.setText("" + little_bed_six_number);
                }

                break;
            case R.id.little_bed_six_add:
                little_bed_six_number++;
                little_bed_six_number_tv.setText("" + little_bed_six_number);
                break;
            // The seventh little_bed row uses the same pattern. Its counter is saved with size
            // 2x1.3m.
            case R.id.little_bed_seven_subtract:
                if (little_bed_seven_number == 0) {
                    little_bed_seven_subtract.setSelected(false);
                    little_bed_seven_number_tv.setText("" + little_bed_seven_number);
                } else {
                    little_bed_seven_subtract.setSelected(true);
                    little_bed_seven_number--;
                    little_bed_seven_number_tv.setText("" + little_bed_seven_number);
                }

                break;
            case R.id.little_bed_seven_add:
                little_bed_seven_number++;
                little_bed_seven_number_tv.setText("" + little_bed_seven_number);
                break;
            // tu_kang minus presses: at 0 only the selected state and label change, otherwise the
            // counter drops by one.
            case R.id.tu_kang_one_subtract:
                if (tu_kang_one_number == 0) {
                    tu_kang_one_subtract.setSelected(false);
                    tu_kang_one_number_tv.setText("" + tu_kang_one_number);
                } else {
                    tu_kang_one_subtract.setSelected(true);
                    tu_kang_one_number--;
                    tu_kang_one_number_tv.setText("" + tu_kang_one_number);
                }

                break;
            case R.id.tu_kang_one_add:
                tu_kang_one_number++;
                tu_kang_one_number_tv.setText("" + tu_kang_one_number);
                break;
            case R.id.tu_kang_two_subtract:
                if (tu_kang_two_number == 0) {
                    tu_kang_two_subtract.setSelected(false);
                    tu_kang_two_number_tv.setText("" + tu_kang_two_number);
                } else {
                    tu_kang_two_subtract.setSelected(true);
                    tu_kang_two_number--;
                    tu_kang_two_number_tv.setText("" + tu_kang_two_number);
                }

                break;
            case R.id.tu_kang_two_add:
                tu_kang_two_number++;
                tu_kang_two_number_tv.setText("" + tu_kang_two_number);
                break;
            case R.id.tu_kang_three_subtract:
                if (tu_kang_three_number == 0) {
                    tu_kang_three_subtract.setSelected(false);
                    tu_kang_three_number_tv.setText("" + tu_kang_three_number);
                } else {
                    tu_kang_three_subtract.setSelected(true);
                    tu_kang_three_number--;
                    tu_kang_three_number_tv.setText("" + tu_kang_three_number);
                }

                break;
            case R.id.tu_kang_three_add:
                tu_kang_three_number++;
                tu_kang_three_number_tv.setText("" + tu_kang_three_number);
                break;
            case R.id.tu_kang_four_subtract:
                if (tu_kang_four_number == 0) {
                    tu_kang_four_subtract.setSelected(false);
                    tu_kang_four_number_tv.setText("" + tu_kang_four_number);
                } else {
                    tu_kang_four_subtract.setSelected(true);
                    tu_kang_four_number--;
                    tu_kang_four_number_tv.setText("" + tu_kang_four_number);
                }

                break;
            case R.id.tu_kang_four_add:
                tu_kang_four_number++;
                tu_kang_four_number_tv.setText("" + tu_kang_four_number);
                break;
            // The armchair group has one row, so this counter is the whole group's count.
            case R.id.armchair_subtract:
                if (armchair_number == 0) {
                    armchair_number_tv.setSelected(false);
                    armchair_number_tv.setText("" + armchair_number);
                } else {
                    armchair_number_tv.setSelected(true);
                    armchair_number--;
                    armchair_number_tv.setText("" + armchair_number);
                }
                break;
            case R.id.armchair_add:
                armchair_number++;
                armchair_number_tv.setText("" + armchair_number);
                break;
            // Mattress minus presses use the same rule of stopping at 0. Each of the three sizes
            // keeps its own counter.
            case R.id.mattress_one_subtract:
                if (mattress_one_number == 0) {
                    mattress_one_subtract.setSelected(false);
                    mattress_one_number_tv.setText("" + mattress_one_number);
                } else {
                    mattress_one_subtract.setSelected(true);
                    mattress_one_number--;
                    mattress_one_number_tv.setText("" + mattress_one_number);
                }

                break;
            case R.id.mattress_one_add:
                mattress_one_number++;
                mattress_one_number_tv.setText("" + mattress_one_number);
                break;
            case R.id.mattress_two_subtract:
                if (mattress_two_number == 0) {
                    mattress_two_subtract.setSelected(false);
                    mattress_two_number_tv.setText("" + mattress_two_number);
                } else {
                    mattress_two_subtract.setSelected(true);
                    mattress_two_number--;
                    mattress_two_number_tv.setText("" + mattress_two_number);
                }

                break;
            case R.id.mattress_two_add:
                mattress_two_number++;
                mattress_two_number_tv.setText("" + mattress_two_number);
                break;
            case R.id.mattress_three_subtract:
                if (mattress_three_number == 0) {
                    mattress_three_subtract.setSelected(false);
                    mattress_three_number_tv.setText("" + mattress_three_number);
                } else {
                    mattress_three_subtract.setSelected(true);
                    mattress_three_number--;
                    mattress_three_number_tv.setText("" + mattress_three_number);
                }

                break;
            case R.id.mattress_three_add:
                mattress_three_number++;
                mattress_three_number_tv.setText("" + mattress_three_number);
                break;
            // Minus for the crib_one row. Its counter is saved with the fixed size 1.5x1m.
            case R.id.crib_subtract:
                if (crib_number == 0) {
                    crib_subtract.setSelected(false);
                    crib_number_tv.setText("" + crib_number);
                } else {
                    crib_subtract.setSelected(true);
                    crib_number--;
                    crib_number_tv.setText("" + crib_number);
                }

                break;
            case R.id.crib_add:
                crib_number++;
                crib_number_tv.setText("" + crib_number);
                break;
            // Minus for the crib_two_one row. Its counter drops by one unless it is already 0.
            case R.id.crib_two_subtract:
                if (crib_two_number == 0) {
                    crib_two_subtract.setSelected(false);
                    crib_two_number_tv.setText("" + crib_two_number);
                } else {
                    crib_two_subtract.setSelected(false);
                    crib_two_number--;
                    crib_two_number_tv.setText("" + crib_two_number);
                }

                break;
            case R.id.crib_two_add:
                crib_two_number++;
                crib_two_number_tv.setText("" + crib_two_number);
                break;
            // The bunk_bed_* buttons change the counters that saveData pairs with the
            // bank_bed_*_tv boxes.
            case R.id.bunk_bed_one_subtract:
                if (bunk_bed_one_number == 0) {
                    bunk_bed_one_subtract.setSelected(false);
                    bunk_bed_one_number_tv.setText("" + bunk_bed_one_number);
                } else {
                    bunk_bed_one_subtract.setSelected(true);
                    bunk_bed_one_number--;
                    bunk_bed_one_number_tv.setText("" + bunk_bed_one_number);
                }

                break;
            case R.id.bunk_bed_one_add:
                bunk_bed_one_number++;
                bunk_bed_one_number_tv.setText("" + bunk_bed_one_number);
                break;
            case R.id.bunk_bed_two_subtract:
                if (bunk_bed_two_number == 0) {
                    bunk_bed_two_subtract.setSelected(false);
                    bunk_bed_two_number_tv.setText("" + bunk_bed_two_number);
                } else {
                    bunk_bed_two_subtract.setSelected(true);
                    bunk_bed_two_number--;
                    bunk_bed_two_number_tv.setText("" + bunk_bed_two_number);
                }

                break;
            case R.id.bunk_bed_two_add:
                bunk_bed_two_number++;
                bunk_bed_two_number_tv.setText("" + bunk_bed_two_number);
                break;
            case R.id.bunk_bed_three_subtract:
                if (bunk_bed_three_number == 0) {
                    bunk_bed_three_subtract.setSelected(false);
                    bunk_bed_three_number_tv.setText("" + bunk_bed_three_number);
                } else {
                    bunk_bed_three_subtract.setSelected(true);
                    bunk_bed_three_number--;
                    bunk_bed_three_number_tv.setText("" + bunk_bed_three_number);
                }

                break;
            case R.id.bunk_bed_three_add:
                bunk_bed_three_number++;
                bunk_bed_three_number_tv.setText("" + bunk_bed_three_number);
                break;
            case R.id.bunk_bed_four_subtract:
                if (bunk_bed_four_number == 0) {
                    bunk_bed_four_subtract.setSelected(false);
                    bunk_bed_four_number_tv.setText("" + bunk_bed_four_number);
                } else {
                    bunk_bed_four_subtract.setSelected(true);
                    bunk_bed_four_number--;
                    bunk_bed_four_number_tv.setText("" + bunk_bed_four_number);
                }

                break;
            case R.id.bunk_bed_four_add:
                bunk_bed_four_number++;
                bunk_bed_four_number_tv.setText("" + bunk_bed_four_number);
                break;
            case R.id.bunk_bed_five_subtract:
                if (bunk_bed_five_number == 0) {
                    bunk_bed_five_subtract.setSelected(false);
                    bunk_bed_five_number_tv.setText("" + bunk_bed_five_number);
                } else {
                    bunk_bed_five_subtract.setSelected(true);
                    bunk_bed_five_number--;
                    bunk_bed_five_number_tv.setText("" + bunk_bed_five_number);
                }

                break;
            case R.id.bunk_bed_five_add:
                bunk_bed_five_number++;
                bunk_bed_five_number_tv.setText("" + bunk_bed_five_number);
                break;
            case R.id.bunk_bed_six_subtract:
                if (bunk_bed_six_number == 0) {
                    bunk_bed_six_subtract.setSelected(false);
                    bunk_bed_six_number_tv.setText("" + bunk_bed_six_number);
                } else {
                    bunk_bed_six_subtract.setSelected(true);
                    bunk_bed_six_number--;
                    bunk_bed_six_number_tv.setText("" + bunk_bed_six_number);
                }

                break;
            case R.id.bunk_bed_six_add:
                bunk_bed_six_number++;
                bunk_bed_six_number_tv.setText("" + bunk_bed_six_number);
                break;
            // Minus for the two-seat sofa row, with the same rule of stopping at 0.
            case R.id.two_armchair_subtract:
                if (two_armchair_number == 0) {
                    two_armchair_subtract.setSelected(false);
                    two_armchair_number_tv.setText("" + two_armchair_number);
                } else {
                    two_armchair_subtract.setSelected(true);
                    two_armchair_number--;
                    two_armchair_number_tv.setText("" + two_armchair_number);
                }

                break;
            case R.id.two_armchair_add:
                two_armchair_number++;
                two_armchair_number_tv.setText("" + two_armchair_number);
                break;

            // The tatami cases list row two before row one. A switch dispatches by id, so the case
            // order has no effect.
            case R.id.tatami_two_subtract:              //榻榻米
                if (tatami_two_number == 0) {
                    tatami_two_subtract.setSelected(false);
                    tatami_two_number_tv.setText("" + tatami_two_number);
                } else {
                    tatami_two_subtract.setSelected(false);
                    tatami_two_number--;
                    tatami_two_number_tv.setText("" + tatami_two_number);
                }

                break;
            case R.id.tatami_two_add:
                tatami_two_number++;
                tatami_two_number_tv.setText("" + tatami_two_number);
                break;
            case R.id.tatami_one_subtract:              //榻榻米
                if (tatami_one_number == 0) {
                    tatami_one_subtract.setSelected(false);
                    tatami_one_number_tv.setText("" + tatami_one_number);
                } else {
                    tatami_one_subtract.setSelected(false);
                    tatami_one_number--;
                    tatami_one_number_tv.setText("" + tatami_one_number);
                }

                break;
            case R.id.tatami_one_add:
                tatami_one_number++;
                tatami_one_number_tv.setText("" + tatami_one_number);
                break;
            case R.id.tatami_three_subtract:            //榻榻米
                if (tatami_three_number == 0) {
                    tatami_three_subtract.setSelected(false);
                    tatami_three_number_tv.setText("" + tatami_three_number);
                } else {
                    tatami_three_subtract.setSelected(false);
                    tatami_three_number--;
                    tatami_three_number_tv.setText("" + tatami_three_number);
                }

                break;
            case R.id.tatami_three_add:
                tatami_three_number++;
                tatami_three_number_tv.setText("" + tatami_three_number);
                break;
            case R.id.tatami_four_subtract:                 //榻榻米
                if (tatami_four_number == 0) {
                    tatami_four_subtract.setSelected(false);
                    tatami_four_number_tv.setText("" + tatami_four_number);
                } else {
                    tatami_four_subtract.setSelected(false);
                    tatami_four_number--;
                    tatami_four_number_tv.setText("" + tatami_four_number);
                }

                break;
            case R.id.tatami_four_add:
                tatami_four_number++;
                tatami_four_number_tv.setText("" + tatami_four_number);
                break;

            // Round-bed minus presses. The counter stops at 0, and the selected state shows
            // whether the last press decremented it.
            case R.id.round_bed_one_subtract:           //圆床
                if (round_bed_one_number == 0) {
                    round_bed_one_subtract.setSelected(false);
                    round_bed_one_number_tv.setText("" + round_bed_one_number);
                } else {
                    round_bed_one_subtract.setSelected(true);
                    round_bed_one_number--;
                    round_bed_one_number_tv.setText("" + round_bed_one_number);
                }

                break;
            case R.id.round_bed_one_add:
                round_bed_one_number++;
                round_bed_one_number_tv.setText("" + round_bed_one_number);
                break;
            case R.id.round_bed_two_subtract:
                if (round_bed_two_number == 0) {
                    round_bed_two_subtract.setSelected(false);
                    round_bed_two_number_tv.setText("" + round_bed_two_number);
                } else {
                    round_bed_two_subtract.setSelected(true);
                    round_bed_two_number--;
                    round_bed_two_number_tv.setText("" + round_bed_two_number);
                }

                break;
            // The last case. An id outside these cases would match nothing and change nothing.
            case R.id.round_bed_two_add:
                round_bed_two_number++;
                round_bed_two_number_tv.setText("" + round_bed_two_number);
                break;
        }
    }


    /**
     * Receives change events for all 36 boxes through the OnCheckedChanged annotation. For each
     * box it flips that box's flag and shows or hides its row. For most boxes it also writes a
     * size and type onto the shared record when shown, or nulls both when hidden.
     */
    @OnCheckedChanged({R.id.big_bed_rbt_one, R.id.big_bed_rbt_two, R.id.big_bed_rbt_three, R.id.big_bed_rbt_four,
            R.id.big_bed_rbt_five, R.id.big_bed_rbt_six, R.id.little_bed_rbt_one, R.id.little_bed_rbt_two,
            R.id.little_bed_rbt_three, R.id.little_bed_rbt_four, R.id.tu_kang_rbt_one, R.id.tu_kang_rbt_two,
            R.id.tu_kang_rbt_three, R.id.tu_kang_rbt_four, R.id.armchair_one, R.id.mattress_rbt_one, R.id.mattress_rbt_two,
            R.id.mattress_rbt_three, R.id.crib_one, R.id.little_bed_rbt_five, R.id.little_bed_rbt_six,
            R.id.bank_bed_one_tv, R.id.bank_bed_two_tv, R.id.bank_bed_three_tv, R.id.bank_bed_four_tv,
            R.id.bank_bed_five_tv, R.id.bank_bed_six_tv, R.id.two_armchair_one,R.id.little_bed_rbt_seven,
            R.id.round_bed_rbt_one, R.id.round_bed_rbt_two, R.id.tatami_rbt_one, R.id.tatami_rbt_two,
            R.id.tatami_rbt_three, R.id.tatami_rbt_four, R.id.crib_two_one})
    public void OnCheckedChanged(CompoundButton compoundButton, boolean flag) {
        // The boolean parameter is never read, and each box's own flag field decides the branch.
        // After the prefill's setChecked(true) on an unchecked box, this handler finds the flag
        // true, sets it to false and shows the row.
        switch (compoundButton.getId()) {
            // Checking this box only shows the row. saveData gives the checked row's record its size
            // 2x1.8m and type.
            case R.id.big_bed_rbt_one:
                // Worked example: flag true, tap: the flag becomes false and the row is VISIBLE.
                // Tap again: the flag becomes true and the row is GONE.
                if (oneIsa) {
                    oneIsa = false;
                    big_bed_one_ly.setVisibility(View.VISIBLE);
                } else {
                    oneIsa = true;
                    big_bed_one_ly.setVisibility(View.GONE);
                }
                break;
            // Checking this box writes nothing to the shared record. Unchecking it sets the
            // record's size and type to null.
            case R.id.big_bed_rbt_two:
                if (oneIsb) {
                    oneIsb = false;
                    big_bed_two_ly.setVisibility(View.VISIBLE);
                } else {
                    oneIsb = true;
                    big_bed_two_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // From here on, checking writes the row's size and type into whatever object the
            // shared record holds. Unchecking writes null into both, whichever row wrote them
            // last.
            case R.id.big_bed_rbt_three:
                if (oneIsc) {
                    oneIsc = false;
                    sourceRoomBedListDTO.setBedSize("1.8x1.5m");
                    sourceRoomBedListDTO.setBedType("449700130001");
                    big_bed_three_ly.setVisibility(View.VISIBLE);
                } else {
                    oneIsc = true;
                    big_bed_three_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }

                break;
            case R.id.big_bed_rbt_four:
                if (oneIsd) {
                    oneIsd = false;
                    sourceRoomBedListDTO.setBedSize("2x2m");
                    sourceRoomBedListDTO.setBedType("449700130001");
                    big_bed_four_ly.setVisibility(View.VISIBLE);
                } else {
                    oneIsd = true;
                    big_bed_four_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }

                break;
            case R.id.big_bed_rbt_five:
                if (oneIse) {
                    oneIse = false;
                    sourceRoomBedListDTO.setBedSize("2x1.6m");
                    sourceRoomBedListDTO.setBedType("449700130001");
                    big_bed_five_ly.setVisibility(View.VISIBLE);
                } else {
                    oneIse = true;
                    big_bed_five_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }

                break;
            case R.id.big_bed_rbt_six:
                if (oneIsf) {
                    oneIsf = false;
                    sourceRoomBedListDTO.setBedSize("2.2x2.2m");
                    sourceRoomBedListDTO.setBedType("449700130001");
                    big_bed_six_ly.setVisibility(View.VISIBLE);
                } else {
                    oneIsf = true;
                    big_bed_six_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }

                break;
            // Same pattern with type 449700130002. little_bed_rbt_five and little_bed_rbt_six are
            // handled further down, after crib_two_one.
            case R.id.little_bed_rbt_one:
                if (twoIsa) {
                    twoIsa = false;
                    sourceRoomBedListDTO.setBedSize("2x1m");
                    sourceRoomBedListDTO.setBedType("449700130002");
                    little_bed_one_ly.setVisibility(View.VISIBLE);
                } else {
                    twoIsa = true;
                    little_bed_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.little_bed_rbt_two:
                if (twoIsb) {
                    twoIsb = false;
                    sourceRoomBedListDTO.setBedSize("2x1.2m");
                    sourceRoomBedListDTO.setBedType("449700130002");
                    little_bed_two_ly.setVisibility(View.VISIBLE);

                } else {
                    twoIsb = true;
                    little_bed_two_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.little_bed_rbt_three:
                if (twoIsc) {
                    twoIsc = false;
                    sourceRoomBedListDTO.setBedSize("1.9x1.2m");
                    sourceRoomBedListDTO.setBedType("449700130002");
                    little_bed_three_ly.setVisibility(View.VISIBLE);

                } else {
                    twoIsc = true;
                    little_bed_three_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.little_bed_rbt_four:
                if (twoIsd) {
                    twoIsd = false;
                    sourceRoomBedListDTO.setBedSize("2x0.8m");
                    sourceRoomBedListDTO.setBedType("449700130002");
                    little_bed_four_ly.setVisibility(View.VISIBLE);
                } else {
                    twoIsd = true;
                    little_bed_four_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // The seventh little_bed box toggles twoIsh and writes 2x1.3m, the same size saveData
            // uses for this row.
            case R.id.little_bed_rbt_seven:
                if (twoIsh) {
                    twoIsh = false;
                    sourceRoomBedListDTO.setBedSize("2x1.3m");
                    sourceRoomBedListDTO.setBedType("449700130002");
                    little_bed_seven_ly.setVisibility(View.VISIBLE);
                } else {
                    twoIsh = true;
                    little_bed_seven_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // tu_kang boxes write type 449700130003. The first of them uses the size 大通铺 instead
            // of a dimension.
            case R.id.tu_kang_rbt_one:
                if (threeIsa) {
                    threeIsa = false;
                    sourceRoomBedListDTO.setBedSize("大通铺");
                    sourceRoomBedListDTO.setBedType("449700130003");
                    tu_kang_one_ly.setVisibility(View.VISIBLE);
                } else {
                    threeIsa = true;
                    tu_kang_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.tu_kang_rbt_two:
                if (threeIsb) {
                    threeIsb = false;
                    sourceRoomBedListDTO.setBedSize("2x1.5m");
                    sourceRoomBedListDTO.setBedType("449700130003");
                    tu_kang_two_ly.setVisibility(View.VISIBLE);
                } else {
                    threeIsb = true;
                    tu_kang_two_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.tu_kang_rbt_three:
                if (threeIsc) {
                    threeIsc = false;
                    sourceRoomBedListDTO.setBedSize("2x1.8m");
                    sourceRoomBedListDTO.setBedType("449700130003");
                    tu_kang_three_ly.setVisibility(View.VISIBLE);
                } else {
                    threeIsc = true;
                    tu_kang_three_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.tu_kang_rbt_four:
                if (threeIsd) {
                    threeIsd = false;
                    sourceRoomBedListDTO.setBedSize("2.2x2.2m");
                    sourceRoomBedListDTO.setBedType("449700130003");
                    tu_kang_four_ly.setVisibility(View.VISIBLE);
                } else {
                    threeIsd = true;
                    tu_kang_four_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // The fixed size written here equals the one saveData uses for this box.
            case R.id.armchair_one:
                if (fourIsa) {
                    fourIsa = false;
                    sourceRoomBedListDTO.setBedSize("2x1.2m");
                    sourceRoomBedListDTO.setBedType("449700130004");
                    armchair_one_ly.setVisibility(View.VISIBLE);
                } else {
                    fourIsa = true;
                    armchair_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // Mattress boxes write type 449700130005 with their three sizes, in the same order as
            // the rows.
            case R.id.mattress_rbt_one:
                if (fiveIsa) {
                    fiveIsa = false;
                    sourceRoomBedListDTO.setBedSize("2x1.2m");
                    sourceRoomBedListDTO.setBedType("449700130005");
                    mattress_one_ly.setVisibility(View.VISIBLE);
                } else {
                    fiveIsa = true;
                    mattress_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.mattress_rbt_two:
                if (fiveIsb) {
                    fiveIsb = false;
                    sourceRoomBedListDTO.setBedSize("2x1.5m");
                    sourceRoomBedListDTO.setBedType("449700130005");
                    mattress_two_ly.setVisibility(View.VISIBLE);
                } else {
                    fiveIsb = true;
                    mattress_two_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.mattress_rbt_three:
                if (fiveIsc) {
                    fiveIsc = false;
                    sourceRoomBedListDTO.setBedSize("2x1.8m");
                    sourceRoomBedListDTO.setBedType("449700130005");
                    mattress_three_ly.setVisibility(View.VISIBLE);
                } else {
                    fiveIsc = true;
                    mattress_three_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // Size 1.5x1m is written here and in saveData. The prefill ignores the stored size for
            // this type.
            case R.id.crib_one:
                if (ertongIs) {
                    ertongIs = false;
                    sourceRoomBedListDTO.setBedSize("1.5x1m");
                    sourceRoomBedListDTO.setBedType("449700130006");
                    crib_one_ly.setVisibility(View.VISIBLE);
                } else {
                    ertongIs = true;
                    crib_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // The second crib box toggles ertongTwoIs and writes 1.8x1.2(1)m, the size saveData
            // also passes for it.
            case R.id.crib_two_one:
                if (ertongTwoIs) {
                    ertongTwoIs = false;
                    sourceRoomBedListDTO.setBedSize("1.8x1.2(1)m");
                    sourceRoomBedListDTO.setBedType("449700130007");
                    crib_two_one_ly.setVisibility(View.VISIBLE);
                } else {
                    ertongTwoIs = true;
                    crib_two_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // Placed after the crib cases, but it belongs to the little_bed group and uses the
            // flag twoIse. The position of a case in the switch does not matter.
            case R.id.little_bed_rbt_five:
                if (twoIse) {
                    twoIse = false;
                    sourceRoomBedListDTO.setBedSize("2x1.35m");
                    sourceRoomBedListDTO.setBedType("449700130002");
                    little_bed_five_ly.setVisibility(View.VISIBLE);
                } else {
                    twoIse = true;
                    little_bed_five_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.little_bed_rbt_six:
                if (twoIsf) {
                    twoIsf = false;
                    sourceRoomBedListDTO.setBedSize("2x1.1m");
                    sourceRoomBedListDTO.setBedType("449700130002");
                    little_bed_six_ly.setVisibility(View.VISIBLE);
                } else {
                    twoIsf = true;
                    little_bed_six_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // saveData stores its own copies of these size strings, and the prefill in onCreate
            // matches the stored bedSize against its copies. If a size changes here, it must change
            // in both, or the row will not be restored when the screen opens.
            case R.id.bank_bed_one_tv:
                if (sixIsa) {
                    sixIsa = false;
                    sourceRoomBedListDTO.setBedSize("0.9x1.9m(上床),1.2x1.9");
                    sourceRoomBedListDTO.setBedType("449700130008");
                    bunk_bed_one_ly.setVisibility(View.VISIBLE);
                } else {
                    sixIsa = true;
                    bunk_bed_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.bank_bed_two_tv:
                if (sixIsb) {
                    sixIsb = false;
                    sourceRoomBedListDTO.setBedSize("0.9x1.9m");
                    sourceRoomBedListDTO.setBedType("449700130008");
                    bunk_bed_two_ly.setVisibility(View.VISIBLE);
                } else {
                    sixIsb = true;
                    bunk_bed_two_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.bank_bed_three_tv:
                if (sixIsc) {
                    sixIsc = false;
                    sourceRoomBedListDTO.setBedSize("1.2x1.9m(上床),1.5x1.9");
                    sourceRoomBedListDTO.setBedType("449700130008");
                    bunk_bed_three_ly.setVisibility(View.VISIBLE);
                } else {
                    sixIsc = true;
                    bunk_bed_three_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.bank_bed_four_tv:
                if (sixIsd) {
                    sixIsd = false;
                    sourceRoomBedListDTO.setBedSize("1x1.9m");
                    sourceRoomBedListDTO.setBedType("449700130008");
                    bunk_bed_four_ly.setVisibility(View.VISIBLE);
                } else {
                    sixIsd = true;
                    bunk_bed_four_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.bank_bed_five_tv:
                if (sixIse) {
                    sixIse = false;
                    sourceRoomBedListDTO.setBedSize("1.35x1.9m(上床),1.5x1.");
                    sourceRoomBedListDTO.setBedType("449700130008");
                    bunk_bed_five_ly.setVisibility(View.VISIBLE);
                } else {
                    sixIse = true;
                    bunk_bed_five_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.bank_bed_six_tv:
                if (sixIsf) {
                    sixIsf = false;
                    sourceRoomBedListDTO.setBedSize("1.2x1.9m");
                    sourceRoomBedListDTO.setBedType("449700130008");
                    bunk_bed_six_ly.setVisibility(View.VISIBLE);
                } else {
                    sixIsf = true;
                    bunk_bed_six_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            // The two-seat sofa toggles duetIs and writes size 2x1.5m with type 449700130009.
            case R.id.two_armchair_one:
                if (duetIs) {
                    duetIs = false;
                    sourceRoomBedListDTO.setBedSize("2x1.5m");
                    sourceRoomBedListDTO.setBedType("449700130009");
                    two_armchair_one_ly.setVisibility(View.VISIBLE);
                } else {
                    duetIs = true;
                    two_armchair_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }

                break;
            // Round-bed boxes write type 449700130011 with the same 直径 strings the prefill and
            // saveData compare.
            case R.id.round_bed_rbt_one:              //圆床
                if (roundIsa) {
                    roundIsa = false;
                    sourceRoomBedListDTO.setBedSize("直径2m");
                    sourceRoomBedListDTO.setBedType("449700130011");
                    round_bed_one_ly.setVisibility(View.VISIBLE);
                } else {
                    roundIsa = true;
                    round_bed_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }

                break;
            case R.id.round_bed_rbt_two:
                if (roundIsb) {
                    roundIsb = false;
                    sourceRoomBedListDTO.setBedSize("直径2.2m");
                    sourceRoomBedListDTO.setBedType("449700130011");
                    round_bed_two_ly.setVisibility(View.VISIBLE);
                } else {
                    roundIsb = true;
                    round_bed_two_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }

                break;
            // The same toggle for the four tatami boxes, writing type 449700130010.
            case R.id.tatami_rbt_one:               //榻榻米
                if (tatamiIsa) {
                    tatamiIsa = false;
                    sourceRoomBedListDTO.setBedSize("大通铺");
                    sourceRoomBedListDTO.setBedType("449700130010");
                    tatami_one_ly.setVisibility(View.VISIBLE);
                } else {
                    tatamiIsa = true;
                    tatami_one_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.tatami_rbt_two:
                if (tatamiIsb) {
                    tatamiIsb = false;
                    sourceRoomBedListDTO.setBedSize("2x1.5m");
                    sourceRoomBedListDTO.setBedType("449700130010");
                    tatami_two_ly.setVisibility(View.VISIBLE);
                } else {
                    tatamiIsb = true;
                    tatami_two_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.tatami_rbt_three:
                if (tatamiIsc) {
                    tatamiIsc = false;
                    sourceRoomBedListDTO.setBedSize("2x1.2m");
                    sourceRoomBedListDTO.setBedType("449700130010");
                    tatami_three_ly.setVisibility(View.VISIBLE);
                } else {
                    tatamiIsc = true;
                    tatami_three_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
            case R.id.tatami_rbt_four:
                if (tatamiIsd) {
                    tatamiIsd = false;
                    sourceRoomBedListDTO.setBedSize("2x1.8m");
                    sourceRoomBedListDTO.setBedType("449700130010");
                    tatami_four_ly.setVisibility(View.VISIBLE);
                } else {
                    tatamiIsd = true;
                    tatami_four_ly.setVisibility(View.GONE);
                    sourceRoomBedListDTO.setBedSize(null);
                    sourceRoomBedListDTO.setBedType(null);
                }
                break;
        }
    }


    /**
     * Assigns the big_bed views with findViewById and a cast. Each cast needs the layout to
     * declare that id with a matching view class, otherwise a ClassCastException is thrown.
     */
    private void initView1() {
        big_bed_radiogroup_one = (LinearLayout) findViewById(R.id.big_bed_radiogroup_one);
        big_bed_radiogroup_two = (LinearLayout) findViewById(R.id.big_bed_radiogroup_two);
        big_bed_rbt_one = (CheckBox) findViewById(R.id.big_bed_rbt_one);
        big_bed_rbt_two = (CheckBox) findViewById(R.id.big_bed_rbt_two);
        big_bed_rbt_three = (CheckBox) findViewById(R.id.big_bed_rbt_three);
        big_bed_rbt_four = (CheckBox) findViewById(R.id.big_bed_rbt_four);
        big_bed_rbt_five = (CheckBox) findViewById(R.id.big_bed_rbt_five);
        big_bed_rbt_six = (CheckBox) findViewById(R.id.big_bed_rbt_six);
        big_bed_one_ly = (LinearLayout) findViewById(R.id.big_bed_one_ly);
        big_bed_two_ly = (LinearLayout) findViewById(R.id.big_bed_two_ly);
        big_bed_three_ly = (LinearLayout) findViewById(R.id.big_bed_three_ly);
        big_bed_four_ly = (LinearLayout) findViewById(R.id.big_bed_four_ly);
        big_bed_five_ly = (LinearLayout) findViewById(R.id.big_bed_five_ly);
        big_bed_six_ly = (LinearLayout) findViewById(R.id.big_bed_six_ly);
        big_bed_one_subtract = (TextView) findViewById(R.id.big_bed_one_subtract);
        big_bed_two_subtract = (TextView) findViewById(R.id.big_bed_two_subtract);
        big_bed_three_subtract = (TextView) findViewById(R.id.big_bed_three_subtract);
        big_bed_four_subtract = (TextView) findViewById(R.id.big_bed_four_subtract);
        big_bed_five_subtract = (TextView) findViewById(R.id.big_bed_five_subtract);
        big_bed_six_subtract = (TextView) findViewById(R.id.big_bed_six_subtract);
        big_bed_one_number_tv = (TextView) findViewById(R.id.big_bed_one_number_tv);
        big_bed_two_number_tv = (TextView) findViewById(R.id.big_bed_two_number_tv);
        big_bed_three_number_tv = (TextView) findViewById(R.id.big_bed_three_number_tv);
        big_bed_four_number_tv = (TextView) findViewById(R.id.big_bed_four_number_tv);
        big_bed_five_number_tv = (TextView) findViewById(R.id.big_bed_five_number_tv);
        big_bed_six_number_tv = (TextView) findViewById(R.id.big_bed_six_number_tv);
        big_bed_one_add = (TextView) findViewById(R.id.big_bed_one_add);
        big_bed_two_add = (TextView) findViewById(R.id.big_bed_two_add);
        big_bed_three_add = (TextView) findViewById(R.id.big_bed_three_add);
        big_bed_four_add = (TextView) findViewById(R.id.big_bed_four_add);
        big_bed_five_add = (TextView) findViewById(R.id.big_bed_five_add);
        big_bed_six_add = (TextView) findViewById(R.id.big_bed_six_add);
    }

    /**
     * Assigns the seven boxes, rows, minus buttons, labels and plus buttons of the little_bed
     * group.
     */
    private void initView2() {
        little_bed_radiogroup_one = (LinearLayout) findViewById(R.id.little_bed_radiogroup_one);
        little_bed_radiogroup_two = (LinearLayout) findViewById(R.id.little_bed_radiogroup_two);
        little_bed_rbt_one = (CheckBox) findViewById(R.id.little_bed_rbt_one);
        little_bed_rbt_two = (CheckBox) findViewById(R.id.little_bed_rbt_two);
        little_bed_rbt_three = (CheckBox) findViewById(R.id.little_bed_rbt_three);
        little_bed_rbt_four = (CheckBox) findViewById(R.id.little_bed_rbt_four);
        little_bed_rbt_five = (CheckBox) findViewById(R.id.little_bed_rbt_five);
        little_bed_rbt_six = (CheckBox) findViewById(R.id.little_bed_rbt_six);
        little_bed_rbt_seven = (CheckBox) findViewById(R.id.little_bed_rbt_seven);
        little_bed_one_ly = (LinearLayout) findViewById(R.id.little_bed_one_ly);
        little_bed_two_ly = (LinearLayout) findViewById(R.id.little_bed_two_ly);
        little_bed_three_ly = (LinearLayout) findViewById(R.id.little_bed_three_ly);
        little_bed_four_ly = (LinearLayout) findViewById(R.id.little_bed_four_ly);
        little_bed_five_ly = (LinearLayout) findViewById(R.id.little_bed_five_ly);
        little_bed_six_ly = (LinearLayout) findViewById(R.id.little_bed_six_ly);
        little_bed_seven_ly = (LinearLayout) findViewById(R.id.little_bed_seven_ly);
        little_bed_one_subtract = (TextView) findViewById(R.id.little_bed_one_subtract);
        little_bed_two_subtract = (TextView) findViewById(R.id.little_bed_two_subtract);
        little_bed_three_subtract = (TextView) findViewById(R.id.little_bed_three_subtract);
        little_bed_four_subtract = (TextView) findViewById(R.id.little_bed_four_subtract);
        little_bed_five_subtract = (TextView) findViewById(R.id.little_bed_five_subtract);
        little_bed_six_subtract = (TextView) findViewById(R.id.little_bed_six_subtract);
        little_bed_seven_subtract = (TextView) findViewById(R.id.little_bed_seven_subtract);
        little_bed_one_number_tv = (TextView) findViewById(R.id.little_bed_one_number_tv);
        little_bed_two_number_tv = (TextView) findViewById(R.id.little_bed_two_number_tv);
        little_bed_three_number_tv = (TextView) findViewById(R.id.little_bed_three_number_tv);
        little_bed_four_number_tv = (TextView) findViewById(R.id.little_bed_four_number_tv);
        little_bed_five_number_tv = (TextView) findViewById(R.id.little_bed_five_number_tv);
        little_bed_six_number_tv = (TextView) findViewById(R.id.little_bed_six_number_tv);
        little_bed_seven_number_tv = (TextView) findViewById(R.id.little_bed_seven_number_tv);
        little_bed_one_add = (TextView) findViewById(R.id.little_bed_one_add);
        little_bed_two_add = (TextView) findViewById(R.id.little_bed_two_add);
        little_bed_three_add = (TextView) findViewById(R.id.little_bed_three_add);
        little_bed_four_add = (TextView) findViewById(R.id.little_bed_four_add);
        little_bed_five_add = (TextView) findViewById(R.id.little_bed_five_add);
        little_bed_six_add = (TextView) findViewById(R.id.little_bed_six_add);
        little_bed_seven_add = (TextView) findViewById(R.id.little_bed_seven_add);
    }

    /**
     * Assigns the four tu_kang boxes and their rows, buttons and labels, which the prefill and
     * handlers use.
     */
    private void initView3() {
        tu_kang_radiogroup_one = (LinearLayout) findViewById(R.id.tu_kang_radiogroup_one);
        tu_kang_rbt_one = (CheckBox) findViewById(R.id.tu_kang_rbt_one);
        tu_kang_rbt_two = (CheckBox) findViewById(R.id.tu_kang_rbt_two);
        tu_kang_rbt_three = (CheckBox) findViewById(R.id.tu_kang_rbt_three);
        tu_kang_rbt_four = (CheckBox) findViewById(R.id.tu_kang_rbt_four);
        tu_kang_one_ly = (LinearLayout) findViewById(R.id.tu_kang_one_ly);
        tu_kang_two_ly = (LinearLayout) findViewById(R.id.tu_kang_two_ly);
        tu_kang_three_ly = (LinearLayout) findViewById(R.id.tu_kang_three_ly);
        tu_kang_four_ly = (LinearLayout) findViewById(R.id.tu_kang_four_ly);
        tu_kang_one_subtract = (TextView) findViewById(R.id.tu_kang_one_subtract);
        tu_kang_two_subtract = (TextView) findViewById(R.id.tu_kang_two_subtract);
        tu_kang_three_subtract = (TextView) findViewById(R.id.tu_kang_three_subtract);
        tu_kang_four_subtract = (TextView) findViewById(R.id.tu_kang_four_subtract);
        tu_kang_one_number_tv = (TextView) findViewById(R.id.tu_kang_one_number_tv);
        tu_kang_two_number_tv = (TextView) findViewById(R.id.tu_kang_two_number_tv);
        tu_kang_three_number_tv = (TextView) findViewById(R.id.tu_kang_three_number_tv);
        tu_kang_four_number_tv = (TextView) findViewById(R.id.tu_kang_four_number_tv);
        tu_kang_one_add = (TextView) findViewById(R.id.tu_kang_one_add);
        tu_kang_two_add = (TextView) findViewById(R.id.tu_kang_two_add);
        tu_kang_three_add = (TextView) findViewById(R.id.tu_kang_three_add);
        tu_kang_four_add = (TextView) findViewById(R.id.tu_kang_four_add);
    }

    /**
     * Assigns the single armchair box, row, buttons and label.
     */
    private void initView4() {
        armchair_one = (CheckBox) findViewById(R.id.armchair_one);
        armchair_one_ly = (LinearLayout) findViewById(R.id.armchair_one_ly);
        armchair_subtract = (TextView) findViewById(R.id.armchair_subtract);
        armchair_number_tv = (TextView) findViewById(R.id.armchair_number_tv);
        armchair_add = (TextView) findViewById(R.id.armchair_add);
    }

    /**
     * Assigns the mattress group's three boxes and their rows, buttons and labels.
     */
    private void initView5() {
        mattress_radiogroup_one = (LinearLayout) findViewById(R.id.mattress_radiogroup_one);
        mattress_rbt_one = (CheckBox) findViewById(R.id.mattress_rbt_one);
        mattress_rbt_two = (CheckBox) findViewById(R.id.mattress_rbt_two);
        mattress_rbt_three = (CheckBox) findViewById(R.id.mattress_rbt_three);
        mattress_one_ly = (LinearLayout) findViewById(R.id.mattress_one_ly);
        mattress_two_ly = (LinearLayout) findViewById(R.id.mattress_two_ly);
        mattress_three_ly = (LinearLayout) findViewById(R.id.mattress_three_ly);
        mattress_one_subtract = (TextView) findViewById(R.id.mattress_one_subtract);
        mattress_two_subtract = (TextView) findViewById(R.id.mattress_two_subtract);
        mattress_three_subtract = (TextView) findViewById(R.id.mattress_three_subtract);
        mattress_one_number_tv = (TextView) findViewById(R.id.mattress_one_number_tv);
        mattress_two_number_tv = (TextView) findViewById(R.id.mattress_two_number_tv);
        mattress_three_number_tv = (TextView) findViewById(R.id.mattress_three_number_tv);
        mattress_one_add = (TextView) findViewById(R.id.mattress_one_add);
        mattress_two_add = (TextView) findViewById(R.id.mattress_one_add);
        mattress_three_add = (TextView) findViewById(R.id.mattress_three_add);
    }

    /**
     * Assigns the crib_one box, row, buttons and label.
     */
    private void initView6() {
        crib_one = (CheckBox) findViewById(R.id.crib_one);
        crib_one_ly = (LinearLayout) findViewById(R.id.crib_one_ly);
        crib_subtract = (TextView) findViewById(R.id.crib_subtract);
        crib_number_tv = (TextView) findViewById(R.id.crib_number_tv);
        crib_add = (TextView) findViewById(R.id.crib_add);
    }

    /**
     * Assigns the crib_two_one box, row, buttons and label.
     */
    private void initView7() {
        crib_two_one = (CheckBox) findViewById(R.id.crib_two_one);
        crib_two_one_ly = (LinearLayout) findViewById(R.id.crib_two_one_ly);
        crib_two_subtract = (TextView) findViewById(R.id.crib_two_subtract);
        crib_two_number_tv = (TextView) findViewById(R.id.crib_two_number_tv);
        crib_two_add = (TextView) findViewById(R.id.crib_two_add);
    }

    /**
     * Assigns the six bank_bed_*_tv checkboxes and the matching bunk_bed_* rows, buttons and
     * labels. They are paired by position.
     */
    private void initView8() {
        bank_bed_one_tv = (CheckBox) findViewById(R.id.bank_bed_one_tv);
        bank_bed_two_tv = (CheckBox) findViewById(R.id.bank_bed_two_tv);
        bank_bed_three_tv = (CheckBox) findViewById(R.id.bank_bed_three_tv);
        bank_bed_four_tv = (CheckBox) findViewById(R.id.bank_bed_four_tv);
        bank_bed_five_tv = (CheckBox) findViewById(R.id.bank_bed_five_tv);
        bank_bed_six_tv = (CheckBox) findViewById(R.id.bank_bed_six_tv);
        bunk_bed_one_ly = (LinearLayout) findViewById(R.id.bunk_bed_one_ly);
        bunk_bed_two_ly = (LinearLayout) findViewById(R.id.bunk_bed_two_ly);
        bunk_bed_three_ly = (LinearLayout) findViewById(R.id.bunk_bed_three_ly);
        bunk_bed_four_ly = (LinearLayout) findViewById(R.id.bunk_bed_four_ly);
        bunk_bed_five_ly = (LinearLayout) findViewById(R.id.bunk_bed_five_ly);
        bunk_bed_six_ly = (LinearLayout) findViewById(R.id.bunk_bed_six_ly);
        bunk_bed_one_subtract = (TextView) findViewById(R.id.bunk_bed_one_subtract);
        bunk_bed_two_subtract = (TextView) findViewById(R.id.bunk_bed_two_subtract);
        bunk_bed_three_subtract = (TextView) findViewById(R.id.bunk_bed_three_subtract);
        bunk_bed_four_subtract = (TextView) findViewById(R.id.bunk_bed_four_subtract);
        bunk_bed_five_subtract = (TextView) findViewById(R.id.bunk_bed_five_subtract);
        bunk_bed_six_subtract = (TextView) findViewById(R.id.bunk_bed_six_subtract);
        bunk_bed_one_number_tv = (TextView) findViewById(R.id.bunk_bed_one_number_tv);
        bunk_bed_two_number_tv = (TextView) findViewById(R.id.bunk_bed_two_number_tv);
        bunk_bed_three_number_tv = (TextView) findViewById(R.id.bunk_bed_three_number_tv);
        bunk_bed_four_number_tv = (TextView) findViewById(R.id.bunk_bed_four_number_tv);
        bunk_bed_five_number_tv = (TextView) findViewById(R.id.bunk_bed_five_number_tv);
        bunk_bed_six_number_tv = (TextView) findViewById(R.id.bunk_bed_six_number_tv);
        bunk_bed_one_add = (TextView) findViewById(R.id.bunk_bed_one_add);
        bunk_bed_two_add = (TextView) findViewById(R.id.bunk_bed_two_add);
        bunk_bed_three_add = (TextView) findViewById(R.id.bunk_bed_three_add);
        bunk_bed_four_add = (TextView) findViewById(R.id.bunk_bed_four_add);
        bunk_bed_five_add = (TextView) findViewById(R.id.bunk_bed_five_add);
        bunk_bed_six_add = (TextView) findViewById(R.id.bunk_bed_six_add);
    }

    /**
     * Assigns the two-seat sofa box, row, buttons and label.
     */
    private void initView9() {
        two_armchair_one = (CheckBox) findViewById(R.id.two_armchair_one);
        two_armchair_one_ly = (LinearLayout) findViewById(R.id.two_armchair_one_ly);
        two_armchair_subtract = (TextView) findViewById(R.id.two_armchair_subtract);
        two_armchair_number_tv = (TextView) findViewById(R.id.two_armchair_number_tv);
        two_armchair_add = (TextView) findViewById(R.id.two_armchair_add);
    }

    /**
     * Assigns the four tatami boxes and their rows, buttons and labels.
     */
    private void initView10() {
        tatami_radiogroup_one = (LinearLayout) findViewById(R.id.tatami_radiogroup_one);
        tatami_rbt_one = (CheckBox) findViewById(R.id.tatami_rbt_one);
        tatami_rbt_two = (CheckBox) findViewById(R.id.tatami_rbt_two);
        tatami_rbt_three = (CheckBox) findViewById(R.id.tatami_rbt_three);
        tatami_rbt_four = (CheckBox) findViewById(R.id.tatami_rbt_four);
        tatami_one_ly = (LinearLayout) findViewById(R.id.tatami_one_ly);
        tatami_two_ly = (LinearLayout) findViewById(R.id.tatami_two_ly);
        tatami_three_ly = (LinearLayout) findViewById(R.id.tatami_three_ly);
        tatami_four_ly = (LinearLayout) findViewById(R.id.tatami_four_ly);
        tatami_one_subtract = (TextView) findViewById(R.id.tatami_one_subtract);
        tatami_two_subtract = (TextView) findViewById(R.id.tatami_two_subtract);
        tatami_three_subtract = (TextView) findViewById(R.id.tatami_three_subtract);
        tatami_four_subtract = (TextView) findViewById(R.id.tatami_four_subtract);
        tatami_one_number_tv = (TextView) findViewById(R.id.tatami_one_number_tv);
        tatami_two_number_tv = (TextView) findViewById(R.id.tatami_two_number_tv);
        tatami_three_number_tv = (TextView) findViewById(R.id.tatami_three_number_tv);
        tatami_four_number_tv = (TextView) findViewById(R.id.tatami_four_number_tv);
        tatami_one_add = (TextView) findViewById(R.id.tatami_one_add);
        tatami_two_add = (TextView) findViewById(R.id.tatami_two_add);
        tatami_three_add = (TextView) findViewById(R.id.tatami_three_add);
        tatami_four_add = (TextView) findViewById(R.id.tatami_four_add);
    }

    /**
     * Assigns the two round-bed boxes and their rows, buttons and labels. It is the last initView
     * call and runs just before the intent bundle is read.
     */
    private void initView11() {
        round_bed_radiogroup_one = (LinearLayout) findViewById(R.id.tu_kang_radiogroup_one);
        round_bed_rbt_one = (CheckBox) findViewById(R.id.round_bed_rbt_one);
        round_bed_rbt_two = (CheckBox) findViewById(R.id.round_bed_rbt_two);
        round_bed_one_ly = (LinearLayout) findViewById(R.id.round_bed_one_ly);
        round_bed_two_ly = (LinearLayout) findViewById(R.id.round_bed_two_ly);
        round_bed_one_subtract = (TextView) findViewById(R.id.round_bed_one_subtract);
        round_bed_two_subtract = (TextView) findViewById(R.id.round_bed_two_subtract);
        round_bed_one_number_tv = (TextView) findViewById(R.id.round_bed_one_number_tv);
        round_bed_two_number_tv = (TextView) findViewById(R.id.round_bed_two_number_tv);
        round_bed_one_add = (TextView) findViewById(R.id.round_bed_one_add);
        round_bed_two_add = (TextView) findViewById(R.id.round_bed_two_add);
    }

}
