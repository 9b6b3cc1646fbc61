/*
 * Runs a withdrawal-task dialog: it loads the user's wallet, lists its withdrawal rules with
 * progress and a status button, and shows a bottom target bar. A tapped rule goes through
 * checkWithdrawConditions, which either shows a notice or starts binding, phone auth or captcha;
 * when all checks pass, startWithdraw sends requestWithdraw. A prepay answer can lead to a reward
 * ad and then a second request with prepay 2. Results from binding, auth, captcha and EventBus
 * arrive asynchronously, are dropped once isActivityGone is true, and mostly re-enter
 * startWithdraw(1) after clearing the check that had blocked. selectedRule, userWallet,
 * firstAttempt and payType carry state between these steps.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppTaskHelper;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.GoldContinueEvent;
import com.garrilix.common.event.AnswerEvent;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LogUtil;
import unnamed.BindResultCallback;
import unnamed.WechatInfoRequest;
import unnamed.WalletRequest;
import unnamed.IntResultCallback;
import unnamed.AlipayAuthPresenter;
import unnamed.Callback2;
import unnamed.SpCache;
import unnamed.WechatBindRequest;
import unnamed.WithdrawRequest;
import unnamed.FailDialogCallback;
import unnamed.OneKeyLoginManager;
import unnamed.CaptchaPresenter;
import unnamed.WithdrawAuthRequest;
import unnamed.GuideComponent;
import unnamed.AppConfigHolder;
import unnamed.UserManager;
import unnamed.BindView;
import unnamed.BindCallback;

/**
 * The fragment is also the Callback2 for CaptchaPresenter, whose results reach onSuccess and
 * onFailure, and the BindResultCallback for the account binding started through taskHelper.
 */
public class TxTaskDialogFragment extends DialogFragment implements View.OnClickListener, Callback2<Object>, BindResultCallback {

    private String logTag = "TxTaskDialogFragment";
    private AlipayAuthPresenter taskHelper;
    private WalletRequest walletRequest;
    private WithdrawRequest withdrawRequest;
    /**
     * Set back to true whenever a withdraw starts with prepay 1, and cleared the first time the
     * server answers with prepay "1". This lets the reward-ad step run only once per attempt. It
     * also makes a captcha-protected rule send a plain prepay-1 request before any captcha is
     * shown.
     */
    private boolean firstAttempt = true;

    private TextView userGoldText;
    private RecyclerView taskRecyclerView;
    private TextView targetText;
    private ProgressBar targetProgress;
    private View bottomLayout;
    /**
     * Receives the value passed to dismissWithResult: 1 when the dialog is closed or the wallet
     * fails to load, 0 when a withdrawal succeeds and the success dialog follows.
     */
    private IntResultCallback resultListener;
    /**
     * The inflated root. It is also the container the guide overlay is shown in.
     */
    private FrameLayout rootLayout;

    private CommonRecyclerAdapter<UserWalletRuleListBean> taskAdapter;

    /**
     * Taken straight from the wallet response and used as the adapter's data, so setShowGuide
     * calls on these items reach the bound rows.
     */
    private List<UserWalletRuleListBean> ruleList;
    private UserWalletBean userWallet;
    /**
     * The rule whose button was tapped last. The captcha, withdraw request and every resume
     * callback read it, so it must be set before startWithdraw runs.
     */
    private UserWalletRuleListBean selectedRule;
    /**
     * Read once in initViews and sent with the withdraw, bind and auth requests.
     */
    private String userId;

    private TxFailDialogFragment failDialog;

    /**
     * Set by showWithGuide before showing; checkGuide does nothing while it is false.
     */
    private boolean guideEnabled;
    /**
     * True between the guide's onShown and onDismiss, so a second showGuideView call cannot stack
     * another overlay.
     */
    private boolean guideShowing;
    private UserWalletRuleListBean guideRule;
    /**
     * Position of the row the guide points at, or -1 when checkGuide finds no rule with status 2.
     */
    private int guideIndex;

    private CaptchaListener captchaListener;
    /**
     * True from initViews until the dialog is dismissed. isViewReady exposes it.
     */
    private boolean viewReady;

    private AdPresenter adPresenter;
    private CaptchaPresenter captchaPresenter;

    private Dialog dialog;

    private FragmentActivity activity;

    /**
     * Sent as a string with every withdraw request and used to choose the success dialog's icon: 1
     * means WeChat, 2 (the default) the account tracked by isBind_zfb.
     */
    private int payType = 2;

    private void startCaptchaVerify() {
        // Sets the leave-app flag before the captcha UI opens; dismissWithResult clears it again.
        AppConfig.INSTANCE.setLeaveApp(true);
        // The listener is built once and reused, so it always reads the current selectedRule when
        // validation finishes.
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onReady() {
                    LogUtil.d(logTag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    LogUtil.d(logTag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // An empty validate token counts as a failed check. It is handed to
                    // CaptchaPresenter.start instead of the server validation call.
                    if (TextUtils.isEmpty(validate)) {
                        LogUtil.d(logTag, "YiDunVerify 验证失败 ");
                        startVerifyRetry();
                    } else {
                        LogUtil.d(logTag, "YiDunVerify 验证成功 ");
                        if (selectedRule != null) {
                            startCaptchaValidate(validate, selectedRule.getCaptcha_id());
                        }
                    }
                }

                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtil.d(logTag, "YiDunVerify code = " + code + " msg = " + msg);
                }
            };
        }

