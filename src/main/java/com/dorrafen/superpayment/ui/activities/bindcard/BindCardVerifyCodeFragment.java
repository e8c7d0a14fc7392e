/*
 * Asks for the six-digit SMS code sent for a signing pact and confirms it. create packs pactNo,
 * mobileNo and targetClass into arguments that onCreate reads back. initView shows the masked
 * phone number and places a CaptchaFragment built with pactNo. onActivityCreated builds the
 * BindCardConfirmPresenter with this fragment as its ResultCallback. Tapping next goes through
 * VerifyCodeNextClickListener to submitVerifyCode, which checks the code locally before handing it
 * to the presenter.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.captcha.CaptchaFragment;
import com.dorrafen.http.ApiError;
import com.dorrafen.presenter.BindCardConfirmPresenter;
import com.dorrafen.progress.ProgressDialogHelper;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * <p>用户信币系统内绑卡方验证码界面</p>
 *
 */
public class BindCardVerifyCodeFragment extends BaseActivityFragment implements ResultCallback<Void> {
    private TitleBar titleBar;
    private CaptchaFragment captchaFragment;
    private TextView tipText;
    private Button nextButton;
    /**
     * Created in onActivityCreated. submitVerifyCode calls it, so it must exist before the next
     * button is used.
     */
    private BindCardConfirmPresenter presenter;

    //sign协议号
    private String pactNo;
    //手机号码
    private String mobileNo;
    //跳转目标Fragment Class
    private Class<? extends Fragment> targetClass;

    /**
     * All three values travel as arguments, so they survive recreation of the fragment. onCreate
     * reads them back under the same keys.
     */
    public static BindCardVerifyCodeFragment create(String pactNo, String mobileNo, Class<? extends Fragment> targetClass){
        BindCardVerifyCodeFragment bindCardVerifyCodeFragment = new BindCardVerifyCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("pactNo",pactNo);
        arguments.putString("mobileNo",mobileNo);
        arguments.putSerializable("targetClass",targetClass);
        bindCardVerifyCodeFragment.setArguments(arguments);
        return bindCardVerifyCodeFragment;
    }

    //下一步
    final void submitVerifyCode(){
        //验证码校验
        if(!validateVerifyCode()){
            return;
        }

        //获取获取验证码参数
        String verifyCode = captchaFragment.getVerifyCode();
        // The outcome arrives through this fragment as the ResultCallback. Only onSuccess moves
        // on, to targetClass; a failure is toasted.
        presenter.confirmSign(pactNo, verifyCode);    //发送确认签署
    }

    private boolean validateVerifyCode(){
        // Empty input and a wrong format get separate toasts. Only a code that
        // PayCheckUtil.isSixDigitCode accepts passes.
        boolean result = false;

        if(TextUtils.isEmpty(captchaFragment.getVerifyCode())){
            ToastUtil.showToast(getContext(),getResString(R.string.sp_toast_noverifycode));
        }else if(!PayCheckUtil.isSixDigitCode(captchaFragment.getVerifyCode())){
            ToastUtil.showToast(getActivity(),getResString(R.string.sp_toast_invalidate_verifycode));
        }else{
            result = true;
        }
        return result;
    }

    //初始化验证码输入框
    private void initCaptchaFragment(){
        // A CaptchaFragment already in the container, for instance one restored by the child
        // FragmentManager after recreation, is reused. A new one built with pactNo is added only
        // when none is found.
        if(getActivity() != null){
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl);
            captchaFragment=(CaptchaFragment)fragment;
            if (captchaFragment==null) {
                captchaFragment = CaptchaFragment.newInstance(pactNo);
                //将验证码Fragment放入容器
                fragmentManager.beginTransaction()
                        .replace(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl, captchaFragment)
                        .commit();
            }
        }
    }

    @Override
    public void onFailure(ApiError apiError) {
        // A null error is ignored, so no toast appears.
        if (apiError != null) {
            ToastUtil.showToast(getActivity(), apiError.getMessage());
        }
    }

    //绑卡成功,跳转到目标Fragment
    @Override
    public void onSuccess(Void result) {
        // targetClass is the class read from the arguments in onCreate. Navigation by class is
        // done by the base fragment.
        navigateTo(targetClass);
    }

    @Override
    public void initView() {
        setContentView(R.layout.sp_bindcard_applywithuserinfo_confirm_factivity);
        titleBar = (TitleBar)findViewById(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_titlebar);
        titleBar.setTitleText(R.string.sp_bindcard_apply_title);
        //验证码输入框
        initCaptchaFragment();
        tipText = (TextView)findViewById(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_tip_tv);
        nextButton = (Button)findViewById(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_next_btn);

        /*
         * 短信发送提示
         * format参数：手机号
         */
        String maskPhoneNumber = PayCheckUtil.maskPhoneNumber(mobileNo);
        // The masked number from PayCheckUtil fills the placeholder in the string resource.
        // mobileNo was read from the arguments in onCreate.
        tipText.setText(String.format(getResString(R.string.sp_check_captcha_send_label), maskPhoneNumber));

        //设置下一步监听器,绑卡
        nextButton.setOnClickListener(new VerifyCodeNextClickListener(this));
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The presenter is built here with a null first argument, this fragment as the result
        // callback, and a progress dialog helper on the current context.
        super.onActivityCreated(savedInstanceState);
        //this为绑卡成功回调接口
        presenter = new BindCardConfirmPresenter(null,this, new ProgressDialogHelper(getContext()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Reads the keys written by create.
        pactNo = arguments.getString("pactNo");
        mobileNo = arguments.getString("mobileNo");
        targetClass = (Class<? extends Fragment>) arguments.getSerializable("targetClass");
    }
}
