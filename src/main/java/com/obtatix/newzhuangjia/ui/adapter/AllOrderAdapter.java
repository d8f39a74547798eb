/*
 * Binds a landlord's order list into a RecyclerView, one card per ListDTO, and turns each card's
 * buttons into server calls or screen changes. onBindViewHolder first fills the fields every card
 * shares. It then picks one branch by orderStatus, which sets the two status labels and shows at
 * most one of three action areas: the two-button bar, the deposit refund panel or the coordination
 * picture panel. Button clicks go to cancle, affirm, agreeRefundDeposit or getDistributionPhone;
 * each sends an encoded parameter map on an IO thread and handles the decrypted reply on the main
 * thread. The adapter keeps the caller's list object, which setData and addData change in place,
 * and it expects its Context to be the hosting Activity, and a SwipeRefreshBaseActivity for cancel
 * and confirm.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.DistributionPhoneBean;
import com.obtatix.newzhuangjia.javabean.LandlordAllOrderBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.DisagreeDepositRefundActivity;
import com.obtatix.newzhuangjia.ui.activity.LandLordOrderDetailsActivity;
import com.obtatix.newzhuangjia.ui.activity.LandLordReplyUserActivity;
import com.obtatix.newzhuangjia.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.DialogUtils;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.ViewHoder> {

    /**
     * Used for Glide, colour lookups and startActivity. It is also cast to Activity in
     * agreeRefundDeposit and getDistributionPhone, and to SwipeRefreshBaseActivity in cancle and
     * affirm, so a non-Activity context makes those reply callbacks throw ClassCastException.
     */
    private Context mContext;
    /**
     * The same list object the caller passed in, not a copy. setData and addData change it in
     * place, so the caller sees those changes, and any change the caller makes itself must be
     * followed by a notify call on this adapter.
     */
    private List<LandlordAllOrderBean.ListDTO> mList;
    /**
     * Each of the three picture adapters is replaced by a new PicListAdapter on every call of its
     * add method, so the field holds only the strip of the coordination row bound last; each row's
     * RecyclerView keeps its own reference.
     */
    private PicListAdapter picListAdapter;
    private PicListAdapter furniturePicListAdapter;
    private PicListAdapter accessoriesPicListAdapter;
    /**
     * Read once, from the locally saved user, when the adapter is built, and sent in the body by
     * agreeRefundDeposit and affirm. A later change of the saved user is not seen here. The
     * request headers use App.userCode instead.
     */
    private String userCode = SPUitl.getLocalUser().getUser().getUserCode();
    /**
     * The picture lists of the coordination row bound most recently; each such bind starts new
     * lists, so every row's strips keep their own pictures.
     */
    private ArrayList<String> housingPics = new ArrayList<>();
    private ArrayList<String> furniturePics = new ArrayList<>();
    private ArrayList<String> accessoriesPics = new ArrayList<>();

    /**
     * Keeps both arguments by reference; the list must be non-null, since getItemCount and every
     * bind read it without a check.
     */
    public AllOrderAdapter(Context context, List<LandlordAllOrderBean.ListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Looks up every view of item_all_order_list once per holder, so onBindViewHolder only sets
     * text, visibility and listeners; the card click is the one listener fixed here rather than
     * per bind.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        LinearLayout conten_ly;
        TextView orderType1;
        TextView orderType2;
        TextView houserNametv;
        RoundCornerImageView imgIv;
        TextView orderJichuTv;
        TextView orderTimeTv;
        TextView orderNumberTv;
        TextView orderMoneyTv;
        LinearLayout payLiner;
        TextView cancelTv;
        TextView goPayTv;
        LinearLayout picLy;
        TextView houser_contentTv;
        RecyclerView picRv;
        TextView picNumer;
        RelativeLayout houser_content_rl;

        TextView furniture_contentTv;
        RecyclerView picfurnitureRv;
        TextView picfurnitureNumer;
        RelativeLayout furniture_content_rl;

        TextView yuanluoContentTv;
        RecyclerView yuanluoPicRv;
        TextView yuanluoNumer;
        RelativeLayout yuanluo_content_rl;

        RelativeLayout deposit_refund_rl;
        TextView contenTv;
        TextView yesBtn;
        TextView noBtn;

        public ViewHoder(@NonNull View itemView) {
            super(itemView);
            conten_ly = itemView.findViewById(R.id.conten_ly);
            orderType1 = itemView.findViewById(R.id.order_type1);
            orderType2 = itemView.findViewById(R.id.order_type2);
            houserNametv = itemView.findViewById(R.id.houser_name_tv);
            imgIv = itemView.findViewById(R.id.iv_image);
            orderJichuTv = itemView.findViewById(R.id.order_jichu_tv);
            orderTimeTv = itemView.findViewById(R.id.order_time_tv);
            orderNumberTv = itemView.findViewById(R.id.order_number_tv);
            orderMoneyTv = itemView.findViewById(R.id.order_money);
            payLiner = itemView.findViewById(R.id.pay_linerlayout);
            cancelTv = itemView.findViewById(R.id.cancel_tv);
            goPayTv = itemView.findViewById(R.id.go_pay_tv);
            picLy = itemView.findViewById(R.id.pic_ly);
            houser_contentTv = itemView.findViewById(R.id.houser_content_tv);
            picRv = itemView.findViewById(R.id.pic_rv);
            picNumer = itemView.findViewById(R.id.number);
            houser_content_rl = itemView.findViewById(R.id.houser_content_rl);


            furniture_contentTv = itemView.findViewById(R.id.furniture_content_tv);
            picfurnitureRv = itemView.findViewById(R.id.furniture_pic_rv);
            picfurnitureNumer = itemView.findViewById(R.id.furniture_number);
            furniture_content_rl = itemView.findViewById(R.id.furniture_content_rl);


            yuanluoContentTv = itemView.findViewById(R.id.yuanluo_content_tv);
            yuanluoPicRv = itemView.findViewById(R.id.yuanluo_pic_rv);
            yuanluoNumer = itemView.findViewById(R.id.yuanluo_number);
            yuanluo_content_rl = itemView.findViewById(R.id.yuanluo_content_rl);

            deposit_refund_rl = itemView.findViewById(R.id.deposit_refund_rl);
            contenTv = itemView.findViewById(R.id.conten_tv);
            yesBtn = itemView.findViewById(R.id.yes_bun_tv);
            noBtn = itemView.findViewById(R.id.no_bun_tv);

            // Set once in the constructor, so it reads the order at the holder's position when the
            // click happens rather than at the time of a past bind.
            conten_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderStatus = mList.get(getAdapterPosition()).orderStatus;
                    String orderCode = mList.get(getPosition()).orderCode;
                    // The details screen gets both the status and the order code as string extras
                    // named orderStatus and orderCode.
                    Intent intent = new Intent(mContext, LandLordOrderDetailsActivity.class);
                    intent.putExtra("orderStatus", orderStatus);
                    intent.putExtra("orderCode", orderCode);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still lets the root's layout size attributes take effect.
        return new ViewHoder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_order_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoder viewHolder, int i) {
        // Fields shared by every status are set first, on every bind.
        viewHolder.houserNametv.setText(mList.get(i).sourceName);
        // Glide loads mainPic asynchronously, and a new into() on the same view replaces its
        // earlier request, so a recycled card ends up with this row's picture.
        Glide.with(mContext).load(mList.get(i).mainPic).into(viewHolder.imgIv);
        // Joins the two dates with 至, so a start A and an end B give "A至B".
        viewHolder.orderTimeTv.setText(mList.get(i).startDate + "至" + mList.get(i).endDate);
        // Occupant count and months, e.g. 2 and 3 give "2人·3月".
        viewHolder.orderNumberTv.setText(mList.get(i).occupantsNum + "人·" + mList.get(i).checkinDay + "月");
        viewHolder.orderMoneyTv.setText(mList.get(i).payPrice + "元");
        // These resets undo what single branches change: the 待回复 branch hides cancelTv and the 已完成
        // branch hides orderType2, so without them a recycled holder would keep those views gone
        // under any other status.
        viewHolder.cancelTv.setVisibility(View.VISIBLE);
        viewHolder.orderType2.setVisibility(View.VISIBLE);
        viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
        viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
        // The constant is on the left of equals, so a null status matches no branch and sets
        // nothing. Every branch sets the visibility of payLiner, picLy and deposit_refund_rl
        // because holders are recycled, so a new branch must set all three; the lines above
        // reset the cancel button, the second label and both label colours for every bind.
        if ("449700180001".equals(mList.get(i).orderStatus)) {
            // 待支付: the bar's left button cancels the order, and the right one asks the server for
            // a relay number between landlord and tenant.
            viewHolder.orderType1.setText("待支付");
            viewHolder.orderType2.setText("租户正在犹豫，快去沟通一下哦");
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.VISIBLE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
            viewHolder.cancelTv.setText("取消订单");
            viewHolder.goPayTv.setText("联系租客");
            // Listeners are set again on each bind and capture i, so a click acts on whatever
            // order sits at that index in mList when it fires.
            viewHolder.cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderCode = mList.get(i).orderCode;
                    cancle(orderCode);
                }
            });
            viewHolder.goPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String landlordUserCode = mList.get(i).landlordUserCode;
                    String scheduledUserCode = mList.get(i).scheduledUserCode;
                    // The tenant code comes first and the landlord code second;
                    // getDistributionPhone sends the landlord as caller and the tenant as
                    // answerer.
                    getDistributionPhone(scheduledUserCode, landlordUserCode);
                }
            });
        } else if ("449700180002".equals(mList.get(i).orderStatus)) {
            // Paid orders show no action area; orderType2 is emptied rather than hidden, so its
            // view keeps its space.
            viewHolder.orderType1.setText("已支付");
            viewHolder.orderType2.setText("");
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
        } else if ("449700180003".equals(mList.get(i).orderStatus)) {
            // 待确认: the bar's buttons are relabelled to cancel and confirm, and confirm goes to
            // affirm instead of the relay-number request.
            viewHolder.orderType1.setText("待确认");
            viewHolder.orderType2.setText(" 有新租户，等您确认");
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.VISIBLE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
            viewHolder.cancelTv.setText("取消");
            viewHolder.goPayTv.setText("确认");
            viewHolder.cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderCode = mList.get(i).orderCode;
                    cancle(orderCode);
                }
            });

            viewHolder.goPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderCode = mList.get(i).orderCode;
                    affirm(orderCode);
                }
            });
        } else if ("449700180004".equals(mList.get(i).orderStatus)) {
            // 待入住 uses the same buttons and handlers as the 待支付 branch; only the reminder text in
            // orderType2 differs.
            viewHolder.orderType1.setText("待入住");
            viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.orderType2.setText("温馨提示：请您当面核对入住人身份证件信息");
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.VISIBLE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
            viewHolder.cancelTv.setText("取消订单");
            viewHolder.goPayTv.setText("联系租客");
            viewHolder.cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderCode = mList.get(i).orderCode;
                    cancle(orderCode);
                }
            });
            viewHolder.goPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String landlordUserCode = mList.get(i).landlordUserCode;
                    String scheduledUserCode = mList.get(i).scheduledUserCode;
                    getDistributionPhone(scheduledUserCode, landlordUserCode);
                }
            });
        } else if ("449700180005".equals(mList.get(i).orderStatus)) {
            // This branch sets no colour for orderType2; the orange set by the reset at the top of
            // the bind applies.
            viewHolder.orderType1.setText("已入住");
            viewHolder.orderType2.setText("");
            viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
        } else if ("449700180006".equals(mList.get(i).orderStatus)) {
            viewHolder.orderType1.setText("已离店");
            viewHolder.orderType2.setText("");
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
        } else if ("449700180007".equals(mList.get(i).orderStatus)) {
            // Cancelled orders turn both labels grey and show the cancel remark as the second
            // line; the orange comes back only through the reset at the top of a later bind.
            viewHolder.orderType1.setText("已取消");
            viewHolder.orderType2.setText(mList.get(i).getCancelRemark());
            viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
        } else if ("449700180008".equals(mList.get(i).orderStatus)) {
            // 退押金 shows only the refund panel. The urge count and the remaining time form one
            // line, e.g. a count of 3 gives "房客已3次催促您处理" followed by the timeRemaining text as it
            // is.
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.VISIBLE);
            viewHolder.orderType1.setText("退押金");
            viewHolder.orderType2.setVisibility(View.VISIBLE);
            String timeRemaining = "房客已" + mList.get(i).getCustomerHastenNum() + "次催促您处理" + mList.get(i).getTimeRemaining();
            viewHolder.orderType2.setText(timeRemaining);
            viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.contenTv.setText(mList.get(i).getAttention());
            // orderCode and sourceCode are copied into locals here, so both refund buttons use the
            // values of this bind even if mList changes before the click, unlike the other
            // branches that read mList at click time.
            String orderCode = mList.get(i).orderCode;
            String sourceCode = mList.get(i).sourceCode;
            viewHolder.yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing goes straight to the server. Disagreeing opens
                    // DisagreeDepositRefundActivity with both codes instead of calling the server
                    // from here.
                    agreeRefundDeposit(orderCode);
                }
            });
            viewHolder.noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DisagreeDepositRefundActivity.class);
                    intent.putExtra("sourceCode", sourceCode);
                    intent.putExtra("orderCode", orderCode);
                    mContext.startActivity(intent);
                }
            });
        } else if ("449700180009".equals(mList.get(i).orderStatus)) {
            // 待客户评论 waits on the tenant, so no action area is shown.
            viewHolder.orderType1.setText("待客户评论");
            viewHolder.orderType2.setText("");
            viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
        } else if ("449700180010".equals(mList.get(i).orderStatus)) {
            // 待回复 shows the bar with only the reply button. cancelTv is hidden here and shown
            // again only by the reset at the top of the next bind.
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
            viewHolder.orderType1.setText("待回复");
            viewHolder.orderType2.setText("有新评价，等您回复");
            viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.payLiner.setVisibility(View.VISIBLE);
            viewHolder.cancelTv.setVisibility(View.GONE);
            viewHolder.goPayTv.setText("去回复");
            viewHolder.goPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply screen gets the order and listing codes, read from mList when the
                    // click happens.
                    Intent intent = new Intent(mContext, LandLordReplyUserActivity.class);
                    intent.putExtra("orderCode", mList.get(i).getOrderCode());
                    intent.putExtra("sourceCode", mList.get(i).getSourceCode());
                    mContext.startActivity(intent);
                }
            });
        } else if ("449700180011".equals(mList.get(i).orderStatus)) {
            // This is the only branch that hides orderType2 instead of emptying it, so the reset
            // at the top of every bind is what shows it again.
            viewHolder.orderType1.setText("已完成");
            viewHolder.orderType2.setVisibility(View.GONE);
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.picLy.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
        } else if ("449700180012".equals(mList.get(i).orderStatus)) {
            // 押金协调 shows the coordination panel with one description and one picture strip per
            // damage group. getOrderCoordinateRecord() must be non-null for this status, since it
            // is read here without a check.
            viewHolder.picLy.setVisibility(View.VISIBLE);
            viewHolder.payLiner.setVisibility(View.GONE);
            viewHolder.deposit_refund_rl.setVisibility(View.GONE);
            viewHolder.orderType1.setText("押金协调");
            viewHolder.orderType2.setText("平台协调中");
            viewHolder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.orderType2.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            viewHolder.houser_contentTv.setText(mList.get(i).getOrderCoordinateRecord().getSourceDamageRemarks());
            viewHolder.furniture_contentTv.setText(mList.get(i).getOrderCoordinateRecord().getSourceCorollaryDamageRemarks());
            viewHolder.yuanluoContentTv.setText(mList.get(i).getOrderCoordinateRecord().getSourceAccessoriesDamageRemarks());

            housingPics = new ArrayList<>();
            furniturePics = new ArrayList<>();
            accessoriesPics = new ArrayList<>();

            String housingPicStr = mList.get(i).getOrderCoordinateRecord().getSourceDamagePic();
            String furniturePicStr = mList.get(i).getOrderCoordinateRecord().getSourceCorollaryDamagePic();
            String accessoriesPicStr = mList.get(i).getOrderCoordinateRecord().getSourceAccessoriesDamagePic();
            // TextUtils.isEmpty treats null and "" alike, so a missing picture string hides its
            // whole group. The add methods are therefore only reached with a non-empty string, and
            // their own empty branch is not reached from here.
            if (TextUtils.isEmpty(housingPicStr)) {
                viewHolder.houser_content_rl.setVisibility(View.GONE);
            } else {
                viewHolder.houser_content_rl.setVisibility(View.VISIBLE);
                addPic(viewHolder.picRv, housingPicStr, housingPics, viewHolder.picNumer);
            }
            if (TextUtils.isEmpty(furniturePicStr)) {
                viewHolder.furniture_content_rl.setVisibility(View.GONE);
            } else {
                viewHolder.furniture_content_rl.setVisibility(View.VISIBLE);
                addFurniturePic(viewHolder.picfurnitureRv, furniturePicStr, furniturePics, viewHolder.picfurnitureNumer);
            }
            if (TextUtils.isEmpty(accessoriesPicStr)) {
                viewHolder.yuanluo_content_rl.setVisibility(View.GONE);
            } else {
                viewHolder.yuanluo_content_rl.setVisibility(View.VISIBLE);
                addAccessoriesPic(viewHolder.yuanluoPicRv, accessoriesPicStr, accessoriesPics, viewHolder.yuanluoNumer);
            }

        }


    }


    @Override
    public int getItemCount() {
        // Counts every order in mList, including any whose status matches no branch.
        return mList.size();
    }

    /**
     * Splits the pipe-joined picture string, appends the parts to picList in reverse order, shows
     * a count badge and attaches a fresh horizontal PicListAdapter to rlv. The pipe is escaped
     * because String.split takes a regex, in which a bare | is an empty alternation that would
     * split between every character.
     */
    public void addPic(RecyclerView rlv, String pic, ArrayList<String> picList, TextView tv) {
        if (!pic.equals("")) {
            String[] split = pic.split("\\|");
            // Walks from the last part to the first, so "a|b|c" adds c, b, a. split drops trailing
            // empty parts, so "a|b|" gives two. picList is appended to, so it must be new or empty
            // for the count below to match this string.
            for (int j = split.length - 1; j > -1; j--) {
                picList.add(split[j]);
            }

            // The badge appears only above four pictures and shows the total, not the number
            // beyond four: five parts give "+5", and four give no badge.
            if (picList.size() > 4) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("+" + picList.size());
            } else {
                tv.setVisibility(View.GONE);
            }
            // A new adapter and layout manager are made on every bind of a coordination row. When
            // called from onBindViewHolder, picList is the housingPics field itself, so the
            // constructor and setData receive the same list.
            picListAdapter = new PicListAdapter(mContext, housingPics);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picListAdapter.setData(picList);
            rlv.setLayoutManager(layoutManager);
            rlv.setAdapter(picListAdapter);
            // Any tap opens SeeMorePicAcitivity3 with the original pipe-joined string, not the
            // reversed list, and a start position of 0.
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", pic);
                    intent.putExtra("clickPosition", 0);
                    mContext.startActivity(intent);
                }
            });
        } else {
            tv.setVisibility(View.GONE);
            rlv.setVisibility(View.GONE);
        }

    }

    /**
     * Same steps as addPic, for the second picture group, and the result is kept in
     * furniturePicListAdapter.
     */
    public void addFurniturePic(RecyclerView rlv, String pic, ArrayList<String> picList, TextView tv) {

        if (!pic.equals("")) {
            String[] split = pic.split("\\|");
            for (int j = split.length - 1; j > -1; j--) {
                picList.add(split[j]);
            }

            if (picList.size() > 4) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("+" + picList.size());
            } else {
                tv.setVisibility(View.GONE);
            }
            // When called from onBindViewHolder, picList is the furniturePics field, so the
            // constructor and setData receive the same list.
            furniturePicListAdapter = new PicListAdapter(mContext, furniturePics);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            furniturePicListAdapter.setData(picList);
            rlv.setLayoutManager(layoutManager);
            rlv.setAdapter(furniturePicListAdapter);

            furniturePicListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", pic);
                    intent.putExtra("clickPosition", 0);
                    mContext.startActivity(intent);
                }
            });

        } else {
            tv.setVisibility(View.GONE);
            rlv.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as addPic, for the third picture group, and the result is kept in
     * accessoriesPicListAdapter.
     */
    public void addAccessoriesPic(RecyclerView rlv, String pic, ArrayList<String> picList, TextView tv) {

        if (!pic.equals("")) {
            String[] split = pic.split("\\|");
            for (int j = split.length - 1; j > -1; j--) {
                picList.add(split[j]);
            }

            if (picList.size() > 4) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("+" + picList.size());
            } else {
                tv.setVisibility(View.GONE);
            }
            // When called from onBindViewHolder, picList is the accessoriesPics field, so the
            // constructor and setData receive the same list.
            accessoriesPicListAdapter = new PicListAdapter(mContext, accessoriesPics);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            accessoriesPicListAdapter.setData(picList);
            rlv.setLayoutManager(layoutManager);
            rlv.setAdapter(accessoriesPicListAdapter);

            accessoriesPicListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", pic);
                    intent.putExtra("clickPosition", 0);
                    mContext.startActivity(intent);
                }
            });

        } else {
            tv.setVisibility(View.GONE);
            rlv.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the contents of the shared list and redraws all rows. data must not be mList
     * itself, because clear would empty it before addAll copied from it, which leaves no rows.
     */
    public void setData(List<LandlordAllOrderBean.ListDTO> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and reports only the new range. For example, 10 rows plus 5 new ones give a
     * size of 15, so the insert starts at 15 − 5 = 10 and covers 5 items. If the list was empty
     * before, the size equals the page size and the whole list is redrawn as well.
     */
    public void addData(List<LandlordAllOrderBean.ListDTO> newData) {
        mList.addAll(newData);
        notifyItemRangeInserted(mList.size() - newData.size(), newData.size());
        // 列表原本为空时整体刷新
        if ((mList == null ? 0 : mList.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }


    /**
     * Tells the server the landlord agrees to refund the deposit of orderCode, sending orderCode
     * and the userCode field.
     */
    private void agreeRefundDeposit(String orderCode) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", orderCode);
        param.put("userCode", userCode);
        String jsondata = AppHelper.enCodeParamForRetrofit(param);
        api.agreeRefundDeposit(jsondata, App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The reply's data is decrypted and logged before the code is checked, on
                        // success and on failure alike.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("landlordSure====" + s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // On success a notice dialog is shown, and its button finishes the
                            // hosting Activity. notifyDataSetChanged runs as soon as the dialog is
                            // shown, not when it is closed. Other codes toast the server's msg,
                            // and a network error shows a fixed retry toast.
                            DialogUtils.showConsentDialogView((Activity) mContext, "温馨提示", "您已同意给租户押金，平台将在48小时内完", new DialogUtils.OnDialogListener() {
                                @Override
                                public void onListener(View view) {
                                    ((Activity) mContext).finish();
                                }
                            });
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> ToastUtil.show("网络异常，请稍后重试"));

    }

    /**
     * Cancels orderCode from the landlord's side. Unlike agree and confirm, this map carries no
     * userCode. On success the screen reloads its list, so the row shows its new state.
     */
    private void cancle(String orderCode) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", orderCode);
        // Marks the cancel request with type "landlord".
        param.put("type", "landlord");
        String jsondata = AppHelper.enCodeParamForRetrofit(param);
        api.cancelOrder(jsondata, App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("landlordSure====" + s);
                        // The cast needs the host to be a SwipeRefreshBaseActivity; any other host
                        // throws ClassCastException here, after the server has already accepted
                        // the cancel.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ((SwipeRefreshBaseActivity) mContext).requestDataRefresh();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> ToastUtil.show("网络异常，请稍后重试"));
    }


    /**
     * Confirms orderCode as the landlord, sending the userCode read at construction. On success
     * the screen reloads its list, as after a cancel.
     */
    private void affirm(String orderCode) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("orderCode", orderCode);
        String jsondata = AppHelper.enCodeParamForRetrofit(param);
        api.landlordSure(jsondata, App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("landlordSure====" + s);
                        // As in cancle, the cast needs a SwipeRefreshBaseActivity host, and a
                        // failing code only toasts the server's msg.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ((SwipeRefreshBaseActivity) mContext).requestDataRefresh();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> ToastUtil.show("网络异常，请稍后重试"));
    }

    /**
     * Asks the server for a relay number linking the landlord as caller and the tenant as
     * answerer, then offers to dial it.
     */
    private void getDistributionPhone(String scheduledUserCode, String landlordUserCode) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("callUserCode", landlordUserCode);
        param.put("answerUserCode", scheduledUserCode);
        String jsondata = AppHelper.enCodeParamForRetrofit(param);
        api.distributionPhone(jsondata, App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        // A non-success code shows nothing, and the error handler is empty, so
                        // neither a refused request nor a network failure gives the user a
                        // message.
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The decrypted data is parsed as JSON. result.success is compared as
                            // the string "true", so any other value, including null, leads to
                            // toasting result.msg.
                            DistributionPhoneBean bean = new Gson().fromJson(s, DistributionPhoneBean.class);
                            if ("true".equals(bean.result.success)) {
                                String phone = bean.result.middleNumber;
                                // The dial happens only when the dialog's button is pressed, using
                                // the number captured from this reply.
                                DialogUtils.showCallDialogView((Activity) mContext, phone, new DialogUtils.OnDialogListener() {
                                    @Override
                                    public void onListener(View view) {
                                        AppHelper.callPhone(phone);
                                    }
                                });
                                LogUtils.iFull("添加浏览数据 = " + s);
                            } else {
                                ToastUtil.show(bean.result.msg);
                            }
                        }
                    }
                }, throwable -> {

                });
    }


}