        // Nothing is launched when the rule has no captcha id, so the withdraw flow simply stops
        // until the user taps again.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();
            // The rule's verify_mode string is compared with the enum's name. Any other value,
            // including null, selects the no-sense mode.
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            LogUtil.d(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .build(activity);
            Captcha.getInstance().init(configuration).validate();
        }
    }

    private void startVerifyRetry() {
        // The presenter is created lazily and shared with startCaptchaValidate, so both calls
        // report to this fragment through the same instance.
        if (captchaPresenter == null) {
            captchaPresenter = new CaptchaPresenter(this);
        }
        captchaPresenter.start();
    }


    private void showWithdrawSuccess(UserWithdrawResultBean resultBean) {
        CommonDialog imageDialog = new CommonDialog(activity, true);
        imageDialog.setCanceledOnTouchOutside(true);
        View customView = View.inflate(activity, R.layout.dialog_withdraw_cash_task, null);
        TextView titleTv = customView.findViewById(R.id.titleTv);
        TextView moneyTv = customView.findViewById(R.id.moneyTv);
        ImageView closeBtn = customView.findViewById(R.id.close_btn);
        TextView submitBtn = customView.findViewById(R.id.submitBtnTv);
        TextView targetTv = customView.findViewById(R.id.targetTv);
        TextView tipsTv = customView.findViewById(R.id.tipsTv);

        ImageView topIv = customView.findViewById(R.id.topIv);
        // payType is 1 only after checkWithdrawConditions took the WeChat branch. Any other value
        // shows the icon_alipay drawable.
        topIv.setImageResource(payType == 1 ? R.mipmap.dialog_icon_wechat_top : R.drawable.icon_alipay);

        titleTv.setText(getString(R.string.app_name) + "提现到账");
        moneyTv.setText("+" + resultBean.getMoney());
        // A non-empty withdraw_tips means another task is now open and its text is shown.
        // Otherwise the dialog says every task is done.
        if (!TextUtils.isEmpty(resultBean.getWithdraw_tips())) {
            tipsTv.setText("收到一个新的提现任务");
            targetTv.setText(resultBean.getWithdraw_tips());
        } else {
            tipsTv.setText("提现任务");
            targetTv.setText("已全部完成");
        }

        // Both buttons close this dialog and report 1 through dismissWithResult.
        closeBtn.setOnClickListener(v -> onSuccessCloseClick(imageDialog, v));
        submitBtn.setOnClickListener(v -> onSuccessSubmitClick(imageDialog, v));

        // Only shown while the fragment is still attached. onWithdrawSuccess calls this right
        // after starting the fragment's own dismissal.
        if (!isDetached()) {
            imageDialog.setView(customView);
            imageDialog.show();
        }
    }

    private void startAuthFlow() {
        // ClickUtils.canClick throttles repeated taps, so a fast second tap does not start a
        // second one-pass login.
        if (isActivityGone() || !ClickUtils.canClick()) {
            return;
        }
        // The login result is handled by onAuthResult: empty tokens fall back to the message-auth
        // screen, and non-empty ones go to requestWithdrawAuth.
        OneKeyLoginManager.Companion.getInstance().onePassLogin(this::onAuthResult);
    }

    private void updateBottomRule() {
        // Requires userWallet to be non-null. refreshWalletUi only calls this after checking it.
        UserWalletBean.BottomRuleBean bottomRuleBean = userWallet.getWithdraw_rule();
        if (bottomRuleBean != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            targetText.setText(bottomRuleBean.getMsg());
            // Both values are truncated to int. For cashMoney 30 and distanceGk 12.5 the bar gets
            // max 30 and progress 17 (30 − 12.5 = 17.5).
            targetProgress.setMax((int) bottomRuleBean.getCashMoney());
            targetProgress.setProgress((int) (bottomRuleBean.getCashMoney() - bottomRuleBean.getDistanceGk()));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void onSuccessCloseClick(CommonDialog imageDialog, View view) {
        imageDialog.dismiss();
        dismissWithResult(1);
    }

    /**
     * Passed as the prefetch callback in initViews and returns null as its Unit result; it opens
     * the message-auth screen.
     */
    private Unit onAuthCallback() {
        openMessageAuth();
        return null;
    }

    private void showGuideAt() {
        // Does nothing when guideIndex is -1 or beyond the list, which also covers a list that
        // shrank after a reload.
        if (guideIndex >= 0 && ruleList.size() > guideIndex) {
            if (taskRecyclerView != null) {
                taskRecyclerView.scrollToPosition(guideIndex);
            }
            // Exactly one item carries the flag. With guideIndex 2 in five rules, rows 0, 1, 3 and
            // 4 are cleared and row 2 is set.
            for (int i = 0, size = ruleList.size(); i < size; i++) {
                ruleList.get(i).setShowGuide(guideIndex == i);
            }
            if (taskAdapter != null) {
                // Rebinding this row runs onUpdate, whose posted check sees the flag and opens the
                // guide on that row's view.
                taskAdapter.notifyItemChanged(guideIndex);
            }
        }
    }

    private void showTransferFailed(String msg) {
        // The failure reason is wrapped in a RuleBean so it can use the shared fail dialog.
        RuleBean ruleBean = new RuleBean();
        ruleBean.setTitle("转账失败");
        ruleBean.setContent(msg);
        showFailDialog(ruleBean);
    }

    public void showTaskDialog(int type) {
        // An empty tip makes type 4 fall back to its built-in text.
        showTaskDialogWithTip(type, "");
    }

    private void initViews(View rootView) {
        viewReady = true;
        // Preloads the ad so showRewardAd can play it later without a long wait.
        AdPresenter.getInstance(activity).preload();

        ImageView closeIv = rootView.findViewById(R.id.closeIv);
        userGoldText = rootView.findViewById(R.id.userGoldTv);
        taskRecyclerView = rootView.findViewById(R.id.taskRecyclerView);
        targetText = rootView.findViewById(R.id.txTargetTextTv);
        targetProgress = rootView.findViewById(R.id.txTargetPb);
        bottomLayout = rootView.findViewById(R.id.bottomLay);
        closeIv.setOnClickListener(this);
        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        userId = UserManager.getInstance().getUserId();
        taskHelper = new AlipayAuthPresenter(activity, this);
        // The wallet arrives asynchronously; the list, balance and bottom bar are filled only in
        // refreshWalletUi.
        loadUserWallet();


        // Prefetches the one-pass login ahead of any phone check. If the prefetch calls back,
        // onAuthCallback opens the message-auth screen.
        OneKeyLoginManager.Companion.getInstance().initAndPrefetch(activity, this::onAuthCallback);
    }

    private void setupTaskAdapter() {
        // With no rules the adapter is neither created nor attached, and checkGuide is skipped.
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        taskAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_tx_task, ruleList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final UserWalletRuleListBean item, int position) {
                final View itemLayout = helper.getView(R.id.itemView);
                TextView targetTextTv = helper.getView(R.id.taskTargetTextTv);
                TextProgressBar targetPb = helper.getView(R.id.taskTargetPb);
                TextView taskTargetTipsTv = helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);
                targetPb.setMax(item.getLevel());
                // Progress is capped at the target. For level 10 and user_level 14 the bar shows
                // 10 of 10.
                targetPb.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                targetTextTv.setText(item.getDescribe());
                // Status 3 (already withdrawn) and 5 (transfer in progress) disable the button.
                // Statuses 1, 2 and 4 stay clickable.
                txTargetTv.setEnabled(!(item.getWithdraw_status() == 3 || item.getWithdraw_status() == 5));
                // Status 4 replaces the amount with a failure label; every other status shows the
                // amount plus the yuan unit.
                if (item.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setText("提现失败");
                } else {
                    taskTargetTipsTv.setText(MoneyFormatter.format(item.getMoney()) + "元");
                }
                // Status codes: 1 waiting, 2 withdraw now, 3 withdrawn, 4 failed with a reason to
                // view, 5 transferring. Each gets its own stroke color, label and background.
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
                } else if (item.getWithdraw_status() == 5) {
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("正在转账");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                }
                // The click handler reads the rule back from this tag, so it always acts on the
                // item bound most recently to this button.
                txTargetTv.setTag(R.id.tagId, item);
                txTargetTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserWalletRuleListBean ruleBean = (UserWalletRuleListBean) v.getTag(R.id.tagId);
                        selectedRule = ruleBean;

                        // Status 1 only shows the finish-the-task notice (type 3). Statuses 3 and
                        // 5 reach nothing here because their button is disabled.
                        if (ruleBean.getWithdraw_status() == 2) {//立即提现
                            startWithdraw(1);
                        } else if (ruleBean.getWithdraw_status() == 4) {//查看原因
                            showTransferFailed(ruleBean.getWithdraw_error_msg());
                        } else if (ruleBean.getWithdraw_status() == 1) {
                            showTaskDialog(3);
                        }
                    }
                });

                // Posted so the guide measures the row after layout. The flag is cleared first, so
                // later rebinds of the same row do not open the guide again.
                itemLayout.post(() -> {
                    if (item.isShowGuide()) {
                        item.setShowGuide(false);
                        showGuideView(itemLayout);
                    }
                });
            }
        };
        taskRecyclerView.setAdapter(taskAdapter);
        // Runs after the adapter is attached, because showGuideAt relies on notifyItemChanged
        // reaching a live adapter.
        checkGuide();
    }

    private void bindWechat(final WechatBean bean) {
        new WechatBindRequest(new BindCallback() {
            @Override
            public void onFail(int i, String errorMsg) {
                if (isActivityGone()) {
                    return;
                }
                ToastUtils.show("绑定微信失败！");
            }

            @Override
            public void onBindResult(int code, String resp) {
                if (isActivityGone()) {
                    return;
                }
                // Only response code 200 counts as bound. Any other code, or a request failure,
                // shows the same bind-failed toast.
                if (code == 200) {
                    onWechatBound(bean);
                } else {
                    ToastUtils.show("绑定微信失败！");
                }
            }
        }).bind(userId, bean);
    }

    private void showVerifyDialog() {
        CommonDialog verifyDialog = new CommonDialog(activity, true);
        verifyDialog.setCanceledOnTouchOutside(true);
        View customView = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView msgTv = customView.findViewById(R.id.tv_msg);
        Button verifyBtn = customView.findViewById(R.id.verify_btn);
        ImageView closeIv = customView.findViewById(R.id.closeIv);
        // The wallet's zysm text is rendered as HTML. Without it the layout's default message
        // stays.
        if (userWallet != null && !TextUtils.isEmpty(userWallet.getZysm())) {
            msgTv.setText(Html.fromHtml(userWallet.getZysm()));
        }
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the captcha starts, so the captcha is not layered
                // under it.
                if (verifyDialog != null) {
                    verifyDialog.dismiss();
                }
                startCaptchaVerify();
            }
        });
        closeIv.setOnClickListener(v -> {
            if (verifyDialog != null) {
                verifyDialog.dismiss();
            }
        });
        verifyDialog.setView(customView);
        if (!verifyDialog.isShowing()) {
            verifyDialog.show();
        }
    }

    private void loadUserWallet() {
        // The request and its callback are created once; later calls, after a bind or a
        // verification, reuse them.
        if (walletRequest == null) {
            walletRequest = new WalletRequest(new Callback2<UserWalletBean>() {
                @Override
                public void onFailure(String msg, int type) {
                    if (!isActivityGone()) {
                        ToastUtils.show(msg);
                    }
                    // A wallet load failure closes the whole fragment with result 1, even when the
                    // toast is skipped.
                    dismissWithResult(1);
                }

                @Override
                public void onSuccess(UserWalletBean walletBean, int statusCode) {
                    userWallet = walletBean;
                    refreshWalletUi();
                }
            });
        }
        walletRequest.load();
    }

    private void checkGuide() {
        // Only runs for instances shown through showWithGuide with true.
        if (!guideEnabled) {
            return;
        }
        int size = ruleList.size();
        guideIndex = -1;

        // The loop does not stop at the first match, so the last rule with status 2 wins. For
        // statuses [2, 1, 2] guideIndex ends at 2.
        for (int i = 0; i < size; i++) {
            UserWalletRuleListBean item = ruleList.get(i);
            if (item.getWithdraw_status() == 2) {
                guideIndex = i;
                guideRule = item;
            }
        }
        // The guide is skipped when the chosen rule's user_level is still below its level target.
        if (guideRule == null || guideRule.getUser_level() < guideRule.getLevel()) {
            return;
        }

        // The stored string is a list of withdraw ids, each followed by "_". The guide shows only
        // if the config's is_guide contains "3" and the list does not contain this rule's id.
        String last = SpCache.INSTANCE.getString("KEY_ANSWER_GUIDE_5", "");
        String item = AppConfigHolder.config.getIs_guide();
        if (!TextUtils.isEmpty(item) && item.contains("3") && !last.contains("" + guideRule.getWithdraw_id())) {
            showGuideAt();
        }
    }

    @SuppressLint("ResourceType")
    private void showGuideView(View guideView) {
        LogUtil.d(logTag, "showGuideView");

        if (guideView == null || isActivityGone()) {
            return;
        }
        // Stops a second overlay while one is already visible; show() resets this flag each time
        // the dialog opens.
        if (guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideView);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setAlpha(0);
        builder.setOutsideTouchable(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                // Dismissing appends the rule's id and "_" to the stored list. For id 7 then id 9
                // it grows from "" to "7_" to "7_9_", and checkGuide will not show the guide for
                // those rules again.
                guideShowing = false;
                String last = SpCache.INSTANCE.getString("KEY_ANSWER_GUIDE_5", "");
                SpCache.INSTANCE.putString("KEY_ANSWER_GUIDE_5",
                        last + guideRule.getWithdraw_id() + "_");
            }

            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onOutsideClick() {

            }

            @Override
            public void onTargetClick() {

            }
        });

        builder.addComponent(new GuideComponent());
        // The overlay is attached inside this dialog's root, not the activity window, so it sits
        // above the task list.
        builder.createGuide().show(activity, rootLayout);
    }

    private void showRewardAd(int rewardSource) {
        if (adPresenter == null) {
            adPresenter = AdPresenter.getInstance(activity);
        }
        // Passes rewardSource as the ad position. onContinueEvent continues only on a
        // GoldContinueEvent whose type is 5000 and whose position is TYPE_WITHDRAW_AD, the values
        // used here.
        adPresenter.loadAd(rewardSource, "", "");
        // No direct callback is kept; the follow-up request is driven only by onContinueEvent.
        adPresenter.setCallback(null);
        adPresenter.showAd(5000, activity);
    }

    private void refreshWalletUi() {
        // Without level_withdraw there is no rule list to show, so the screen keeps its previous
        // content.
        if (isActivityGone() || userWallet == null || userWallet.getLevel_withdraw() == null) {
            return;
        }
        userGoldText.setText(getString(R.string.money, MoneyFormatter.format(userWallet.getMoney())));
        ruleList = userWallet.getLevel_withdraw().getRule_list();
        // A new adapter is built on every wallet load, so a reload after binding or verification
        // replaces the whole list and re-runs checkGuide.
        setupTaskAdapter();
        updateBottomRule();
    }

    /**
     * 信息绑定 ***************************
     */
    private IWXAPI api;

    public static TxTaskDialogFragment newInstance() {
        // The bundle is empty. Callers configure the instance through setResultListener and
        // showWithGuide.
        TxTaskDialogFragment fragment = new TxTaskDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 提现 ***************************
     */

    private void startWithdraw(int prepay) {
        // checkWithdrawConditions returns true only when no other step is needed. Otherwise it has
        // already started a notice, bind, auth or captcha, and the withdrawal waits for that
        // step's callback.
        if (checkWithdrawConditions()) {
            if (prepay == 1) {
                // A fresh attempt, from a tap, retry or resume callback, re-arms the one-time
                // prepay step.
                firstAttempt = true;
            }
            // The second pass (prepay 2) first plays a reward ad when the rule's jlsp_num is above
            // 0. The request then comes from onContinueEvent. With jlsp_num 0 it is sent right
            // away with prepay 2.
            if (prepay == 2 && selectedRule != null && selectedRule.getJlsp_num() > 0) {
                showRewardAd(AnswerEvent.TYPE_WITHDRAW_AD);
            } else {
                String userWithdrawId = "" + selectedRule.getWithdraw_id();
                requestWithdraw(userWithdrawId, "" + prepay);
            }
        }
    }

    private void onSuccessSubmitClick(CommonDialog imageDialog, View view) {
        imageDialog.dismiss();
        dismissWithResult(1);
    }

    /**
     * Sends the SDK's validate token and the rule's captcha id through the presenter. A passing
     * result reaches onCaptchaPassed through onSuccess.
     */
    private void startCaptchaValidate(String validate, String captchaId) {
        if (captchaPresenter == null) {
            captchaPresenter = new CaptchaPresenter(this);
        }
        captchaPresenter.validate(validate, captchaId);
    }

    private boolean checkWithdrawConditions() {
        boolean result = false;
        // Without a wallet or a chosen rule nothing can be checked, so the generic submit-failed
        // notice (type 2) is shown.
        if (userWallet == null || selectedRule == null) {
            showTaskDialog(2);
            return false;
        }
        // Balance comes first. A rule of 10 against a balance of 5 shows the insufficient-balance
        // notice (type 1) and stops.
        if (selectedRule.getMoney() > userWallet.getMoney()) {
            showTaskDialog(1);
        } else if (!userWallet.isBind_zfb() && !(selectedRule.getMoney() >= 0.3)) {
            payType = 2;
            showTaskDialog(9);
        } else {
            if (!userWallet.isBind_zfb()) {
                // Withdrawals of 0.3 or more without a zfb binding go to WeChat, which must be
                // bound first (notice type 0).
                payType = 1;
                if (!userWallet.isBind_wx()) {
                    showTaskDialog(0);
                } else {
                    result = true;
                }
            } else {
                if (selectedRule.isIs_verify_captcha()) {
                    // On a first attempt a prepay-1 request is sent right away, even though this
                    // method returns false. A prepay "1" answer clears firstAttempt, and the
                    // re-check from startWithdraw(2) reaches the captcha branch.
                    if (firstAttempt) {
                        requestWithdraw("" + selectedRule.getWithdraw_id(), "" + 1);
                    } else if (userWallet.isCaptcha_verify_out()) {
                        ToastUtils.showLong(userWallet.getCaptcha_verify_out_text());
                    } else {
                        // Rules flagged is_big get an explanatory dialog before the captcha;
                        // others open the captcha directly.
                        if (selectedRule.isIs_big()) {
                            showVerifyDialog();
                        } else {
                            startCaptchaVerify();
                        }
                    }

                } else if (selectedRule.getIs_verify_phone() != 0) {
                    // A non-zero is_verify_phone starts the one-pass phone login. onPhoneVerified
                    // later clears the flag and retries.
                    startAuthFlow();
                } else if (userWallet.getStatus() == 2) {
                    // Wallet status 2 blocks the withdrawal with the account-abnormal notice (type
                    // 5).
                    showTaskDialog(5);
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 微信绑定 ***************************
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        // Events arriving while the host is finishing or the fragment is detached are ignored,
        // because the flow would open dialogs on a dead activity.
        if (isActivityGone()) {
            return;
        }
        // Only events with a non-empty auth code and the POSITION_TX position, the same value
        // sendWechatAuth puts in its state, are handled here.
        if (event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), "" + AnswerEvent.POSITION_TX)) {
            String code = event.getCode();
            requestWechatInfo(code);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txTargetTv) {
            // Handles views tagged with a rule and registered with this fragment as listener.
            // Untagged views leave selectedRule null and nothing starts.
            selectedRule = (UserWalletRuleListBean) view.getTag(R.id.tagId);
            if (selectedRule != null) {
                startWithdraw(1);
            }
        } else if (id == R.id.closeIv) {
            // Closing through the icon still reports 1 to the listener.
            dismissWithResult(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(GoldContinueEvent event) {
        if (isActivityGone()) {
            return;
        }
        // Only the withdraw-ad completion (type 5000, position TYPE_WITHDRAW_AD) sends the
        // prepay-2 request for the rule chosen before the ad.
        if (event != null && event.getType() == 5000 && event.getPosition() == AnswerEvent.TYPE_WITHDRAW_AD) {
            requestWithdraw("" + selectedRule.getWithdraw_id(), "2");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so registration is guarded for a
        // re-created or re-shown fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();

        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog window is pinned to the top with a 0.7 dim and a transparent background,
            // so only the layout's own shapes show.
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
            window.setDimAmount(0.7f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        rootLayout = (FrameLayout) inflater.inflate(R.layout.dialog_tx_task, container, false);
        initViews(rootLayout);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and routed through dismissWithResult(1), so the listener and
                // the EventBus cleanup run exactly as with the close icon.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithResult(1);
                    return true;
                }
                return false;
            }
        });
        return rootLayout;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissals that bypass dismissWithResult, such as a touch outside, still clear viewReady
        // and unregister.
        viewReady = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 手机认证成功 ***************************
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        // A phone-verification event from another screen is handled only when it carries this
        // screen's POSITION_TX.
        if (isActivityGone()) {
            return;
        }
        if (event != null && TextUtils.equals(event.getPosition(), "" + AnswerEvent.POSITION_TX)) {
            onPhoneVerified();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Reset so a guide can open again on a new showing.
        guideShowing = false;
        try {
            // Any earlier add of this instance is removed first, so showing it again does not fail
            // because it is already added.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // When the normal show throws, the fallback adds the fragment with a
            // state-loss-tolerant commit.
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Captcha
     */
    public void onVerifyErrorReported(YiDunVerifyErrorBean result) {
        LogUtil.d(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) {
            return;
        }
        // The verify-out flag is stored on the wallet, so the next checkWithdrawConditions shows
        // the limit text instead of another captcha.
        if (result != null && userWallet != null) {
            boolean isCaptchaVerifyOut = result.isCaptchaVerifyOut();
            userWallet.setCaptcha_verify_out(isCaptchaVerifyOut);

            if (isCaptchaVerifyOut) {
                try {
                    // After the limit is reached the captcha instance is destroyed. Errors from
                    // destroy are only printed.
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(result.getCaptchaVerifyOutText())) {
                String verifyOutTips = result.getCaptchaVerifyOutText();
                // The text is kept on the wallet so later taps can show it without another server
                // call.
                userWallet.setCaptcha_verify_out_text(verifyOutTips);
                ToastUtils.showLong(verifyOutTips);
            }
            LogUtil.d(logTag, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + result.getCaptchaVerifyOutText());
        }

    }

    public boolean isViewReady() {
        return viewReady;
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private dismissed and shown-by-me flags the way show() does,
            // so a later dismiss behaves normally. A missing field is only printed and the add
            // still happens.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Commits even after the host has saved its state, where a normal commit would throw.
        ft.commitAllowingStateLoss();
    }

    public void requestWithdraw(String userWithdrawId, String prepay) {
        if (withdrawRequest == null) {
            // Created once, so every later request reports through this same callback and reads
            // the current firstAttempt and selectedRule.
            withdrawRequest = new WithdrawRequest(new Callback2<UserWithdrawResultBean>() {
                @Override
                public void onFailure(String msg, int type) {
                    // Code 11007 shows the blocking notice once the activity check has passed.
                    if (isActivityGone()) {
                        return;
                    }
                    if (type == 11007) {
                        showTaskDialogWithTip(4, msg);
                        return;
                    }
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(UserWithdrawResultBean result, int type) {
                    if (isActivityGone()) {
                        return;
                    }
                    // A prepay answer starts the second pass only once per attempt. After
                    // firstAttempt is cleared, further prepay answers are ignored.
                    if (("1").equals(result.getPrepay())) {  //是否弹出预支上传激励视频
                        if (firstAttempt) {
                            firstAttempt = false;
                            startWithdraw(2);
                        }
                        return;
                    }

                    // Risk level 2 ends in the blocking notice (type 4) with the server's risk
                    // text.
                    if (result.getRisk() == 2) {
                        showTaskDialogWithTip(4, result.getRisk_tips());
                        return;
                    }

                    onWithdrawSuccess(result);

                }
            });
        }
        // payType is sent as a string, so it reflects whichever branch checkWithdrawConditions
        // last took.
        withdrawRequest.request(userId, userWithdrawId, prepay, "" + payType);
    }

    public void onAuthSuccess(String token, String accessToken) {
        if (isActivityGone()) {
            return;
        }
        // Both one-pass tokens go to the server, and its answer decides whether the phone counts
        // as verified.
        requestWithdrawAuth(token, accessToken);
    }

    public void showTaskDialogWithTip(int type, String tips) {
        CommonDialog imageDialog = new CommonDialog(activity, true);
        // Type 4 cannot be cancelled by back or outside touch. The submit button is the only way
        // out, and it exits the app.
        if (type == 4) {
            imageDialog.setCancelable(false);
            imageDialog.setCanceledOnTouchOutside(false);
        } else {
            imageDialog.setCancelable(true);
            imageDialog.setCanceledOnTouchOutside(true);
        }
        View customView = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = customView.findViewById(R.id.titleTv);
        TextView contentTv = customView.findViewById(R.id.contentTv);
        ImageView closeBtn = customView.findViewById(R.id.close_btn);
        TextView submitBtn = customView.findViewById(R.id.submitBtnTv);

        // Notice types: 0 bind WeChat, 1 low balance, 2 and any unlisted type submit failed, 3
        // finish the task first, 4 blocking account notice, 5 account abnormal, 6 daily limit, 8
        // request submitted, 9 bind the zfb account.
        if (type == 0) {
            submitBtn.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 1) {
            submitBtn.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (type == 3) {
            submitBtn.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (type == 2) {
            submitBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtn.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Type 4 shows the caller's tip when there is one, otherwise a default
            // account-abnormal text.
            if (TextUtils.isEmpty(tips)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(tips);
            }
        } else if (type == 5) {
            submitBtn.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtn.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {
            submitBtn.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else if (type == 9) {
            submitBtn.setText("立即绑定");
            contentTv.setText("红包直接提现至支付宝账户\n请先绑定支付宝");
        } else {
            submitBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Actions for the submit button: 0 starts the WeChat login, 1 and 8 close this
                // fragment, 4 exits the app, and 9 calls taskHelper.release. Every type then
                // closes the notice.
                if (type == 0) {
                    sendWechatAuth();
                } else if (type == 1) {
                    dismissWithResult(1);
                } else if (type == 4) {
                    AppTaskHelper.getInstance().finishAll();
                } else if (type == 8) {
                    dismissWithResult(1);
                } else if (type == 9) {
                    taskHelper.release();
                }
                imageDialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
            }
        });
        imageDialog.setView(customView);
        imageDialog.show();
    }

    public void showWithGuide(FragmentManager manager, String tag, boolean b) {
        // The flag must be set before show, because checkGuide reads it once the wallet has
        // loaded.
        guideEnabled = b;
        show(manager, tag);
    }

    @Override
    public void onFailure(String msg, int code) {
        // Also used locally with code 101 when the server rejects a captcha token; the message is
        // toasted and the flow stops.
        if (isActivityGone()) {
            return;
        }
        ToastUtils.show(msg);
    }

    public void showFailDialog(RuleBean ruleBean) {
        // Throttled so a quick double tap on a failed rule does not stack fail dialogs.
        if (!ClickUtils.canClick()) {
            return;
        }

        if (failDialog == null) {
            failDialog = TxFailDialogFragment.newInstance();
        }

        if (!failDialog.isShowing()) {
            // The fail dialog lives in this fragment's child manager, so it closes with the task
            // dialog. It is reused rather than added twice.
            failDialog.showDialog(getChildFragmentManager(), "TxTaskDialogFragment", ruleBean);
        }
        // The retry callback is set again on each call. Retrying restarts the checks with prepay 1
        // for the current selectedRule.
        failDialog.setCallback(new FailDialogCallback() {
            @Override
            public void onRetry() {
                startWithdraw(1);
            }
        });
    }

    public void onWechatBound(WechatBean bean) {
        if (isActivityGone()) {
            return;
        }
        // Marking the wallet bound locally lets the re-check pass the WeChat step without waiting
        // for a reload.
        if (userWallet != null) {
            userWallet.setBind_wx(true);
            startWithdraw(1);
        } else {
            loadUserWallet();
            ToastUtils.show("绑定微信成功！");
        }
    }

    public void requestWithdrawAuth(String token, String accessToken) {
        new WithdrawAuthRequest(new Callback2() {
            @Override
            public void onFailure(String msg, int type) {
                if (isActivityGone()) {
                    return;
                }
                // On failure, the one-pass login is prefetched again with a callback that opens
                // the message-auth screen, and the error is toasted.
                OneKeyLoginManager.Companion.getInstance().initAndPrefetch(activity, () -> {
                    onAuthFallback("", "");
                    return null;
                });
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object o, int code) {
                if (isActivityGone()) {
                    return;
                }
                // Only code 211 counts as verified and resumes the withdrawal. Other success codes
                // change nothing.
                if (code == 211) {
                    onPhoneVerified();
                }
            }

        }).request(userId, token, accessToken);
    }

    public void onCaptchaPassed() {
        LogUtil.d(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) {
            return;
        }
        if (selectedRule != null) {
            // The captcha flag is cleared only on the local rule, so the re-check skips the
            // captcha for this attempt and moves on.
            selectedRule.setIs_verify_captcha(false);
        }
        startWithdraw(1);
    }

    @Override
    public void onBindSuccess() {
        if (isActivityGone()) {
            return;
        }
        // Same pattern as onWechatBound, for the account bound through taskHelper.
        if (userWallet != null) {
            userWallet.setBind_zfb(true);
            startWithdraw(1);
        } else {
            loadUserWallet();
            ToastUtils.show("绑定支付宝成功！");
        }
    }

    public void sendWechatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state carries POSITION_TX, matching the position onBindWxEvent filters on.
        req.state = "wechat_sdk_bind_" + AnswerEvent.POSITION_TX;
        // The API handle is registered on first use only.
        if (api == null) {
            registerWxApp();
        }
        api.sendReq(req);
        // Marks the app as left while the WeChat login screen is open.
        AppConfig.INSTANCE.setLeaveApp(true);
    }

    public void dismissWithResult(int showAd) {
        // Clears the leave-app flag set by captcha and WeChat auth.
        AppConfig.INSTANCE.setLeaveApp(false);
        viewReady = false;
        // The listener hears the result before unregistering and dismissal, so it runs even if the
        // dismissal itself throws.
        if (resultListener != null) {
            resultListener.onResult(showAd);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            // State-loss-tolerant dismissal; any exception is only printed.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isActivityGone() {
        // True when the activity is missing, destroyed or finishing, or the fragment is not added
        // or is detached. Every async callback checks this before touching views.
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    public void onPhoneVerified() {
        if (isActivityGone()) {
            return;
        }
        if (selectedRule != null) {
            // Setting is_verify_phone to 0 makes the re-check skip phone auth and move on to the
            // account-status check.
            selectedRule.setIs_verify_phone(0);
            startWithdraw(1);
        } else {
            // Without a chosen rule there is nothing to resume, so the wallet is reloaded and the
            // user is asked to tap again.
            loadUserWallet();
            ToastUtils.showLong("恭喜认证成功，请继续提现！");
        }
    }

    public void requestWechatInfo(String code) {
        new WechatInfoRequest(new BindView() {
            @Override
            public void showBindError(String msg) {
            }

            @Override
            public void onWechatInfo(WechatBean result) {
                if (isActivityGone()) {
                    return;
                }
                // The WeChat profile from the auth code is bound to userId, and onWechatBound then
                // resumes the withdrawal.
                bindWechat(result);
            }
        }).request(code);
    }

    public void setResultListener(IntResultCallback listener) {
        this.resultListener = listener;
    }

    public void onWithdrawSuccess(UserWithdrawResultBean result) {
        if (selectedRule != null && taskAdapter != null) {
            // Status 5 disables the row's button on the refresh, so the same rule cannot be
            // submitted again.
            selectedRule.setWithdraw_status(5);//正在转账
            taskAdapter.notifyDataSetChanged();
        }
        // contact_tips 1 closes this fragment with result 0 and then shows the success dialog. Any
        // other value keeps the fragment open and shows the submit-failed notice.
        if (result.getContact_tips() == 1) {
            dismissWithResult(0);
            showWithdrawSuccess(result);
        } else {
            showTaskDialog(2);
        }
        // Posted on both branches, after the fragment has already unregistered itself when it
        // dismissed.
        EventBus.getDefault().post(new withDrawSuccessEvent());

    }

    /**
     * The tokens are not used; any fallback opens the message-auth screen.
     */
    public void onAuthFallback(String token, String accessToken) {
        if (isActivityGone()) {
            return;
        }
        openMessageAuth();
    }

    private void openMessageAuth() {
        try {
            // The target activity is looked up by class name at runtime. If it cannot be loaded,
            // the exception is printed and nothing opens.
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            // The position extra is POSITION_TX, the value onUserVerityEvent filters on.
            intent.putExtra("position", "" + AnswerEvent.POSITION_TX);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerWxApp() {
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onBindFailed(String msg) {
        if (isActivityGone()) {
            return;
        }
        ToastUtils.show("绑定支付宝失败！");
    }

    private Unit onAuthResult(String token, String accessToken) {
        // Either token being empty counts as failure and falls back to message auth. Only when
        // both are present are they sent for server auth.
        if (token.isEmpty() || accessToken.isEmpty()) {
            onAuthFallback(token, accessToken);
        } else {
            onAuthSuccess(token, accessToken);
        }
        return null;
    }

    @Override
    public void onSuccess(Object result, int type) {
        // The two type checks are independent: a validation result either passes or toasts a retry
        // message, and an error-report result updates the captcha limit.
        if (result instanceof YiDunVerifyBean) {
            LogUtil.i("YiDunVerify Model", " success ");
            boolean pass = ((YiDunVerifyBean) result).isResult();
            if (pass) {
                onCaptchaPassed();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }

        if (result instanceof YiDunVerifyErrorBean) {
            LogUtil.i("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            onVerifyErrorReported((YiDunVerifyErrorBean) result);
        }
    }
}
