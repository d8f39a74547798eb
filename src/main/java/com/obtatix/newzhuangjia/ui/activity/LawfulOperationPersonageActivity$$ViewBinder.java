/*
 * Binds the activity's layout views into its fields, sends clicks to its single onClick handler,
 * and clears those fields again on unbind. bind lets the parent binder work first. It then looks
 * up each view by id, fails if the view is absent, casts it into the matching field and, for
 * clickable views, attaches a listener that calls target.onClick. unbind also calls the parent
 * first and then nulls the fields bind filled, so the activity holds no view references after it
 * is unbound.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * The type bound lets subclasses of the activity reuse this binder. Because this class writes
 * target's fields directly, those fields must not be private.
 */
public class LawfulOperationPersonageActivity$$ViewBinder<T extends LawfulOperationPersonageActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the views of the base activity are bound before this
        // screen's own views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is not found in source. The quoted text names the
        // field in that error message, so a layout change that drops an id fails here at bind
        // time.
        view = finder.findRequiredView(source, R.id.card_type, "field 'cardType'");
        target.cardType = finder.castView(view, R.id.card_type,"field 'cardType'");
        // This view is both stored in a field and clickable, so its description names both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.agree_to_certification, "field 'agree_to_certification' and method 'onClick'");
        target.agree_to_certification = finder.castView(view, R.id.agree_to_certification,"field 'agree_to_certification'");
        // Each listener forwards the clicked view, and onClick switches on its id, so one handler
        // serves every id. The debouncing listener keeps rapid repeat taps from all reaching
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.card_type_tv, "field 'cardTypeTv' and method 'onClick'");
        target.cardTypeTv = finder.castView(view, R.id.card_type_tv, "field 'cardTypeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chenge_area, "field 'changeArea' and method 'onClick'");
        target.changeArea = finder.castView(view, R.id.chenge_area, "field 'changeArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.type_ly, "field 'typeLy' and method 'onClick'");
        target.typeLy = finder.castView(view, R.id.type_ly, "field 'typeLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_one, "field 'rv_one'");
        target.rv_one = finder.castView(view, R.id.rv_one,"field 'rv_one'");
        view = finder.findRequiredView(source, R.id.unit_ly, "field 'unitLy'");
        target.unitLy = finder.castView(view, R.id.unit_ly, "field 'unitLy'");
        view = finder.findRequiredView(source, R.id.unit_input_ly, "field 'unitInputTypeLy'");
        target.unitInputTypeLy = finder.castView(view, R.id.unit_input_ly,"field 'unitInputTypeLy'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'companyEt'");
        target.companyEt = finder.castView(view, R.id.company_name,"field 'companyEt'");
        view = finder.findRequiredView(source, R.id.social_credit_code, "field 'socialCreditCodeEt'");
        target.socialCreditCodeEt = finder.castView(view, R.id.social_credit_code,"field 'socialCreditCodeEt'");
        view = finder.findRequiredView(source, R.id.main_pic_gone1, "field 'main_pic_gone1'");
        target.main_pic_gone1 = finder.castView(view, R.id.main_pic_gone1, "field 'main_pic_gone1'");
        view = finder.findRequiredView(source, R.id.main_pic1, "field 'mainPic1'");
        target.mainPic1 = finder.castView(view, R.id.main_pic1,"field 'mainPic1'");
        view = finder.findRequiredView(source, R.id.authentication_ly, "field 'authenticationLy'");
        target.authenticationLy = finder.castView(view, R.id.authentication_ly,"field 'authenticationLy'");
        view = finder.findRequiredView(source, R.id.person_ly, "field 'personLy'");
        target.personLy = finder.castView(view, R.id.person_ly,"field 'personLy'");
        view = finder.findRequiredView(source, R.id.face_ly, "field 'faceLy'");
        target.faceLy = finder.castView(view, R.id.face_ly,"field 'faceLy'");
        view = finder.findRequiredView(source, R.id.landlord_name_et, "field 'landlordNameEt'");
        target.landlordNameEt = finder.castView(view, R.id.landlord_name_et,"field 'landlordNameEt'");
        view = finder.findRequiredView(source, R.id.landlord_phone_et, "field 'landlordPhoneEt'");
        target.landlordPhoneEt = finder.castView(view, R.id.landlord_phone_et,"field 'landlordPhoneEt'");

        // These three ids only get a click listener and are not stored in any field, so unbind has
        // no field of theirs to null.
        view = finder.findRequiredView(source, R.id.finish_back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.save_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_main_pic1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call this only after bind. Every field that bind assigned is set back to null here.
     */
    @Override
    public void unbind(T target) {
        // The parent clears its own fields first, and then this method nulls the same fields that
        // bind stored, one for one.
        super.unbind(target);
        target.cardType = null;
        target.agree_to_certification = null;
        target.cardTypeTv = null;
        target.changeArea = null;
        target.typeLy = null;
        target.rv_one = null;
        target.unitLy = null;
        target.unitInputTypeLy = null;
        target.companyEt = null;
        target.socialCreditCodeEt = null;
        target.main_pic_gone1 = null;
        target.mainPic1 = null;
        target.authenticationLy = null;
        target.personLy = null;
        target.faceLy = null;
        target.landlordNameEt = null;
        target.landlordPhoneEt = null;
    }
}
