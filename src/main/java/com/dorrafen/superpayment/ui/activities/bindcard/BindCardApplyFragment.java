/*
 * Runs the bind-card application form. A child BankCardInputFragment takes the card number, and
 * once CardNumValidityListener reports it valid, the name and certificate section opens and is
 * prefilled from the cached ExtraParams. MobileNoRevealWatcher then opens the phone section once
 * the certificate number is valid. The extra params are read in initView, the cached card number
 * is pushed into the child in onResume, and the other prefills happen only when the card turns
 * valid. Submitting checks the fields in a fixed order and sends the bind request, and
 * RegisterSignCallback moves on with targetClass, which onCreate reads from the arguments written
 * by create.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.api.BindCardApi;
import com.dorrafen.bindcard.BankCardInputFragment;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.log.AppLog;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.EditTextClearWatcher;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * <p>绑卡申请界面</p>
 */

public class BindCardApplyFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private BankCardInputFragment cardNumFragment;
    /**
     * Package-private, like realNameEdit, mobileNoLayout and dividerLine, so the listener and
     * watcher classes in this package can read and toggle them.
     */
    LinearLayout realNameLayout;
    EditText realNameEdit;
    private ImageView realNameClear;
    private EditText certNoEdit;
    private ImageView certNoClear;
    LinearLayout mobileNoLayout;
    private EditText mobileNoEdit;
    private ImageView mobileNoClear;
    private CheckBox agreementCheckBox;
    private TextView agreementText;
    private Button nextButton;
    /**
     * Prefill values taken from DataCache under "EXTRA_PARAMS" in initView. When nothing is cached
     * this stays null, so no field is prefilled and onResume pushes no card number.
     */
    private ExtraParams extraParams;
    View dividerLine;
    /**
     * 绑卡完成后跳转的Fragment
     */
    Class<? extends Fragment> targetClass;

    /**
     * targetClass is stored as a Serializable argument so onCreate can read it back, also when the
     * system recreates the fragment from its arguments.
     */
    public static BindCardApplyFragment create(Class<? extends Fragment> targetClass){
        BindCardApplyFragment bindCardApplyFragment = new BindCardApplyFragment();

        //数据
        Bundle arguments = new Bundle();
        arguments.putSerializable("targetClass",targetClass);
        bindCardApplyFragment.setArguments(arguments);
        return bindCardApplyFragment;
    }


    /**
     * 已知卡号match出卡信息后, 根据extraParams显示其余输入框
     */
    final void showExtraParams(){
        if(extraParams != null){
            //姓名
            if(extraParams.getRealName() != null && !TextUtils.isEmpty(extraParams.getRealName().getValue())){
                // Only a non-empty value is prefilled. A stable value is locked: the field is
                // disabled and its clear icon is hidden with INVISIBLE, which keeps the icon's
                // space in the row.
                realNameLayout.setVisibility(View.VISIBLE);
                realNameEdit.setText(extraParams.getRealName().getValue());
                realNameEdit.setTextColor(getColor(R.color.sp_textColor));
                if(extraParams.getRealName().isStable()){
                    realNameEdit.setEnabled(false);
                    realNameClear.setVisibility(View.INVISIBLE);
                }
            }
            //证件号码
            if(extraParams.getCertNo() != null &&!TextUtils.isEmpty(extraParams.getCertNo().getValue())){
                // A certificate number also turns on realNameLayout rather than a layout of its
                // own, so a prefilled number shows that section even when no name was supplied.
                realNameLayout.setVisibility(View.VISIBLE);
                certNoEdit.setText(extraParams.getCertNo().getValue());
                certNoEdit.setTextColor(getColor(R.color.sp_textColor));
                if(extraParams.getCertNo().isStable()){
                    certNoEdit.setEnabled(false);
                    certNoClear.setVisibility(View.INVISIBLE);
                }
            }
            //预留手机号
            if(extraParams.getMobileNo() != null && !TextUtils.isEmpty(extraParams.getMobileNo().getValue())){
                // The phone layout opens here without the divider line that MobileNoRevealWatcher
                // shows along with it.
                mobileNoLayout.setVisibility(View.VISIBLE);
                mobileNoEdit.setText(extraParams.getMobileNo().getValue());
                mobileNoEdit.setTextColor(getColor(R.color.sp_textColor));
                if(extraParams.getMobileNo().isStable()){
                    mobileNoEdit.setEnabled(false);
                    mobileNoClear.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    //提交绑卡
    final void submitBindCard(){
        //基本校验
        if(!validateInput()){
            return;
        }

        // Values are read as typed. validateInput has already passed, so the name is non-empty,
        // the certificate and phone match the PayCheckUtil formats, and the agreement is ticked.
        String cardNumber = cardNumFragment.getCardNum();
        String certNo = certNoEdit.getText().toString();
        String mobileNo = mobileNoEdit.getText().toString();
        String name = realNameEdit.getText().toString();

        // The user id defaults to the id cached as "PARTNER_USER_ID", with partnerId "OUTER". If a
        // user_info is cached, its id replaces that one and partnerId becomes "INNER". Example:
        // with no user_info, userId comes from PARTNER_USER_ID and the partner is OUTER.
        String userId = (String) DataCache.getInstance().get("PARTNER_USER_ID");
        String partnerId;
        UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        if (null != userInfo) {
            userId = userInfo.getUserId();
            partnerId = "INNER";
        } else {
            partnerId = "OUTER";
        }

        // The callback gets userInfo, which is null on the OUTER path, and the typed phone number,
        // so it can choose the next screen and pass the number on.
        RequestCallback requestCallback = new RegisterSignCallback(BindCardApplyFragment.this,getContext(),userInfo,mobileNo);
        BindCardApi.bindCard(
                cardNumber,certNo,null,mobileNo,name,userId,partnerId,null,requestCallback
        );
    }


    /**
     * 基本校验
     * @return 校验是否通过
     */
    private boolean validateInput(){
        // Checks run in a fixed order and stop at the first failure, so each tap shows at most one
        // toast. For example, a valid card with an empty name toasts only the name message.
        boolean result = false;
        if(!cardNumFragment.isCardValid()){
            ToastUtil.showToast(getContext(),getResString(R.string.sp_toast_bankNumNotValid));
        } else if(TextUtils.isEmpty(realNameEdit.getText())){
            ToastUtil.showToast(getContext(),R.string.sp_toast_userNameNotValid);

            // An empty name also opens the hidden section so the user can see the field. Once it
            // is opened here, CardNumValidityListener no longer calls showExtraParams, because it
            // only acts while the section is hidden.
            if(realNameLayout.getVisibility() != View.VISIBLE){
                realNameLayout.setVisibility(View.VISIBLE);
            }
        } else if(!PayCheckUtil.isIdCardNumber(certNoEdit.getText().toString())){
            ToastUtil.showToast(getContext(), getResString(R.string.sp_toast_certNoNotValid));
        } else if(!PayCheckUtil.isPhoneNumber(mobileNoEdit.getText().toString())){
            ToastUtil.showToast(getContext(),getResString(R.string.sp_toast_phoneNumNotValid));
        } else if(!agreementCheckBox.isChecked()){
            ToastUtil.showToast(getActivity(),getResString(R.string.sp_toast_agreement));
        }else {
            result = true;
        }

        return result;
    }


    /**
     * 初始化卡片Fragment
     */
    private void initCardNumFragment(){
        // Nothing is built without an activity. Each call creates a new BankCardInputFragment with
        // the validity listener attached and puts it into the container with replace.
        if(getActivity() != null){
            FragmentManager fragmentManager = getChildFragmentManager();
            cardNumFragment = BankCardInputFragment.newInstance();
            cardNumFragment.setOnCardValidListener(new CardNumValidityListener(this));
            //将卡号输入Fragment放入容器
            fragmentManager.beginTransaction()
                    .replace(R.id.sp_bindcard_apply_factivity_cardnumcontainer_fl,cardNumFragment)
                    .commit();
        }
    }


    @Override
    public void initView() {
        // setContentView comes first because every findViewById below looks up views in this
        // layout.
        setContentView(R.layout.sp_bindcard_apply_factivity);
        titleBar = (TitleBar)findViewById(R.id.sp_bindcard_apply_factivity_titlebar);
        initCardNumFragment();
        realNameLayout  = (LinearLayout)findViewById(R.id.sp_bindcard_apply_factivity_moreinfo_ll);
        realNameEdit = (EditText)findViewById(R.id.sp_bindcard_apply_factivity_username_et);
        realNameClear = (ImageView)findViewById(R.id.sp_bindcard_apply_factivity_usernameclear_iv);
        certNoEdit = (EditText)findViewById(R.id.sp_bindcard_apply_factivity_certno_et);
        certNoClear = (ImageView)findViewById(R.id.sp_bindcard_apply_factivity_certnoclear_iv);
        mobileNoLayout = (LinearLayout)findViewById(R.id.sp_bindcard_apply_factivity_phonenum_ll);
        dividerLine = findViewById(R.id.sp_bindcard_apply_factivity_line);
        mobileNoEdit = (EditText)findViewById(R.id.sp_bindcard_apply_factivity_phonenum_et);
        mobileNoClear = (ImageView)findViewById(R.id.sp_bindcard_apply_factivity_phonenumclear_iv);
        agreementCheckBox = (CheckBox)findViewById(R.id.sp_bindcard_apply_factivity_protocol_cb);
        agreementText = (TextView)findViewById(R.id.sp_bindcard_apply_factivity_protocol_tv);
        nextButton = (Button)findViewById(R.id.sp_bindcard_apply_factivity_next_btn);

        // Each clear watcher links an input to its clear icon. certNoEdit also gets a second
        // watcher, MobileNoRevealWatcher, further down.
        realNameEdit.addTextChangedListener(new EditTextClearWatcher(realNameEdit,realNameClear));
        certNoEdit.addTextChangedListener(new EditTextClearWatcher(certNoEdit,certNoClear));
        mobileNoEdit.addTextChangedListener(new EditTextClearWatcher(mobileNoEdit,mobileNoClear));

        titleBar.setTitleText(R.string.sp_bindcard_apply_title);

        /**
         * 证件号输入时, 对预留手机号输入的显示
         */
        certNoEdit.addTextChangedListener(new MobileNoRevealWatcher(this));

        agreementText.setOnClickListener(new AgreementClickListener(this));

        nextButton.setOnClickListener(new ApplyNextClickListener(this));

        //从session中取出并处理extraParams
        extraParams = (ExtraParams) DataCache.getInstance().get("EXTRA_PARAMS");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null){
            // targetClass stays null when the fragment was made without arguments rather than
            // through create.
            targetClass = (Class<? extends Fragment>) arguments.getSerializable("targetClass");
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        //debug
        if(extraParams != null){
            // Only the presence of extraParams is logged, never its values.
            AppLog.debug("BindCardApplyActivityFragment","onResume: extraParams present");
        }

        /*
         * cardno如果存在并且可用，set value。
         */
        if(extraParams != null && extraParams.getCardNo() !=null && !TextUtils.isEmpty(extraParams.getCardNo().getValue())){
            // This runs on every resume, so a cached card number is pushed into the child fragment
            // again each time, together with its isStable flag.
            cardNumFragment.setCardNum(extraParams.getCardNo().getValue(), extraParams.getCardNo().isStable());
        }
    }


}
