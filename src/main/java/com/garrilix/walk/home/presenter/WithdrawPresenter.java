/*
 * Presenter for the withdraw fragment that owns several network models, starts their requests and
 * passes their results and errors to the fragment. The data, bind, bank and verify models are
 * built in the constructor with this presenter as their callback, so their results come back
 * through onSuccess, onFailure and the other public hooks. The SMS, balance and withdraw-record
 * models are created on first use and then reused, while the signup and code-verify models are
 * built anew on each call. Most requests use the user id captured at construction.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.BindModel;
import com.garrilix.walk.home.model.BalanceModel2;
import com.garrilix.walk.home.model.DataModel;
import com.garrilix.walk.home.model.RequestByTypeModel;
import com.garrilix.walk.home.model.SignupModel;
import com.garrilix.walk.home.model.UserInfoModel;
import com.garrilix.walk.home.model.VerifyModel;

import unnamed.BankModel;
import unnamed.Callback2;
import unnamed.SmsModel2;
import unnamed.UserManager;

public class WithdrawPresenter implements Callback2<WithdrawResult> {
    private BalanceModel2 balanceModel;
    /**
     * Read once in the constructor, so a later change of user is not seen here; loadBalance looks
     * the id up again on each call instead.
     */
    private final String userId;
    private VerifyModel withdrawModel;
    private final BindModel bindModel;
    private BankModel bankModel;
    private AtmWithDrawFragment fragment;
    private DataModel dataModel;
    private UserInfoModel userInfoModel;
    /**
     * Holds the RequestByTypeModel that sendSmsCode creates on its first call.
     */
    private RequestByTypeModel smsModel;

    public WithdrawPresenter(Activity context, AtmWithDrawFragment fragment) {
        this.fragment = fragment;
        dataModel = new DataModel(this);
        bindModel = new BindModel(this);
        bankModel = new BankModel(this);
        withdrawModel = new VerifyModel(this);
        userId = UserManager.getInstance().getUserId();
    }

    public void showVerifyError(YiDunVerifyErrorBean yiDunVerifyErrorBean) {
        if (fragment != null) {
            fragment.showVerifyErrorDialog(yiDunVerifyErrorBean);
        }
    }

    public void onCustomResult(Object result, int what) {
        // Only what code 211 prompts the fragment to verify; every other code is ignored.
        if (what == 211) {
            if (fragment != null) {
                fragment.onVerifyRequired();
            }
        }
    }

    public void showError(String message, int what) {
        if (fragment != null) {
            fragment.showError(what, message);
        }
    }

    public void showToast(String message, int what) {
        if (fragment != null) {
            fragment.showToast(message, what);
        }
    }

    public void onUserInfo(Object data, int what) {
        // Only what code 111 with a UserInfo payload reaches the fragment; any other payload type
        // is dropped.
        if (what == 111) {
            if (!(data instanceof UserInfo)) return;
            if (fragment != null) {
                fragment.onUserInfo((UserInfo) data);
            }
        }
    }

    public void onVerifyResult(YiDunVerifyBean bean) {
        // The fragment hears of success only when it exists and the bean reports a true result;
        // otherwise a failure toast goes out with code 101.
        if (fragment != null && bean.isResult()) {
            fragment.onVerifySuccess();
        } else {
            if (fragment != null) {
                fragment.showToast("验证失败，请重新验证!", 101);
            }
        }
    }

    public void reloadUserInfo() {
        if (dataModel != null) {
            // Reloads with the constructor-time user id and the fixed "1" argument.
            dataModel.loadUserInfo(userId, "1");
        }
    }

    @Override
    public void onFailure(String errorMsg, int what) {
        if (fragment != null) {
            fragment.showError(what, errorMsg);
        }
    }

    public void sendSmsCode(String smsCode) {
        // Created on the first call and reused; both outcomes reload the user info, so the
        // fragment's data refreshes whether the SMS request succeeded or failed.
        if (smsModel == null) {
            smsModel = new RequestByTypeModel(new Callback2<BaseRequestModel>() {
                @Override
                public void onFailure(String errorMsg, int what) {
                    reloadUserInfo();
                }

                @Override
                public void onSuccess(BaseRequestModel result, int what) {
                    reloadUserInfo();
                }
            });
        }
        smsModel.sendSms(smsCode);
    }

    public void showLoading(String msg, int requestCode) {
        if (fragment != null) {
            fragment.showLoading(msg, requestCode);
        }
    }

    public void loadSignupActivity() {
        // A new SignupModel is built on each call; its errors appear as a toast, not in the
        // fragment.
        new SignupModel(new Callback2<SignupActivityBean.Result>() {
            @Override
            public void onFailure(String errorMsg, int what) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(SignupActivityBean.Result result, int what) {
                if (fragment != null) {
                    fragment.onSignupActivity(result);
                }
            }
        }).request();
    }

    @Override
    public void onSuccess(WithdrawResult result, int what) {
        if (fragment != null) {
            fragment.onWithdrawResult(what, result);
        }
    }

    public void bindAccount(String name, String nickName) {
        if (bankModel != null) {
            bankModel.bind(userId, name, nickName);
        }
    }

    public void verifyCode(String code) {
        // The raw Callback2 delivers the result as an Object; on success the user info is reloaded
        // before the fragment is told.
        SmsModel2 model = new SmsModel2(new Callback2() {
            @Override
            public void onFailure(String errorMsg, int what) {
                if (fragment != null) {
                    fragment.showError(what, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result, int what) {
                reloadUserInfo();
                if (fragment != null) {
                    fragment.onSmsSent();
                }
            }
        });
        model.verify(userId, code);
    }

    public void loadBalance() {
        if (userInfoModel == null) {
            // Built once and reused; each load reads the user id fresh rather than using the
            // cached field.
            userInfoModel = new UserInfoModel(new Callback2<Object>() {
                @Override
                public void onFailure(String errorMsg, int what) {
                    if (fragment != null) {
                        fragment.showError(what, errorMsg);
                    }
                }

                @Override
                public void onSuccess(Object result, int what) {
                    if (fragment != null) {
                        fragment.onBalanceLoaded();
                    }
                }
            });
        }
        userInfoModel.load(UserManager.getInstance().getUserId());
    }


    public void loadBankInfo(String name, String code) {
        if (withdrawModel != null) {
            withdrawModel.verifyBank(name, code);
        }
    }

    public void submitWithdraw(String code, String name, String account, String gold, String money) {
        if (bindModel != null) {
            bindModel.submit(userId, code, name, account, gold, money);
        }
    }

    public void loadWithdrawRecords() {
        if (balanceModel == null) {
            // Built once and reused; a failure shows a toast and disables the fragment's submit
            // control, and a success reports a successful submit.
            balanceModel = new BalanceModel2(new Callback2<Object>() {
                @Override
                public void onFailure(String errorMsg, int what) {
                    ToastUtils.show(errorMsg);
                    fragment.setSubmitEnabled(false);
                }

                @Override
                public void onSuccess(Object result, int what) {
                    if (fragment != null) {
                        fragment.onSubmitSuccess();
                    }
                }
            });
        }
        balanceModel.load();
    }

    public void cancelBankRequest() {
        // This cancels the VerifyModel, the same model that loadBankInfo uses for its bank check.
        if (withdrawModel != null) {
            withdrawModel.cancel();
        }
    }
}
