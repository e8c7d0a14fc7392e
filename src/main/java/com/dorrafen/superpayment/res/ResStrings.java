/*
 * Supplies the SDK's user-facing texts from code: a static HashMap from R.string id to a fixed
 * Chinese string, filled once when the class loads and read by getString. No locale is consulted,
 * so the same text comes back whatever the device language. Two entries carry %s placeholders for
 * String.format; the rest are used as they stand.
 */
package com.dorrafen.superpayment.res;

import com.dorrafen.superpayment.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's texts, by R.string id.
 */
public final class ResStrings {

    /**
     * Written only by the static block below, since the map is private and getString only reads
     * it; after class load the set of texts is fixed.
     */
    private static final Map<Integer, String> strings = new HashMap<Integer, String>();

    static {
        strings.put(R.string.sp_back, "返回");
        // The agreement title includes its full-width 《》 brackets, so a caller need not add them.
        strings.put(R.string.sp_bindcard_apply_agreement, "《快捷支付服务协议》");
        strings.put(R.string.sp_bindcard_apply_certno, "身份证");
        strings.put(R.string.sp_bindcard_apply_certno_hint, "请输入持卡人身份证号");
        strings.put(R.string.sp_bindcard_apply_checkbox, "同意");
        strings.put(R.string.sp_bindcard_apply_phonenum, "手机号");
        strings.put(R.string.sp_bindcard_apply_phonenum_hint, "请输入银行预留手机号");
        strings.put(R.string.sp_bindcard_apply_title, "添加银行卡");
        strings.put(R.string.sp_bindcard_apply_username, "姓名");
        strings.put(R.string.sp_bindcard_apply_username_hint, "请输入持卡人姓名");
        // Several ids hold identical text, such as this one and sp_bindcard_apply_phonenum_hint;
        // each id is its own key, so changing one leaves the others as they are.
        strings.put(R.string.sp_bindcard_applywithuserinfo_phone_hint, "请输入银行预留手机号");
        strings.put(R.string.sp_bindcard_applywithuserinfo_phone_label, "手机号");
        strings.put(R.string.sp_bindcard_confirmandset, "验证并设置支付密码");
        strings.put(R.string.sp_bindcard_confirmandset_confirm_hint, "请再次输入支付密码");
        strings.put(R.string.sp_bindcard_confirmandset_confirm_label, "确认密码");
        // The six-digit wording matches sp_validate_pmdpwd further down; these texts only state
        // the rule, and nothing in this class enforces it.
        strings.put(R.string.sp_bindcard_confirmandset_setpwd_hint, "请输入6位数字支付密码");
        strings.put(R.string.sp_bindcard_confirmandset_setpwd_label, "支付密码");
        strings.put(R.string.sp_bindcard_creditcard, "信用卡");
        strings.put(R.string.sp_bindcard_debitcard, "储蓄卡");
        strings.put(R.string.sp_bindcard_inputnum_hint, "请输入银行卡号");
        strings.put(R.string.sp_bindcard_inputnum_label, "卡号");
        strings.put(R.string.sp_bindcard_supportbank, "支持的银行");
        strings.put(R.string.sp_cancel, "取消");
        // Has one %s, for the phone number;
        // String.format(getString(R.string.sp_check_captcha_send_label), phone) fills it, while
        // showing it unformatted prints the literal %s.
        strings.put(R.string.sp_check_captcha_send_label, "验证码已发送至手机 %s");
        strings.put(R.string.sp_check_inputverifycode, "请输入验证码");
        strings.put(R.string.sp_check_resend, "重新发送");
        strings.put(R.string.sp_finish, "完成");
        strings.put(R.string.sp_hidden, "隐藏");
        strings.put(R.string.sp_nextStep, "下一步");
        strings.put(R.string.sp_notice, "提示");
        strings.put(R.string.sp_ok, "确定");
        strings.put(R.string.sp_pmt_dialog_close, "关闭");
        // This id and the next differ only by the trailing full-width question mark in
        // sp_pmt_dialog_fgtpwd_label.
        strings.put(R.string.sp_pmt_dialog_fgtpwd, "忘记密码");
        strings.put(R.string.sp_pmt_dialog_fgtpwd_label, "忘记密码？");
        strings.put(R.string.sp_pmt_dialog_retry, "重试");
        strings.put(R.string.sp_pmt_dialog_retrypwd, "支付密码错误，请重试");
        strings.put(R.string.sp_pmt_dialog_wrongpwd_overtimes, "支付密码错误次数过多，请稍后再试");
        strings.put(R.string.sp_pmt_finish_dialog_label, "是否开通小额免密支付？");
        strings.put(R.string.sp_pmt_once_certno_hint, "请输入持卡人身份证号");
        strings.put(R.string.sp_pmt_once_certno_label, "身份证");
        strings.put(R.string.sp_pmt_once_phonenum_hint, "请输入银行预留手机号");
        strings.put(R.string.sp_pmt_once_phonenum_label, "手机号");
        strings.put(R.string.sp_pmt_once_usename_label, "姓名");
        strings.put(R.string.sp_pmt_once_username_hint, "请输入持卡人姓名");
        strings.put(R.string.sp_pmt_payNow, "立即支付");
        strings.put(R.string.sp_pmt_payprocess_label, "支付处理中");
        strings.put(R.string.sp_pmt_paysuc_label, "支付成功");
        strings.put(R.string.sp_pmt_resultfail_label, "支付失败");
        strings.put(R.string.sp_pmt_resultprogress_label, "交易处理中，请稍后查看结果");
        strings.put(R.string.sp_pmt_resultsuccess_label, "交易成功");
        strings.put(R.string.sp_pmt_tradeInfo, "交易详情");
        strings.put(R.string.sp_pmt_tradeInfo_label, "订单信息");
        strings.put(R.string.sp_pmt_tradeInfo_title, "支付");
        strings.put(R.string.sp_pmt_tradeInfo_type, "支付方式");
        strings.put(R.string.sp_pmt_tradeinfo_amount, "金额");
        strings.put(R.string.sp_pmt_tradeinfo_productname, "商品名称");
        strings.put(R.string.sp_pmt_tradeinfo_sellername, "收款方");
        // Takes two %s in order, first the amount in yuan and then the phone number; formatting
        // with "500" first gives text beginning 本次支付金额超过500元, and swapping the arguments swaps
        // them in the sentence.
        strings.put(R.string.sp_pmt_verifybigmoneysms_tip, "本次支付金额超过%s元，需验证手机 %s 收到的短信验证码");
        strings.put(R.string.sp_pmt_verifypmtpwd_fgtpwd, "忘记密码？");
        strings.put(R.string.sp_pmt_verifypmtpwd_hint, "请输入支付密码");
        strings.put(R.string.sp_pmt_verifypmtpwd_label, "验证支付密码");
        strings.put(R.string.sp_requireverifycode, "获取验证码");
        strings.put(R.string.sp_result_amount, "金额");
        strings.put(R.string.sp_result_repay, "重新支付");
        strings.put(R.string.sp_result_sellername, "收款方");
        strings.put(R.string.sp_result_status, "交易状态");
        strings.put(R.string.sp_result_time, "交易时间");
        strings.put(R.string.sp_result_tradename, "商品名称");
        strings.put(R.string.sp_result_tradeno, "订单号");
        strings.put(R.string.sp_setting_retrievepmtpwd_label, "请选择一张已绑定的银行卡找回支付密码");
        strings.put(R.string.sp_settings_certno, "身份证");
        // The id keeps its own spelling, titel, and code must refer to it exactly as written.
        strings.put(R.string.sp_settings_managercard_titel, "银行卡管理");
        strings.put(R.string.sp_settings_nonepmtpwdsetting_factivity_limit, "单笔限额");
        strings.put(R.string.sp_settings_nonepmtpwdsetting_factivity_tip, "开通后，单笔金额不超过限额时无需输入支付密码");
        strings.put(R.string.sp_settings_nonepmtpwdsetting_factivity_label, "小额免密支付");
        strings.put(R.string.sp_settings_phonenum, "手机号");
        strings.put(R.string.sp_settings_resetpmtpwd_applywithbindcard_hint, "请选择一张已绑定的银行卡");
        strings.put(R.string.sp_settings_resetpmtpwd_applywithbindcard_label, "使用其他银行卡");
        strings.put(R.string.sp_settings_resetpmtpwd_applywitholdpwd_hint, "请输入原支付密码");
        strings.put(R.string.sp_settings_resetpmtpwd_applywitholdpwd_label, "验证原支付密码");
        strings.put(R.string.sp_settings_resetpmtpwd_choosetype_managecard_label, "银行卡管理");
        strings.put(R.string.sp_settings_resetpmtpwd_choosetype_nonpmtpwd_label, "小额免密支付");
        strings.put(R.string.sp_settings_resetpmtpwd_choosetype_resetpwd_label, "修改支付密码");
        strings.put(R.string.sp_settings_resetpmtpwd_confirmandset_newpwd_hint, "请输入6位数字新密码");
        strings.put(R.string.sp_settings_resetpmtpwd_confirmandset_newpwd_label, "新密码");
        strings.put(R.string.sp_settings_resetpmtpwd_confirmandset_repwd_hint, "请再次输入新密码");
        strings.put(R.string.sp_settings_resetpmtpwd_confirmandset_repwd_label, "确认密码");
        strings.put(R.string.sp_settings_restrievepmtpwd_newcard_certno_hint, "请输入持卡人身份证号");
        strings.put(R.string.sp_settings_retrievepmtpwd, "找回支付密码");
        strings.put(R.string.sp_settings_retrievepmtpwd_choosebindcard_hint, "请选择用于找回密码的银行卡");
        strings.put(R.string.sp_settings_retrievepmtpwd_newcard_username_hint, "请输入持卡人姓名");
        strings.put(R.string.sp_settings_retrievepmtpwd_phonenum_hint, "请输入银行预留手机号");
        strings.put(R.string.sp_settings_retrievepwd_cardno_label, "卡号");
        strings.put(R.string.sp_settings_setpmtpwd, "支付设置");
        strings.put(R.string.sp_settins_nonepmtpwd_label, "免密支付限额");
        strings.put(R.string.sp_spmt_activity_productname, "商品名称");
        strings.put(R.string.sp_spmt_title, "选择支付方式");
        strings.put(R.string.sp_spmt_tradeinfo_ordernum, "订单号");
        strings.put(R.string.sp_spmt_tradeinfo_productname, "商品名称");
        strings.put(R.string.sp_spmt_tradeinfo_sellername, "收款方");
        strings.put(R.string.sp_ssetting_nobindcard_toast, "请先绑定银行卡");
        strings.put(R.string.sp_toast_agreement, "请阅读并同意服务协议");
        strings.put(R.string.sp_toast_bankNumNotValid, "银行卡号不正确");
        strings.put(R.string.sp_toast_certNoNotValid, "身份证号不正确");
        strings.put(R.string.sp_toast_choosepayway, "请选择支付方式");
        strings.put(R.string.sp_toast_nocardno, "请输入银行卡号");
        strings.put(R.string.sp_toast_nocertno, "请输入身份证号");
        strings.put(R.string.sp_toast_noneuserinfo, "未获取到用户信息");
        strings.put(R.string.sp_toast_nophonenum, "请输入手机号");
        strings.put(R.string.sp_toast_novalidateverfiycode, "验证码不正确");
        strings.put(R.string.sp_toast_phoneNumNotValid, "手机号不正确");
        strings.put(R.string.sp_toast_sendverifycodesuccess, "验证码已发送");
        strings.put(R.string.sp_toast_userNameNotValid, "姓名不正确");
        strings.put(R.string.sp_validate_pmdpwd, "支付密码须为6位数字");
        strings.put(R.string.sp_validate_pwdnotsame, "两次输入的密码不一致");
        // A version string returned by getString like any other text; nothing in this class reads
        // it.
        strings.put(R.string.sp_version, "1.0");
        // From here the entries leave alphabetical order; the map is keyed by id, so position in
        // this block has no effect on lookup.
        strings.put(R.string.sp_pmt_trade_result_info, "交易结果");
        strings.put(R.string.sp_pmt_tradeinfo_ordernum, "订单号");
        // Near-identical wording to sp_ssetting_nobindcard_toast under a separate id; the two are
        // not aliases, so updating one does not update the other.
        strings.put(R.string.sp_toast_bindcardfirst, "请先添加银行卡");
        strings.put(R.string.sp_toast_invalidate_verifycode, "验证码格式不正确");
        strings.put(R.string.sp_toast_nobindcard, "暂无绑定的银行卡");
        strings.put(R.string.sp_toast_nopmtpwd, "请输入支付密码");
        strings.put(R.string.sp_toast_norepmtpwd, "请再次输入支付密码");
        strings.put(R.string.sp_toast_noverifycode, "请输入验证码");
    }

    /**
     * @throws IllegalStateException for an id the SDK has no text for
     */
    public static String getString(int id) {
        // HashMap.get gives null for an id never put; that becomes an exception with the id in
        // hex, so id 255 gives "string 0xff not found." and a missing text fails loudly instead of
        // showing null.
        String text = strings.get(id);
        if (text == null) {
            throw new IllegalStateException("string 0x" + Integer.toHexString(id) + " not found.");
        }
        return text;
    }
}
