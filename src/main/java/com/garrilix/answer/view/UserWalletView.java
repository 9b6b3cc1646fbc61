/*
 * Drives a wallet screen that shows the user's balance, a grid of normal withdrawal amounts and a
 * list of tiered speed withdrawals, and runs the checks a withdrawal must pass before it is sent.
 * The host builds it with an Activity, a WalletCallback that does the network work and a
 * WalletNavigator for pages and dialogs, then calls onCreateView, adds getRootView to its layout
 * and forwards server replies to the public on... methods. A withdrawal goes from a click through
 * requestWithdraw and checkWithdrawable, which may first detour through WeChat binding, phone
 * verification or a captcha; each detour's success handler clears its own flag and calls
 * requestWithdraw(1) again. mUserKeyBean, mCurrentChooseRuleBean and isOneWithDraw are the state
 * these paths share.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppTaskHelper;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.AnswerEvent;
import com.garrilix.common.utils.RouterUtils;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import unnamed.WalletCallback;
import unnamed.LogUtil;
import unnamed.WalletNavigator;
import unnamed.SpCache;
import unnamed.OneKeyLoginManager;

/**
 * Handles clicks on the back icon, the rule link, the normal-withdraw button and the withdraw
 * shortcut, all registered in initViews.
 */
public class UserWalletView implements View.OnClickListener {
    private String TAG = "UserWalletView";

    private Activity activity;
    private FrameLayout rootLayout;
    private RecyclerView rulesListView;
    private TextView goldAmountTv;
    private TextView normalTaskTitleTv;
    private TextView premiumTaskTitleTv;
    private TextView premiumTaskSubtitleTv;
    private TextView titleTitleTx;
    private TextView tvRule;
    private TextView tvNomalTx;
    private StrokeTextView tvWithdraw;
    private PullRefreshLayout pullRefreshLayout;
    private RecyclerView rulesListSpeedView;
    private View llSpeedTx;

    private CommonRecyclerAdapter<UserWalletRuleListBean> normalTxAdapter;
    private CommonRecyclerAdapter<UserWalletRuleListBean> speedTxAdapter;

    /**
     * Rule the next withdrawal acts on. It is set when the grid binds its selected item or when a
     * speed item's button is clicked. requestWithdraw reads its withdraw_id, and the captcha and
     * phone handlers clear flags on it.
     */
    private UserWalletRuleListBean mCurrentChooseRuleBean;

    private WalletCallback callback;
    private WalletNavigator navigator;
    /**
     * Latest wallet data from onWalletLoaded, null until the first load; while null,
     * checkWithdrawable shows status 2 and onWechatBound reloads instead of retrying.
     */
    private UserWalletBean mUserKeyBean;
    /**
     * The normal list is also the grid adapter's data, so its select flags decide which amount is
     * highlighted and chosen.
     */
    private List<UserWalletRuleListBean> mUserWalletRuleListBeans;
    private List<UserWalletRuleListBean> mSpeedUserWalletRuleListBeans;
    /**
     * Created on the first startCaptcha call and reused for every later captcha.
     */
    private CaptchaListener captchaListener;

    /**
     * True means the next withdrawal request is a first pass. requestWithdraw(1) sets it, and
     * onWithdrawSuccess clears it before the single follow-up requestWithdraw(2) when the server
     * replies prepay "1", so a second prepay reply does not loop. While it is false, a rule that
     * needs a captcha goes to the captcha instead of being sent.
     */
    private boolean isOneWithDraw = true;

    public UserWalletView(Activity activity, WalletCallback callback, WalletNavigator navigator) {
        this.activity = activity;
        this.callback = callback;
        this.navigator = navigator;
    }

