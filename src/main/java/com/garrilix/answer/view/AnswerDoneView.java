/*
 * Drives the result overlay shown after each answer: it inflates a layout, binds its views, and
 * mirrors a shared questionBean (lives, life-recovery countdown, red packets left, withdrawal
 * limit) plus the latest AnswerResultBean. createView must run before setQuestion, onAnswerResult,
 * updatePage or onAddLife, because refreshLifeInfo and showResult write to views without null
 * checks. Outside callers push data in through the public update methods; each one stores it on
 * questionBean or a field and then redraws. Clicks go through onClick to the listener, the
 * presenter or ad presenters. The countdown timer and the reward animation both end in notifyNext,
 * which asks the listener to fetch user info again.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.AnswerEvent;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import unnamed.AdCounter;
import unnamed.AnswerListener;
import unnamed.AnswerPresenter;
import unnamed.LogUtil;
import unnamed.SpCache;
import com.garrilix.common.utils.TimeFormatUtils;

public class AnswerDoneView implements View.OnClickListener {
    private Activity activity;
    private FrameLayout doneLayout;
    private TextView lifeTime;
    private TextView lifeSum;
    private TextView level;
    private ImageView homeBtn, nextBtn, explainBtn;
    private TextView redPackageTips;
    private TextView txMoney;
    private TextView getMoneyTips;
    private GridView openRedGrid;
    private FrameLayout moneyAnimLayout;
    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyText;
    private FrameLayout redPackageLayout;
    private FrameLayout expressContainer;
    private AnswerListener listener;
    private QuestionIdiomBean questionBean;
    private AnswerResultBean resultBean;
    private View openRedLayout;
    private AdPresenter interAd;
    private LottieAnimationView rightClickAnim;
    /**
     * Red packet most recently tapped in the grid; it stays set between taps and is replaced only
     * when a tap lands on a list position.
     */
    private AnswerRedBean selectedRed;
    private List<AnswerRedBean> redList;
    private CommonAdapter<AnswerRedBean> redAdapter;
    private View analyzeLayout;
    private AnswerPresenter presenter;

    /**
     * isCountingDown stops startCountDown from restarting a running timer. remainingSeconds is the
     * value shown on screen; onTick lowers it by one each tick, apart from the timer's own
     * millisUntilFinished.
     */
    private boolean isCountingDown;
    private int remainingSeconds;
    private CountDownTimer countDownTimer;

    public void onStop() {

    }

    public AnswerDoneView(Activity act, AnswerListener listener, AnswerPresenter presenter) {
        this.activity = act;
        this.listener = listener;
        this.presenter = presenter;
    }

    /**
     * Shows or hides the answer analysis panel from the explain button; hideAnalyze closes it from
     * the home, next and background clicks.
     */
    private void toggleAnalyze() {
        if (analyzeLayout == null) return;
        if (analyzeLayout.getVisibility() == View.VISIBLE) {
            analyzeLayout.setVisibility(View.GONE);
        } else {
            analyzeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the top bar from questionBean; it does nothing until setQuestion has stored a bean
     * with a live object.
     */
    private void refreshLifeInfo() {
        if (questionBean != null && questionBean.getLive() != null) {
            LiveBean live = questionBean.getLive();
            lifeSum.setText(live.getLives() + "");
            int countDownTimes = live.getNext_live_time();
            if (countDownTimes > 0) {
                // A new server value restarts the timer. Example: counting at 120 and the server
                // sends 300, so the timer stops and restarts from 300. If it sends 120 while
                // running, startCountDown returns early and the current timer keeps going.
                if (remainingSeconds != countDownTimes) {
                    stopCountDown();
                }
                startCountDown(countDownTimes);
            } else if (live.getNext_live_time() == 0) {
                stopCountDown();
                lifeTime.setText("00:00");
            } else {
                // A negative value stops the timer and shows the fixed full-lives label in place
                // of a time.
                stopCountDown();
                lifeTime.setText("已满");
            }

            // A negative count hides the red packet entry entirely. Zero keeps the icon but makes
            // the badge INVISIBLE, so the layout keeps its space.
            if (questionBean.getRemove_red_num() < 0) {
                redPackageLayout.setVisibility(View.GONE);
            } else {
                int tip = questionBean.getRemove_red_num();
                redPackageLayout.setVisibility(View.VISIBLE);
                redPackageTips.setVisibility(tip == 0 ? View.INVISIBLE : View.VISIBLE);
                redPackageTips.setText(tip + "");
            }

            txMoney.setText(MoneyFormatter.format(questionBean.getWithdrawal_limit()));
        }
    }

    /**
     * Shows "+amount" over the page and plays the reward animation once; the end listener set in
     * initRewardAnim hides it again and calls notifyNext.
     */
    private void showAddMoney(String money) {
        if (moneyAnimLayout == null || addMoneyAnim == null || addMoneyText == null) return;
        addMoneyText.setText("+" + money);
        moneyAnimLayout.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    /**
     * A right answer shows the next icon and the explain button. A wrong answer shows the revive
     * icon and hides the explain button, and onClick later sends it to the revive ad.
     */
    private void showResult(AnswerResultBean bean, QuestionsBean questionsBean, UserProfileBean userProfileBean) {
        level.setText("第" + questionsBean.getQuestion_num() + "关");
        if (bean.isRight()) {
            nextBtn.setImageResource(R.mipmap.dialog_answer_next);
            explainBtn.setVisibility(View.VISIBLE);
        } else {
            nextBtn.setImageResource(R.mipmap.dialog_answer_revive);
            explainBtn.setVisibility(View.GONE);
        }

        // 提现提示
        if (TextUtils.isEmpty(bean.getWithdraw_rule_msg())) {
            getMoneyTips.setVisibility(View.GONE);
        } else {
            getMoneyTips.setVisibility(View.VISIBLE);
            // The withdrawal rule message is parsed as HTML in compact mode, so tags in the server
            // text style the tip.
            getMoneyTips.setText(Html.fromHtml(bean.getWithdraw_rule_msg(), Html.FROM_HTML_MODE_COMPACT));
        }
        showRightClick(bean.isRight());
    }

    /**
     * Views kept only as locals here (life add, withdraw, top red icon, title) exist just to
     * receive clicks; every clickable view routes to this class's onClick.
     */
    private void bindViews(FrameLayout layout) {
        lifeTime = layout.findViewById(R.id.lifeTimeTv);
        lifeSum = layout.findViewById(R.id.lifeSumTv);
        ImageView lifeAddIv = layout.findViewById(R.id.lifeAddIv);
        txMoney = layout.findViewById(R.id.txMoneyTv);
        ImageView toTxIv = layout.findViewById(R.id.toTxIv);
        redPackageLayout = layout.findViewById(R.id.topRedPackageLay);
        ImageView topRedPackageIv = layout.findViewById(R.id.topRedPackageIv);
        redPackageTips = layout.findViewById(R.id.topRedPackageTipsTv);
        level = layout.findViewById(R.id.levelTv);
        ImageView titleIv = layout.findViewById(R.id.titleIv);
        homeBtn = layout.findViewById(R.id.toHomeIv);
        nextBtn = layout.findViewById(R.id.toNextIv);
        explainBtn = layout.findViewById(R.id.toExplainIv);
        getMoneyTips = layout.findViewById(R.id.getMoneyTipsTv);
        expressContainer = layout.findViewById(R.id.tt_express_container);
        analyzeLayout = layout.findViewById(R.id.questionAnalyzeLay);
        View dialog = layout.findViewById(R.id.dialogLay);
        rightClickAnim = layout.findViewById(R.id.clickRightLav);

        // Clicking the dialog background closes the analysis panel.
        dialog.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        explainBtn.setOnClickListener(this);

        // rewards
        openRedLayout = layout.findViewById(R.id.openRedLay);
        openRedGrid = layout.findViewById(R.id.openRedGv);
        moneyAnimLayout = layout.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = layout.findViewById(R.id.addMoneyLav);
        addMoneyText = layout.findViewById(R.id.addMoneyTv);
        openRedLayout.setOnClickListener(this);
        lifeAddIv.setOnClickListener(this);
        toTxIv.setOnClickListener(this);
        topRedPackageIv.setOnClickListener(this);

        // Runs after addMoneyAnim is bound; initRewardAnim returns early on a null view.
        initRewardAnim();
    }

    /**
     * Clears the running flag even when no timer exists. It leaves remainingSeconds unchanged, so
     * the caller decides the next value.
     */
    private void stopCountDown() {
        isCountingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * True once the host activity is gone or finishing. Public entry points and timer and
     * animation callbacks check it before touching views.
     */
    private boolean isInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public void onHide() {

    }

    public void onShow() {

    }

    /**
     * Skipped in ad-free mode or before the layout is bound. The container is made visible before
     * the shared ExpressAdPresenter fills it.
     */
    private void loadExpressAd() {
        if (AppConfig.INSTANCE.isAdFree()) return;
        if (expressContainer == null) return;

        expressContainer.setVisibility(View.VISIBLE);
        String adId = "";
        ExpressAdPresenter presenter = ExpressAdPresenter.getInstance(activity);
        presenter.setParams(false, "答题结果页", adId);
        presenter.showAd(activity, expressContainer);
    }

    /**
     * isFull picks the ad type; nextEvent is the AnswerEvent that goes with it (AD_NEXT or
     * AD_REVIVE from onClick). The non-full path reuses one AdPresenter across calls, clears its
     * callback, then shows it with 5000 passed as the first argument.
     */
    private void showAd(boolean isFull, int nextEvent){
        if (!isFull) {
            if (interAd == null) {
                interAd = AdPresenter.getInstance(activity);
            }
            interAd.loadAd(nextEvent, "", "");
            interAd.setCallback(null);
            interAd.showAd(5000, activity);
        }else {
            InterFullSinglePresenter.Companion.getInstance(activity).show(nextEvent, activity);
        }
    }

    private void notifyNext() {
        if (listener != null) {
            listener.requestUserInfo();
        }
    }

    /**
     * Ignored while a timer runs, so repeated refreshes with the same value don't reset it.
     * remainingSeconds is set before stopCountDown, which does not clear it.
     */
    private void startCountDown(int countDownTimes) {
        if (isCountingDown) return;
        remainingSeconds = countDownTimes;
        stopCountDown();

        isCountingDown = true;
        // Duration is seconds times 1000 ms with one-second ticks. Example: 90 gives a 90000 ms
        // timer; the first tick shows the formatted 90, then the value drops to 89.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Ticks after the activity is gone, or before the label is bound, are dropped
                // without changing remainingSeconds.
                if (isInvalid() || lifeTime == null) return;
                lifeTime.setText(TimeFormatUtils.formatTime(remainingSeconds));
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (isInvalid()) return;
                stopCountDown();
                lifeTime.setText("00:00");
                notifyNext();
            }
        };
        countDownTimer.start();
    }

    /**
     * Loads reward_tips.json with images from the reward_tips asset folder; a repeat count of 0
     * plays it once per showAddMoney.
     */
    private void initRewardAnim() {
        if (addMoneyAnim == null) return;
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isInvalid() || addMoneyAnim == null || moneyAnimLayout == null) return;
                addMoneyAnim.pauseAnimation();
                moneyAnimLayout.setVisibility(View.GONE);
                LogUtil.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                notifyNext();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Does nothing before createView has inflated the layout.
     */
    public void setDoneLayoutVisible(boolean visible) {
        if (doneLayout == null) return;
        if (visible) {
            doneLayout.setVisibility(View.VISIBLE);
        } else {
            doneLayout.setVisibility(View.GONE);
        }
    }

    private void hideAnalyze() {
        if (analyzeLayout != null && analyzeLayout.getVisibility() == View.VISIBLE) {
            analyzeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the click-hint animation only after a right answer; otherwise it pauses and removes
     * it.
     */
    private void showRightClick(boolean visible) {
        if (rightClickAnim == null) return;
        if (visible) {
            rightClickAnim.setVisibility(View.VISIBLE);
            rightClickAnim.playAnimation();
        } else {
            rightClickAnim.pauseAnimation();
            rightClickAnim.setVisibility(View.GONE);
        }
    }

    public View getDoneView() {
        return doneLayout;
    }

    /**
     * Inflates with no parent, so the caller must attach the view returned by getDoneView. It does
     * nothing when no activity was given.
     */
    public void createView(Bundle savedInstanceState) {
        if (activity == null) return;
        doneLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(doneLayout);
        reset();
    }

    private void reset() {

    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.canClick rejects are dropped before any branch runs.
        if (!ClickUtils.canClick()) return;

        int id = v.getId();
        // Tapping the open red packet overlay dismisses it.
        if (id == R.id.openRedLay) {
            if (openRedLayout.getVisibility() == View.VISIBLE) {
                openRedLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.topRedPackageIv) { // 打开红包
            // With packets left, the icon closes an open overlay or asks the listener to open one.
            // A count of zero or below shows the come-back-tomorrow toast.
            if (questionBean != null && questionBean.getRemove_red_num() > 0) {
                if (openRedLayout.getVisibility() == View.VISIBLE) {
                    openRedLayout.setVisibility(View.GONE);
                } else {
                    if (listener != null) {
                        listener.openTopRedPackage();
                    }
                }
            } else {
                ToastUtils.show("今日红包已拆完，请明日再来");
            }
        } else if (id == R.id.toTxIv) { // 去提现
            BaseReplaceFragmentActivity.Companion.startFragment(new UserWalletFragment(), activity);
        } else if (id == R.id.lifeAddIv) { // 增加生命
            if (questionBean != null && presenter != null) {
                presenter.openLifeUrl(questionBean.getTi_li_url());
            }
        } else if (id == R.id.toHomeIv) { // home
            hideAnalyze();
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.toNextIv) { // next
            // 点击下一步计数
            AdCounter.INSTANCE.countNextClick();
            hideAnalyze();
            if (resultBean == null || questionBean.getUser_profile() == null || listener == null)
                return;

            // With no lives left, the presenter shows its no-life prompt and the flow stops here.
            if (questionBean.getLive() != null && questionBean.getLive().getLives() <= 0) {
                if (presenter != null) {
                    presenter.showNoLife(questionBean.getLive());
                }
                return;
            }

            // After a right answer, a close_red_num of 0 or 1 moves straight to the next question;
            // 2 or more shows the non-full ad with AD_NEXT first. A wrong answer always goes to
            // the full-screen revive ad.
            if (resultBean.isRight()) {
                if (questionBean.getUser_profile().getClose_red_num() < 2) {
                    listener.onNextClick();
                    listener.loadNextQuestion(false);
                }else {
                    // 非全屏广告
                    showAd(false, AnswerEvent.AD_NEXT);
                }
            } else {
                // 复活全屏广告
                showAd(true, AnswerEvent.AD_REVIVE);
            }
        } else if (id == R.id.dialogLay) { // dialog背景
            hideAnalyze();
        } else if (id == R.id.toExplainIv) { // 解析
            toggleAnalyze();
        }
    }

    /**
     * Stores the new lives and redraws. When DateUtils.hasRecordToday(7) is false, it shows the
     * life ad and saves today's date under KEY_CP_AD_LIFE.
     */
    public void onAddLife(LiveBean bean) {
        if (isInvalid()) return;
        ToastUtils.show("增加体力成功！");
        if (questionBean != null && bean != null) {
            questionBean.setLive(bean);
            refreshLifeInfo();
        }
        if (!DateUtils.hasRecordToday(7)) {
            if (presenter != null) {
                presenter.showLifeAd();
                SpCache.INSTANCE.put("KEY_CP_AD_LIFE", DateUtils.getCurrentDate());
            }
        }

    }

    /**
     * Formats the packet amount and plays the reward overlay; a null bean is not checked here.
     */
    public void showRewardMoney(RedPackageBean bean) {
        if (isInvalid()) return;
        showAddMoney(MoneyFormatter.format(bean.getRed()));
    }

    /**
     * Needs setQuestion first. It keeps the result for the next-button logic, copies any returned
     * lives, then draws the result and loads the express ad.
     */
    public void onAnswerResult(AnswerResultBean resultBean) {
        if (isInvalid() || questionBean == null) return;
        this.resultBean = resultBean;
        if (resultBean.getUser_live() != null) {
            questionBean.setLive(resultBean.getUser_live());
            refreshLifeInfo();
        }

        showResult(resultBean, questionBean.getQuestions(), questionBean.getUser_profile());
        loadExpressAd();
    }

    /**
     * Copies red count and withdrawal limit every time, but replaces lives only when the page
     * includes them, then redraws the top bar.
     */
    public void updatePage(AnswerPageBean pageBean) {
        if (isInvalid() || pageBean == null | questionBean == null) return;
        questionBean.setRemove_red_num(pageBean.getRemove_red_num());
        questionBean.setWithdrawal_limit(pageBean.getWithdrawalLimit());
        if (pageBean.getLive() != null) {
            questionBean.setLive(pageBean.getLive());
        }
        refreshLifeInfo();
    }

    /**
     * A bean without questions is rejected and the previous one is kept.
     */
    public void setQuestion(QuestionIdiomBean questionBean) {
        if (isInvalid()) return;
        if (questionBean == null || questionBean.getQuestions() == null) return;
        this.questionBean = questionBean;
        refreshLifeInfo();
    }

    /**
     * An empty or null list leaves the overlay as it was. The adapter is built once and later
     * lists go through replaceAll; the item listener is set again on each call.
     */
    public void setRedPackets(final List<AnswerRedBean> redList) {
        if (isInvalid()) return;
        if (redList == null || redList.isEmpty() || openRedLayout == null) return;

        this.redList = redList;
        openRedLayout.setVisibility(View.VISIBLE);
        if (redAdapter == null) {
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, this.redList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {
                    ImageView view = helper.getView(R.id.redIv);
                    // Only packets with status 1 are enabled; any other status draws the packet as
                    // used.
                    view.setEnabled(item.getStatus() == 1);
                }
            };
            openRedGrid.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(this.redList);
        }

        openRedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finds the item at the tapped position; a tap outside the list keeps the previous
                // selectedRed.
                int size = AnswerDoneView.this.redList.size();
                for (int i = 0; i < size; i++) {
                    if (position == i) {
                        selectedRed = AnswerDoneView.this.redList.get(i);
                        break;
                    }
                }
                if (selectedRed == null) return;
                // Status 0 marks a packet as opened, so repeat taps are ignored. The status is set
                // before the request, so the grid disables it at once.
                if (selectedRed.getStatus() == 0) return;
                selectedRed.setStatus(0);
                redAdapter.notifyDataSetChanged();

                if (presenter != null && selectedRed != null) {
                    // The packet's own index, not the grid position, is sent to the presenter as a
                    // string.
                    presenter.openRedPackage(selectedRed.getIndex() + "");
                }
            }
        });
    }
}
