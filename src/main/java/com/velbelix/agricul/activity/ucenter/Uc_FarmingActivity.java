/*
 * Hosts four web fragments behind four bottom menu buttons. All four are added to one container at
 * start with three hidden, leaving farmFragment visible. Each BottomMenu gets its fragment and the
 * shared click listener. Back navigates inside the selected fragment's web view, and a fragment's
 * close request finishes the activity.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.fragment.Uc_WebFragment;
import com.velbelix.agricul.view.BottomMenu;
import com.velbelix.agricul.view.ProgressWebView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_farming)
public class Uc_FarmingActivity
        extends BusinessBaseActivity
        implements Uc_WebFragment.CloseListener {

    @ViewInject(R.id.btn_farm_ask)
    private BottomMenu askMenu ;

    @ViewInject(R.id.btn_farm_farm)
    BottomMenu farmMenu ;

    @ViewInject(R.id.btn_farm_tec)
    private BottomMenu techMenu ;

    @ViewInject(R.id.btn_farming_show)
    private BottomMenu showMenu ;

    /**
     * The menu currently selected.
     */
    BottomMenu currentMenu ;

    private Uc_WebFragment askFragment ;
    private Uc_WebFragment farmFragment ;
    private Uc_WebFragment techFragment ;
    private Uc_WebFragment showFragment ;

    /**
     * One listener serves all four menu buttons.
     */
    private View.OnClickListener menuClickListener = new FarmingMenuClickListener(Uc_FarmingActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        askMenu.setOnClickListener(menuClickListener);
        farmMenu.setOnClickListener(menuClickListener);
        techMenu.setOnClickListener(menuClickListener);
        showMenu.setOnClickListener(menuClickListener);
    }

    /**
     * Only shows the given fragment and hides nothing, so any other visible fragment stays shown.
     */
    private void switchFragment(Uc_WebFragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    protected void initFragments(){
        // askBundle is shared by the ask, farm and show fragments, so those three load the same
        // url; only techFragment gets its own.
        Bundle askBundle = new Bundle();
        askBundle.putString("url", "http://www.365sn.cn/Space/Index/xinnongbaobch");
        Bundle techBundle = new Bundle();
        techBundle.putString("url","http://app.nongguanjia.com/wap/course/list.php?pcode=xinnongbao");
        askFragment = new Uc_WebFragment();
        askFragment.setArguments(askBundle);
        farmFragment = new Uc_WebFragment();
        farmFragment.setArguments(askBundle);
        techFragment = new Uc_WebFragment();
        techFragment.setArguments(techBundle);
        showFragment = new Uc_WebFragment();
        showFragment.setArguments(askBundle);

        // Every fragment reports close requests, and onCloseRequested then finishes the
        // activity.
        askFragment.setCloseListener(this);
        farmFragment.setCloseListener(this);
        techFragment.setCloseListener(this);
        showFragment.setCloseListener(this);
        askMenu.setmFragment(askFragment);
        farmMenu.setmFragment(farmFragment);
        techMenu.setmFragment(techFragment);
        showMenu.setmFragment(showFragment);

        // All four fragments are added once and then shown or hidden rather than replaced, so each
        // keeps its instance and web view.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container,askFragment);
        transaction.add(R.id.fragment_container,farmFragment);
        transaction.add(R.id.fragment_container,techFragment);
        transaction.add(R.id.fragment_container,showFragment);
        // farmFragment is the only one not hidden, so it is the first page shown.
        transaction.hide(askFragment);
        transaction.hide(techFragment);
        transaction.hide(showFragment);
        transaction.commit();
        // Posted so FarmingTabRunnable runs after onCreate has returned, on a later pass of the
        // main looper.
        new Handler().post(new FarmingTabRunnable(Uc_FarmingActivity.this));
    }

    @Override
    public void onBackPressed() {
        Log.e("运行","onback");
        // super.onBackPressed is never called, so Back only navigates inside the web view of the
        // selected menu. If no menu is selected, it does nothing.
        if(askMenu.isMenuSelected())
            askFragment.goBack();
        else if(farmMenu.isMenuSelected())
            farmFragment.goBack();
        else if(techMenu.isMenuSelected())
            techFragment.goBack();
        else if(showMenu.isMenuSelected())
            showFragment.goBack();
    }

    @Override
    public void onCloseRequested(ProgressWebView webView) {
        // The web view argument is not used; any fragment's close request ends the activity.
        finish();
    }
}
