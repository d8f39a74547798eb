/*
 * Shows one of two pages, a collection list or a browsing history, in a container of this
 * fragment's layout, and switches between them from a radio group. createView builds both page
 * instances once and puts the collection page in place. It then hooks the group so each check
 * change calls addFragment with the matching instance. addFragment swaps the container's content
 * through a replace transaction.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;

import java.util.ArrayList;

public class CollectFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.rbt_one)
    RadioButton rbt_one;
    @Bind(R.id.rbt_two)
    RadioButton rbt_two;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;

    private ArrayList<Fragment> fragments;
    private MycollectFragmenyt mycollectFragment;
    private BrowsingHistoryFragment browsingHistoryFragment;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {

        fragments = new ArrayList<Fragment>();
        mycollectFragment = new MycollectFragmenyt();
        browsingHistoryFragment = new BrowsingHistoryFragment();
        fragments.add(mycollectFragment);
        fragments.add(browsingHistoryFragment);

        // The collection page is placed at once, before any check change has happened.
        addFragment(mycollectFragment);

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Ids other than the two buttons fall through and leave the current page as it is.
                switch (checkedId){
                    case R.id.rbt_one:
                        addFragment(mycollectFragment);
                        break;
                    case R.id.rbt_two:
                        addFragment(browsingHistoryFragment);
                        break;
                }
            }
        });
    }

    public void addFragment(Fragment fragment) {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in R.id.message_viewpage and adds this one;
        // commit only schedules the change, so it takes effect on a later main-thread pass.
        fragmentTransaction.replace(R.id.message_viewpage, fragment);
        fragmentTransaction.commit();
    }



}
