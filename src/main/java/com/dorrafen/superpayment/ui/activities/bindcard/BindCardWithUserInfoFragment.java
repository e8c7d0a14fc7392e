/*
 * Bind-card form for a user already known from the cached "user_info". The name is shown
 * read-only, and only the card number and reserved phone number are entered. The card number lives
 * in a child BankCardInputFragment, and its validity is kept in cardNumValid through the
 * BinStateListener callbacks onBinFound and onBinNotFound. UserInfoNextClickListener triggers
 * submitBindCard, which checks the input, sends the bind request with partner "INNER", and hands
 * the response to UserInfoRegisterSignCallback. That callback reads userInfo and targetClass from
 * this fragment to choose the next screen.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.api.BindCardApi;
import com.dorrafen.bindcard.BankCardInputFragment;
import com.dorrafen.bindcard.BinStateListener;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.bean.BindCardRequestParams;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.EditTextClearWatcher;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * 银行快捷支付服务，已有用户信息
 *
 */
public class BindCardWithUserInfoFragment extends BaseActivityFragment implements BinStateListener{
    private TitleBar titleBar;
    private BankCardInputFragment cardNumFragment;
    private TextView userNameText;
    private EditText phoneNumEdit;
    private ImageView phoneNumClear;
    private CheckBox agreementCheckBox;
    private TextView agreementText;
    private Button nextButton;
    /**
     * Loaded in onActivityCreated. It is package-private so UserInfoRegisterSignCallback can check
     * it for a pay password.
     */
    UserInfo userInfo;
    /**
     * Starts false, so until onBinFound arrives, validateInput rejects any typed card number with
     * the not-valid toast.
     */
    private boolean cardNumValid = false;//卡号是否有效
    //跳转目标Fragment Class
    Class<? extends Fragment> targetClass;

    /**
     * 提供createFragment方法
     * @param targetClass 绑卡成功后跳转的目标class Fragment
     * @return 封装过参数, 赋值的fragment
     */
    public static BindCardWithUserInfoFragment create(Class<? extends Fragment> targetClass){
        // targetClass is stored as a Serializable argument that onCreate reads back.
        BindCardWithUserInfoFragment bindCardWithUserInfoFragment = new BindCardWithUserInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("targetClass",targetClass);
        bindCardWithUserInfoFragment.setArguments(arguments);
        return bindCardWithUserInfoFragment;
    }
    /**
     * 初始化卡片Fragment
     */
    private void initCardNumFragment(){
        // Reuses a BankCardInputFragment already in the container, such as one the child
        // FragmentManager restored. A new one is added only when none is found.
        if(getActivity() != null){
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl);
            cardNumFragment=(BankCardInputFragment)fragment;
            if (cardNumFragment==null) {
                cardNumFragment=BankCardInputFragment.newInstance();
                //将卡号输入Fragment放入容器
                fragmentManager.beginTransaction()
                        .replace(R.id.sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl,cardNumFragment)
                        .commit();
            }

        }
    }

    //提交绑卡
    final void submitBindCard(){
        //基本校验
        if(!validateInput()){
            return;
        }
        BindCardRequestParams requestParams = new BindCardRequestParams();
        // The user id comes from the userInfo cached and loaded in onActivityCreated. The request
        // is sent with the fixed partner id "INNER", and certificate number and name are passed as
        // null.
        String userId = userInfo.getUserId();
        String cardNumber = cardNumFragment.getCardNum();
        String phoneNum = phoneNumEdit.getText().toString();
        requestParams.setTradeNo(userId);
        requestParams.setPartnerId("INNER");
        requestParams.setToken(cardNumber);
        requestParams.setVerifyCode(phoneNum);
        // The callback keeps the typed phone number so it can pass it to the next screen.
        RequestCallback requestCallback = new UserInfoRegisterSignCallback(this,getContext(),phoneNum);
        //发送签协议请求,参数在原有输入信息中封装
        BindCardApi.bindCard(
                cardNumber,null,null,phoneNum,null,userId, "INNER",null,requestCallback
        );
    }

    /**
     * 基本校验
     * @return 校验是否通过
     */
    private boolean validateInput(){
        // Checks stop at the first failure, in this order: empty card number, card not confirmed
        // through onBinFound, empty phone, bad phone format, agreement not ticked. Example: a
        // typed card number with no onBinFound yet gets the not-valid toast even if the phone is
        // empty.
        boolean result = false;
        if(TextUtils.isEmpty(cardNumFragment.getCardNum())){   //卡号是否为空
            ToastUtil.showToast(getActivity(),getResString(R.string.sp_toast_nocardno));
        } else if(!cardNumValid){
            ToastUtil.showToast(getActivity(),getResString(R.string.sp_toast_bankNumNotValid));
        }else if (TextUtils.isEmpty(phoneNumEdit.getText().toString())){
            ToastUtil.showToast(getActivity(),getResString(R.string.sp_toast_nophonenum));
        } else if(!PayCheckUtil.isPhoneNumber(phoneNumEdit.getText().toString())){ //是否是手机号码格式
            ToastUtil.showToast(getActivity(),getResString(R.string.sp_toast_phoneNumNotValid));
        } else if(!agreementCheckBox.isChecked()){
            ToastUtil.showToast(getActivity(),getResString(R.string.sp_toast_agreement));
        }else {
            result = true;
        }
        return result;
    }




    @Override
    public void initView() {
        // The user name TextView found here is filled later, in onActivityCreated, once userInfo
        // has been read.
        setContentView(R.layout.sp_bindcard_applywithuserinfo_factivity);
        titleBar = (TitleBar)findViewById(R.id.sp_bindcard_applywithuserinfo_factivity_titlebar);
        userNameText = (TextView)findViewById(R.id.sp_bindcard_applywithuserinfo_factivity_username_tv);
        phoneNumClear = (ImageView)findViewById(R.id.sp_bindcard_applywithuserinfo_factivity_phonenumclear_iv);
        agreementText = (TextView)findViewById(R.id.sp_bindcard_applywithuserinfo_factivity_agreement_tv);
        phoneNumEdit = (EditText)findViewById(R.id.sp_bindcard_applywithuserinfo_factivity_phonenum_et);
        agreementCheckBox = (CheckBox)findViewById(R.id.sp_bindcard_applywithuserinfo_factivity_agreement_cb);
        nextButton = (Button)findViewById(R.id.sp_bindcard_applywithuserinfo_factivity_next_btn);

        titleBar.setTitleText(R.string.sp_bindcard_apply_title);
        phoneNumEdit.addTextChangedListener(new EditTextClearWatcher(phoneNumEdit,phoneNumClear));
        nextButton.setOnClickListener(new UserInfoNextClickListener(this));
        agreementText.setOnClickListener(new UserInfoAgreementClickListener(this));
        initCardNumFragment();
    }

    //银行卡有效
    @Override
    public void onBinFound(){
        // Each BIN callback overwrites cardNumValid, so the latest result is the one validateInput
        // sees at submit time.
        cardNumValid = true;
    }
    //银行卡无效
    @Override
    public void onBinNotFound(){
        cardNumValid = false;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The name label is filled only when user_info is cached.
        userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        if(userInfo != null){
            userNameText.setText(String.format("%s",userInfo.getRealName()));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Reads the key written by create.
        targetClass = (Class<? extends Fragment>) arguments.getSerializable("targetClass");
    }

}