    /**
     * Does nothing without an Activity; otherwise inflates the layout with no parent, wires the
     * views and asks the callback for wallet data, which arrives later through onWalletLoaded.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_user_wallet, null);
        initViews(rootLayout);
        requestWalletData();
    }

    @Override
    public void onClick(View view) {
        // The normal button starts a first pass with status 1, while the withdraw shortcut opens a
        // route and skips every check in this class.
        int id1 = view.getId();
        if (id1 == R.id.backIv) {
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (id1 == R.id.subtitleTv) {
            if (navigator != null && mUserKeyBean != null) {
                navigator.openWithdrawRule(mUserKeyBean.getWithdraw_rule_url());
            }
        } else if (id1 == R.id.normalTxTv) {
            requestWithdraw(1);
        } else if (id1 == R.id.tv_btn_withdraw) {
            RouterUtils.INSTANCE.navigateTo("/b_walk_feed/AtmWithDrawActivity", null);
        }
    }

    /**
     * Maps server error codes to dialogs: 11007 shows the blocking status 4 dialog and 11004 the
     * daily-limit status 6 dialog, both with the server message; any other code only toasts the
     * message.
     */
    public void onRequestError(int errCode, String msg) {
        if (isActivityGone()) {
            return;
        }
        if (errCode == 11007) {
            showStatusDialog(4, msg);
        } else if (errCode == 11004) {
            showStatusDialog(6, msg);
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * 验证失败：重新预取号并提示
     */
    public void onCaptchaError(String err, int code) {
        if (isActivityGone()) {
            return;
        }
        // The lambda given to the one-key login manager opens the SMS auth screen whenever the
        // manager invokes it; the toast below is shown once this call returns.
        OneKeyLoginManager.Companion.getInstance().initAndPrefetch(activity, () -> {
            openAuth("", "");
            return null;
        });

        ToastUtils.show(err);
    }

    /**
     * 一键登录取号结果：取号失败时转短信认证
     */
    private void onWithdraw2(String phone, String code) {
        // An empty phone or token from one-key login means no number was obtained, so the user
        // goes to the SMS auth screen; otherwise both are sent through onAuthSubmit. Both strings
        // must be non-null, since isEmpty is called on them.
        if (phone.isEmpty() || code.isEmpty()) {
            openAuth("", "");
        } else {
            onAuthSubmit(phone, code);
        }

    }

    public void onBindFailed() {
        if (isActivityGone()) {
            return;
        }
        ToastUtils.show("绑定失败！");
    }

    /**
     * Both arguments are ignored; only the activity check decides whether the auth screen opens.
     */
    public void openAuth(String phone, String code) {
        if (isActivityGone()) {
            return;
        }

        openAuthActivity();
    }

    public void retryWithdraw() {
        requestWithdraw(1);
    }

    public void showStatus(int status) {
        showStatusDialog(status, "");
    }

    /**
     * Ignored once the activity is finishing or destroyed, so a late reply never touches dead
     * views.
     */
    public void onWalletLoaded(UserWalletBean userWalletBean) {
        if (isActivityGone()) {
            return;
        }
        mUserKeyBean = userWalletBean;
        refreshView();
    }

    private void requestWalletData() {
        if (callback != null) {
            callback.refreshWallet();
        }
    }

    public void onAuthSubmit(String phone, String code) {
        if (isActivityGone()) {
            return;
        }
        if (callback != null) {
            callback.submitAuth(phone, code);
        }
    }

    /**
     * When the server reports that the captcha limit is reached, the flag stored on the wallet
     * data makes checkWithdrawable toast the stored text instead of opening a captcha, and the
     * captcha instance is destroyed, with any failure only printed. Nothing changes if either bean
     * is null.
     */
    public void onCaptchaErrorReported(YiDunVerifyErrorBean mYiDunVerifyErrorBean) {
        LogUtil.d(TAG, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) {
            return;
        }

        if (mYiDunVerifyErrorBean != null && mUserKeyBean != null) {
            boolean isCaptchaVerifyOut = mYiDunVerifyErrorBean.isCaptchaVerifyOut();
            mUserKeyBean.setCaptcha_verify_out(isCaptchaVerifyOut);
            if (isCaptchaVerifyOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(mYiDunVerifyErrorBean.getCaptchaVerifyOutText())) {
                String tips = mYiDunVerifyErrorBean.getCaptchaVerifyOutText();
                mUserKeyBean.setCaptcha_verify_out_text(tips);
                ToastUtils.showLong(tips);
            }

            LogUtil.d(TAG, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + mYiDunVerifyErrorBean.getCaptchaVerifyOutText());
        }
    }

    public void onResume() {
        recordAdShow();
    }

    /**
     * The spinner is stopped after 4000 ms whether or not the wallet reply has arrived.
     */
    private void onRefresh() {
        requestWalletData();
        pullRefreshLayout.postDelayed(() -> stopRefreshing(), 4000);
    }

    public void onWithdrawSuccess(UserWithdrawResultBean bean) {
        if (isActivityGone()) {
            return;
        }

        // Prepay "1" asks for a second request with status 2, sent at most once per first pass.
        // Example: the first reply has prepay "1" while isOneWithDraw is true, so the flag becomes
        // false and requestWithdraw(2) runs; for a captcha rule, checkWithdrawable now starts the
        // captcha instead of sending.
        if ("1".equals(bean.getPrepay())) {
            if (isOneWithDraw) {
                isOneWithDraw = false;
                requestWithdraw(2);
            }
        } else {
            // Risk 2 shows the blocking dialog with the server text. Otherwise the chosen rule is
            // set to status 5, which the speed list draws as a disabled in-transfer button; then
            // dialog 8 is shown when contact_tips is 1, dialog 2 otherwise, and a success event is
            // posted.
            if (bean.getRisk() == 2) {
                showStatusDialog(4, bean.getRisk_tips());
            } else {
                if (mCurrentChooseRuleBean != null && speedTxAdapter != null) {
                    mCurrentChooseRuleBean.setWithdraw_status(5);
                    speedTxAdapter.notifyDataSetChanged();
                }
                if (bean.getContact_tips() == 1) {
                    showStatus(8);
                } else {
                    showStatus(2);
                }

                EventBus.getDefault().post(new withDrawSuccessEvent());
            }
        }
    }

    /**
     * Reached after the server accepts the captcha; clearing is_verify_captcha lets the retry pass
     * checkWithdrawable straight through to the request.
     */
    public void onCaptchaSuccess() {
        LogUtil.d(TAG, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) {
            return;
        }
        if (mCurrentChooseRuleBean != null) {
            mCurrentChooseRuleBean.setIs_verify_captcha(false);
        }
        requestWithdraw(1);
    }

    /**
     * Sends only when checkWithdrawable returns true; the checks themselves show dialogs or start
     * side flows. Status 1 resets isOneWithDraw so a new first pass begins. The id and status go
     * out as strings, for example withdraw_id 12 with status 2 becomes "12" and "2".
     */
    private void requestWithdraw(int status) {
        if (checkWithdrawable()) {
            if (callback != null) {
                if (status == 1) {
                    isOneWithDraw = true;
                }
                callback.requestWithdrawal(mCurrentChooseRuleBean.getWithdraw_id() + "", status + "");
            }
        }
    }

    /**
     * Returns true only when every check passes; every other outcome has already shown a dialog, a
     * toast or started a side flow. In order: wallet data, the chosen rule and the normal section
     * must exist and the normal rule list must be non-empty (else status 2); the rule amount must
     * not exceed the balance (else status 1, e.g. 5.0 against a 3.2 balance); WeChat must be bound
     * (else status 0); then come the captcha, phone and account status checks.
     */
    private boolean checkWithdrawable() {
        boolean isTrue = false;
        if (mUserKeyBean != null && mCurrentChooseRuleBean != null && mUserKeyBean.getNormal_withdraw() != null) {
            List<UserWalletRuleListBean> ruleList = mUserKeyBean.getNormal_withdraw().getRule_list();
            double money = mCurrentChooseRuleBean.getMoney();
            if (ruleList != null && !ruleList.isEmpty()) {
                if (money > mUserKeyBean.getMoney()) {
                    showStatus(1);
                } else {
                    if (!mUserKeyBean.isBind_wx()) {
                        showStatus(0);
                    } else {
                        // For a captcha rule on a first pass the request is sent here with status
                        // 1 and false is returned, so requestWithdraw does not send it a second
                        // time. On a later pass the captcha starts, after an explanation dialog
                        // for big amounts, unless the captcha limit was reached.
                        if (mCurrentChooseRuleBean.isIs_verify_captcha()) {
                            if (isOneWithDraw) {
                                if (callback != null) {
                                    callback.requestWithdrawal(mCurrentChooseRuleBean.getWithdraw_id() + "", "1");
                                }
                            } else {
                                if (!mUserKeyBean.isCaptcha_verify_out()) {
                                    if (mCurrentChooseRuleBean.isIs_big()) {
                                        showVerifyDialog();
                                    } else {
                                        startCaptcha();
                                    }
                                } else {
                                    ToastUtils.showLong(mUserKeyBean.getCaptcha_verify_out_text());
                                }
                            }
                        } else {
                            // Any non-zero is_verify_phone starts phone verification, and account
                            // status 2 shows the account-abnormal dialog; only after both does the
                            // withdrawal go ahead.
                            if (mCurrentChooseRuleBean.getIs_verify_phone() != 0) {
                                verifyPhone();
                            } else {
                                if (mUserKeyBean.getStatus() == 2) {
                                    showStatus(5);
                                } else {
                                    isTrue = true;
                                }
                            }
                        }

                    }
                }
            } else {
                showStatus(2);
            }
        } else {
            showStatus(2);
        }

        return isTrue;
    }

    /**
     * 网易易盾验证码调用
     */
    private void startCaptcha() {
        // Marks the app as leaving before the captcha opens, and hideLoading clears the flag
        // again. The flag is set even when there is no captcha id and nothing is shown.
        AppConfig.INSTANCE.setLeaveApp(true);
        String captchaId;
        boolean isModeCaptcha = false;

        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {

                @Override
                public void onReady() {
                    LogUtil.d(TAG, "YiDunVerify onReady");
                }

                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    LogUtil.d(TAG, "YiDunVerify code = " + code + " msg = " + message);
                }

                @Override
                public void onValidate(String result, String validate, String message) {
                    LogUtil.d(TAG, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + message);

                    // A non-empty validate token is sent with the rule's captcha id for server
                    // checking, and the server's approval comes back through onCaptchaSuccess; an
                    // empty token reports failure to the callback.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(TAG, "YiDunVerify 验证成功 ");
                        if (callback != null && mCurrentChooseRuleBean != null) {
                            callback.verifyCaptcha(validate, mCurrentChooseRuleBean.getCaptcha_id());
                        }
                    } else {
                        LogUtil.d(TAG, "YiDunVerify 验证失败 ");
                        if (callback != null) {
                            callback.onCaptchaFail();
                        }
                    }
                }

            };
        }

        // 返回验证结果，内嵌模式通过回调(CaptchaListener)返回
        if (mCurrentChooseRuleBean != null && !TextUtils.isEmpty(mCurrentChooseRuleBean.getCaptcha_id())) {
            captchaId = mCurrentChooseRuleBean.getCaptcha_id();
            // Popup mode is used only when verify_mode matches the popup enum's name exactly; any
            // other or null value uses the no-sense mode, with a 10000 ms network timeout.
            isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(mCurrentChooseRuleBean.getVerify_mode());

            LogUtil.d(TAG, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);

            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)//定义网络访问超时时间
                    .build(activity);

            // Initializes the shared captcha instance with this configuration and starts
            // validation; results arrive in captchaListener.
            Captcha.getInstance().init(configuration).validate();
        }
    }

    private void initViews(FrameLayout rootLayout) {
        ImageView backIv = rootLayout.findViewById(R.id.backIv);
        titleTitleTx = rootLayout.findViewById(R.id.titleTv);
        tvRule = rootLayout.findViewById(R.id.subtitleTv);
        goldAmountTv = rootLayout.findViewById(R.id.goldTv);
        tvNomalTx = rootLayout.findViewById(R.id.normalTxTv);
        rulesListView = rootLayout.findViewById(R.id.gridView); //普通提现列表
        rulesListSpeedView = rootLayout.findViewById(R.id.recyclerView); //极速提现列表
        normalTaskTitleTv = rootLayout.findViewById(R.id.des2Tv);
        premiumTaskTitleTv = rootLayout.findViewById(R.id.des3Tv);
        premiumTaskSubtitleTv = rootLayout.findViewById(R.id.des4Tv);
        llSpeedTx = rootLayout.findViewById(R.id.speedTxLay);
        tvWithdraw = rootLayout.findViewById(R.id.tv_btn_withdraw);
        pullRefreshLayout = rootLayout.findViewById(R.id.pull_refresh_layout);

        // Normal amounts are laid out three per row, speed tiers in a single column.
        XGridLayoutManager normalGridLayoutManager = new XGridLayoutManager(activity, 3);
        rulesListView.setLayoutManager(normalGridLayoutManager);

        XLinearLayoutManager speedLinearLayoutManager = new XLinearLayoutManager(activity);
        rulesListSpeedView.setLayoutManager(speedLinearLayoutManager);

        titleTitleTx.setText("我的钱包");
        tvRule.setText("提现规则");

        pullRefreshLayout.setOnRefreshListener(this::onRefresh);
        backIv.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        tvNomalTx.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        // The lambda opens the SMS auth screen whenever the one-key login manager invokes it.
        OneKeyLoginManager.Companion.getInstance().initAndPrefetch(activity, () -> {
            openAuth("", "");
            return null;
        });

    }

    private void stopRefreshing() {
        pullRefreshLayout.setRefreshing(false);
    }

    private void verifyPhone() {
        if (isActivityGone()) {
            return;
        }
        if (!ClickUtils.canClick()) {
            return;
        }
        // 一键登录取号
        OneKeyLoginManager.Companion.getInstance().onePassLogin((phone, token) -> {
            // The result goes to onWithdraw2, which picks SMS auth or submission; the Kotlin
            // function type needs Unit returned.
            onWithdraw2(phone, token);
            return Unit.INSTANCE;
        });
    }

    /**
     * Clears the leave-app flag set by startCaptcha.
     */
    public void hideLoading() {
        AppConfig.INSTANCE.setLeaveApp(false);
    }

    /**
     * With wallet data present, the bind flag is set locally and the withdrawal retried at once;
     * without it, the wallet is reloaded and the user is told binding succeeded.
     */
    public void onWechatBound(WechatBean bean) {
        if (isActivityGone()) {
            return;
        }
        if (mUserKeyBean != null) {
            mUserKeyBean.setBind_wx(true);
            requestWithdraw(1);
        } else {
            requestWalletData();
            ToastUtils.show("绑定成功！");
        }
    }

    /**
     * Counts screen resumes in shared preferences and opens the ad page when the stored count is 2
     * and the date check reports a record today; every call raises the count by one. Example with
     * nothing stored: the first resume writes 1 and today's date, then, if the date check now
     * passes, finds 1 and stores 2; the next resume finds 2, opens the ad page and stores 3, and
     * later resumes only keep counting. When no record exists, the old count is written back
     * unchanged with the date.
     */
    private void recordAdShow() {
        if (!DateUtils.hasRecordToday(6)) {
            int adNum = SpCache.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1);

            // 更新广告次数
            SpCache.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", adNum);

            // 更新广告展示日期
            SpCache.INSTANCE.putString("KEY_AD_USERWALLETVIEW", DateUtils.getCurrentDate());
        }

        if (DateUtils.hasRecordToday(6)) {
            int adNum = SpCache.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1);
            if (adNum == 2) {
                navigator.showAdPage();
                SpCache.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", adNum + 1);
            } else {
                SpCache.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", adNum + 1);
            }
        } else {
            int adNum = SpCache.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1);
            SpCache.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", adNum + 1);
        }
    }

    /**
     * Clears the chosen rule's phone flag so the retry passes the phone check; without a chosen
     * rule the wallet is reloaded instead.
     */
    public void onPhoneBound() {
        if (isActivityGone()) {
            return;
        }
        if (mCurrentChooseRuleBean != null) {
            mCurrentChooseRuleBean.setIs_verify_phone(0);
            requestWithdraw(1);
        } else {
            requestWalletData();
            ToastUtils.showLong("恭喜认证成功，请继续提现！");
        }
    }

    /**
     * Needs mUserKeyBean with both the normal and the level withdrawal sections present. This
     * method only ever hides the speed section, when its list is null or empty; it never sets the
     * section visible.
     */
    private void refreshView() {
        goldAmountTv.setText(MoneyFormatter.format(mUserKeyBean.getMoney()));

        UserWalletItemBean normalBean = mUserKeyBean.getNormal_withdraw();
        UserWalletItemBean speedBean = mUserKeyBean.getLevel_withdraw();

        normalTaskTitleTv.setText(normalBean.getTitle());

        premiumTaskTitleTv.setText(speedBean.getTitle());
        premiumTaskSubtitleTv.setText(speedBean.getDesc());

        //普通提现信息处理
        mUserWalletRuleListBeans = normalBean.getRule_list();
        setupNormalAdapter();

        //极速提现信息处理
        mSpeedUserWalletRuleListBeans = speedBean.getRule_list();
        if (mSpeedUserWalletRuleListBeans == null || mSpeedUserWalletRuleListBeans.isEmpty()) {
            llSpeedTx.setVisibility(View.GONE);
        } else {
            setupSpeedAdapter();
        }

    }

    /**
     * Marks the first amount as selected on every refresh. The grid's binding then copies the
     * selected item into mCurrentChooseRuleBean, so until the grid binds, the chosen rule keeps
     * its old value. The adapter is created once, and later refreshes replace its data.
     */
    private void setupNormalAdapter() {
        if (mUserWalletRuleListBeans != null && !mUserWalletRuleListBeans.isEmpty()) {
            mUserWalletRuleListBeans.get(0).setSelect(true);
        }
        if (normalTxAdapter == null) {
            normalTxAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_normal, mUserWalletRuleListBeans) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, final UserWalletRuleListBean item, final int position) {

                    TextView goldTv = helper.getView(R.id.goldTv);
                    goldTv.setSelected(item.isSelect());
                    goldTv.setText(MoneyFormatter.format(item.getMoney()) + "元");

                    if (item.isSelect()) {
                        mCurrentChooseRuleBean = item;
                    }

                    goldTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking an amount makes it the only selected one, and the redraw
                            // makes onUpdate set it as the chosen rule.
                            int size = mUserWalletRuleListBeans.size();
                            for (int i = 0; i < size; i++) {
                                if (position == i) {
                                    mUserWalletRuleListBeans.get(i).setSelect(true);
                                } else {
                                    mUserWalletRuleListBeans.get(i).setSelect(false);
                                }
                            }
                            normalTxAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            rulesListView.setAdapter(normalTxAdapter);
        } else {
            normalTxAdapter.replaceAll(mUserWalletRuleListBeans);
        }
    }

    /**
     * Builds the speed list once and replaces its data on later refreshes.
     */
    private void setupSpeedAdapter() {
        if (speedTxAdapter == null) {
            speedTxAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_speed, mSpeedUserWalletRuleListBeans) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, final UserWalletRuleListBean item, int position) {

                    TextView taskTargetTextTv = helper.getView(R.id.taskTargetTextTv);
                    TextProgressBar taskTargetPb = helper.getView(R.id.taskTargetPb);
                    TextView taskTargetTipsTv = helper.getView(R.id.taskTargetTipsTv);
                    StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);

                    // The bar's maximum is the tier level and progress is capped at it, e.g. level
                    // 10 with user level 12 shows 10 of 10.
                    taskTargetPb.setMax(item.getLevel());
                    int userMax = Math.min(item.getUser_level(), item.getLevel());
                    taskTargetPb.setProgress(userMax);

                    taskTargetTextTv.setText(item.getDescribe());
                    // Status 3 (withdrawn) and 5 (transferring) disable the button. 1 waits on the
                    // task, 2 can be withdrawn and 4 has failed; any other value is drawn like 5.
                    txTargetTv.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);

                    if (item.getWithdraw_status() == 4) {
                        taskTargetTipsTv.setText("提现失败");
                    } else {
                        taskTargetTipsTv.setText(MoneyFormatter.format(item.getMoney()) + "元");
                    }
                    if (item.getWithdraw_status() == 1) {
                        txTargetTv.setStrokeColor(Color.parseColor("#36A231"));
                        txTargetTv.setText("待提现");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                    } else if (item.getWithdraw_status() == 2) {
                        txTargetTv.setStrokeColor(Color.parseColor("#CD660A"));
                        txTargetTv.setText("立即提现");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                    } else if (item.getWithdraw_status() == 3) {
                        txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txTargetTv.setText("已提现");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    } else if (item.getWithdraw_status() == 4) {
                        txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                        txTargetTv.setText("查看原因");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    } else {
                        txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txTargetTv.setText("正在转账");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    }
                    // The click reads the bean back from the tag and makes it the chosen rule
                    // before acting: status 2 withdraws, 4 shows the failure reason, 1 shows the
                    // finish-task dialog, and other values do nothing.
                    txTargetTv.setTag(R.id.tagId, item);
                    txTargetTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserWalletRuleListBean rule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
                            mCurrentChooseRuleBean = rule;
                            if (rule.getWithdraw_status() == 2) {
                                requestWithdraw(1);
                            } else if (rule.getWithdraw_status() == 4) {
                                showTransferFail(rule.getWithdraw_error_msg());
                            } else if (rule.getWithdraw_status() == 1) {
                                showStatus(3);
                            }
                        }
                    });

                }
            };
            rulesListSpeedView.setAdapter(speedTxAdapter);
        } else {
            speedTxAdapter.replaceAll(mSpeedUserWalletRuleListBeans);
        }
    }

    /**
     * Explains the captcha for big amounts before starting it. The message is HTML from the
     * wallet's zysm text when non-empty; otherwise the layout's own text stays.
     */
    private void showVerifyDialog() {
        final CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View verifyView = View.inflate(activity, R.layout.dialog_withdraw_verify, null);

        TextView tvMsg = verifyView.findViewById(R.id.tv_msg);
        Button btnVerify = verifyView.findViewById(R.id.verify_btn);
        ImageView closeIv = verifyView.findViewById(R.id.closeIv);

        if (mUserKeyBean != null) {
            if (!TextUtils.isEmpty(mUserKeyBean.getZysm())) {
                tvMsg.setText(Html.fromHtml(mUserKeyBean.getZysm()));
            }
        }

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startCaptcha();
            }
        });

        closeIv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        dialog.setView(verifyView);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 展示转账失败原因
     */
    private void showTransferFail(String msg) {
        // Without a navigator the failure reason is not shown.
        if (navigator != null) {
            RuleBean rule = new RuleBean();
            rule.setTitle("转账失败");
            rule.setContent(msg);
            navigator.showRuleDialog(rule);
        }
    }

    /**
     * Status codes: 0 bind WeChat, 1 balance too low, 2 and unknown codes submit failed, 3 finish
     * the task first, 4 account abnormal and blocking, 5 account abnormal with the withdrawal
     * failed, 6 daily limit, 8 submitted. tips is used only by 4 and 6, which fall back to a
     * default text when it is empty.
     */
    public void showStatusDialog(final int status, String tips) {
        final CommonDialog dialog = new CommonDialog(activity, true);
        // Status 4 cannot be dismissed with back or by tapping outside; its button closes the app.
        if (status == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        View statusView = View.inflate(activity, R.layout.dialog_withdraw_status, null);

        TextView titleTv = statusView.findViewById(R.id.titleTv);
        TextView tvMessage = statusView.findViewById(R.id.contentTv);
        ImageView closeBtn = statusView.findViewById(R.id.close_btn);
        TextView btnSubmit = statusView.findViewById(R.id.submitBtnTv);

        if (status == 0) {
            btnSubmit.setText("立即绑定");
            tvMessage.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (status == 1) {
            btnSubmit.setText("做任务");
            tvMessage.setText("账户余额不足");
        } else if (status == 3) {
            btnSubmit.setText("做任务");
            tvMessage.setText("请先完成任务");
        } else if (status == 2) {
            btnSubmit.setText("知道了");
            tvMessage.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (status == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            btnSubmit.setText("退出App");
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(tips)) {
                tvMessage.setText("系统检测账号状态异常");
            } else {
                tvMessage.setText(tips);
            }
        } else if (status == 5) {
            btnSubmit.setText("知道了");
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvMessage.setText("系统检测账号状态异常，提现失败！\n" +
                    "如有疑问请联系软件下方客服QQ反馈。");
        } else if (status == 6) {
            btnSubmit.setText("好的");
            if (TextUtils.isEmpty(tips)) {
                tvMessage.setText("今日提现次数超过限制！请明日再来");
            } else {
                tvMessage.setText(tips);
            }
        } else if (status == 8) {
            btnSubmit.setText("知道了");
            tvMessage.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            btnSubmit.setText("知道了");
            tvMessage.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 0, 4 and 8 act before dismissing: bind WeChat, finish all activities, or
                // leave the screen.
                if (status == 0) {
                    if (callback != null) {
                        callback.bindWechat();
                    }
                } else if (status == 4) {
                    //退出 App
                    AppTaskHelper.getInstance().finishAll();
                } else if (status == 8) {
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog is built before the activity check, so when the activity is gone it is simply
        // never shown.
        dialog.setView(statusView);
        if (isActivityGone()) {
            return;
        }
        dialog.show();

    }

    /**
     * Each callback handler checks this first, so replies that arrive after the screen closes do
     * nothing.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public View getRootView() {
        return rootLayout;
    }

    /**
     * The auth activity is resolved by class name at run time; if it cannot be loaded or started,
     * the exception is only printed. The position extra is sent as a string.
     */
    private void openAuthActivity() {
        try {
            Class<?> auth = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity");
            Intent intent = new Intent(activity, auth);
            intent.putExtra("position", "" + AnswerEvent.AUTH_POSITION);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
