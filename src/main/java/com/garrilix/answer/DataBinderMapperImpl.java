package com.garrilix.answer;


import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogAnswerHomeSignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerQySignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerResultBindingImpl;
import com.garrilix.answer.databinding.DialogEnergyOverBindingImpl;
import com.garrilix.answer.databinding.DialogFillReceiverInfoBindingImpl;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.DialogRankBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogSetupBindingImpl;
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawAccountBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerLotteryBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerQyBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoDialogBindingImpl;
import com.garrilix.answer.databinding.LayoutAnswerHomeBackgroundBindingImpl;
import com.garrilix.answer.databinding.LayoutAnswerHomeTopBarBindingImpl;
import com.garrilix.answer.databinding.LayoutAnswerPassProgressBarBindingImpl;
import com.garrilix.answer.databinding.LayoutAnswerWalletTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and root tags to their generated binding classes, as the
 * data-binding compiler generates it for the module. The layout_answer_* entries are layouts
 * included by frament_answer_home and fragment_user_wallet; their bindings are made while the
 * including layout is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_DIALOGANSWERHOMESIGNIN = 1;

    private static final int LAYOUT_DIALOGANSWERQYSIGNIN = 2;

    private static final int LAYOUT_DIALOGANSWERRESULT = 3;

    private static final int LAYOUT_DIALOGENERGYOVER = 4;

    private static final int LAYOUT_DIALOGFILLRECEIVERINFO = 5;

    private static final int LAYOUT_DIALOGGAMETASK = 6;

    private static final int LAYOUT_DIALOGLIMITEDTIMEACTIVITY = 7;

    private static final int LAYOUT_DIALOGRANK = 8;

    private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 9;

    private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 10;

    private static final int LAYOUT_DIALOGSETUP = 11;

    private static final int LAYOUT_DIALOGTASKWITHDRAWSUCCESS = 12;

    private static final int LAYOUT_DIALOGWITHDRAWACCOUNT = 13;


    /**
     * Local id 14 is not used. Local ids only need to be distinct and above 0, because 0 is what
     * the lookup returns for an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTANSWERLOTTERY = 15;

    private static final int LAYOUT_FRAGMENTANSWERQY = 16;

    private static final int LAYOUT_FRAGMENTUSERWALLET = 17;

    private static final int LAYOUT_FRAMENTANSWERHOME = 18;

    private static final int LAYOUT_ITEMROLLINGINFO = 19;

    private static final int LAYOUT_ITEMROLLINGINFODIALOG = 20;

    private static final int LAYOUT_LAYOUTANSWERHOMEBACKGROUND = 21;

    private static final int LAYOUT_LAYOUTANSWERHOMETOPBAR = 22;

    private static final int LAYOUT_LAYOUTANSWERPASSPROGRESSBAR = 23;

    private static final int LAYOUT_LAYOUTANSWERWALLETTITLEBAR = 24;

    /**
     * 23 entries; the 24 is only the starting capacity.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // A layout missing from this table is never bound by this mapper: its id maps to 0 and
        // getDataBinder returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_home_sign_in, LAYOUT_DIALOGANSWERHOMESIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_qy_sign_in, LAYOUT_DIALOGANSWERQYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_result, LAYOUT_DIALOGANSWERRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_energy_over, LAYOUT_DIALOGENERGYOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fill_receiver_info, LAYOUT_DIALOGFILLRECEIVERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_activity, LAYOUT_DIALOGLIMITEDTIMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank, LAYOUT_DIALOGRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_withdraw_way, LAYOUT_DIALOGSELECTWITHDRAWWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_withdraw_success, LAYOUT_DIALOGTASKWITHDRAWSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_account, LAYOUT_DIALOGWITHDRAWACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_lottery, LAYOUT_FRAGMENTANSWERLOTTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info_dialog, LAYOUT_ITEMROLLINGINFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_home_background, LAYOUT_LAYOUTANSWERHOMEBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_home_top_bar, LAYOUT_LAYOUTANSWERHOMETOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_pass_progress_bar, LAYOUT_LAYOUTANSWERPASSPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_wallet_title_bar, LAYOUT_LAYOUTANSWERWALLETTITLEBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means not a layout of this module. The null return lets the merged mapper try the
        // other modules' mappers.
        if (localizedLayoutId > 0) {
            // A null tag means the view was not inflated as a data-binding layout root.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DIALOGANSWERHOMESIGNIN: {
                    // Each case accepts only the tag listed for the same layout in
                    // InnerLayoutIdLookup. Changing one without the other makes binding that
                    // layout throw.
                    if ("layout/dialog_answer_home_sign_in_0".equals(tag)) {
                        return new DialogAnswerHomeSignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_answer_home_sign_in is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGANSWERQYSIGNIN: {
                    if ("layout/dialog_answer_qy_sign_in_0".equals(tag)) {
                        return new DialogAnswerQySignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_answer_qy_sign_in is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGANSWERRESULT: {
                    if ("layout/dialog_answer_result_0".equals(tag)) {
                        return new DialogAnswerResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_answer_result is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGENERGYOVER: {
                    if ("layout/dialog_energy_over_0".equals(tag)) {
                        return new DialogEnergyOverBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_energy_over is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGFILLRECEIVERINFO: {
                    if ("layout/dialog_fill_receiver_info_0".equals(tag)) {
                        return new DialogFillReceiverInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fill_receiver_info is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGGAMETASK: {
                    if ("layout/dialog_game_task_0".equals(tag)) {
                        return new DialogGameTaskBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGLIMITEDTIMEACTIVITY: {
                    if ("layout/dialog_limited_time_activity_0".equals(tag)) {
                        return new DialogLimitedTimeActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGRANK: {
                    if ("layout/dialog_rank_0".equals(tag)) {
                        return new DialogRankBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSECURITYVERIFICATION: {
                    if ("layout/dialog_security_verification_0".equals(tag)) {
                        return new DialogSecurityVerificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSELECTWITHDRAWWAY: {
                    if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
                        return new DialogSelectWithdrawWayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSETUP: {
                    if ("layout/dialog_setup_0".equals(tag)) {
                        return new DialogSetupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGTASKWITHDRAWSUCCESS: {
                    if ("layout/dialog_task_withdraw_success_0".equals(tag)) {
                        return new DialogTaskWithdrawSuccessBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_task_withdraw_success is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGWITHDRAWACCOUNT: {
                    if ("layout/dialog_withdraw_account_0".equals(tag)) {
                        return new DialogWithdrawAccountBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_account is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTANSWERLOTTERY: {
                    if ("layout/fragment_answer_lottery_0".equals(tag)) {
                        return new FragmentAnswerLotteryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answer_lottery is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTANSWERQY: {
                    if ("layout/fragment_answer_qy_0".equals(tag)) {
                        return new FragmentAnswerQyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUSERWALLET: {
                    if ("layout/fragment_user_wallet_0".equals(tag)) {
                        return new FragmentUserWalletBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
                }
                case LAYOUT_FRAMENTANSWERHOME: {
                    if ("layout/frament_answer_home_0".equals(tag)) {
                        return new FramentAnswerHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMROLLINGINFO: {
                    if ("layout/item_rolling_info_0".equals(tag)) {
                        return new ItemRollingInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMROLLINGINFODIALOG: {
                    if ("layout/item_rolling_info_dialog_0".equals(tag)) {
                        return new ItemRollingInfoDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rolling_info_dialog is invalid. Received: " + tag);
                }
                // The layout_answer_* cases also serve these layouts when they are inflated or
                // bound alone, not only when included.
                case LAYOUT_LAYOUTANSWERHOMEBACKGROUND: {
                    if ("layout/layout_answer_home_background_0".equals(tag)) {
                        return new LayoutAnswerHomeBackgroundBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_answer_home_background is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTANSWERHOMETOPBAR: {
                    if ("layout/layout_answer_home_top_bar_0".equals(tag)) {
                        return new LayoutAnswerHomeTopBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_answer_home_top_bar is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTANSWERPASSPROGRESSBAR: {
                    if ("layout/layout_answer_pass_progress_bar_0".equals(tag)) {
                        return new LayoutAnswerPassProgressBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_answer_pass_progress_bar is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTANSWERWALLETTITLEBAR: {
                    if ("layout/layout_answer_wallet_title_bar_0".equals(tag)) {
                        return new LayoutAnswerWalletTitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_answer_wallet_title_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP. A known id always returns
        // a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of this module's layouts has a <merge> root, so there is never more than one root view.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Always null, even for a known layout with a tagged first view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null for any id not listed, e.g. 1 or 3.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters' mapper is this module's only dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * 22 entries, one per constant in BR. A new BR variable needs its name added here with the
         * same id.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            sKeys.put(0, "_all");
            sKeys.put(2, "click");
            sKeys.put(8, "item");
            sKeys.put(11, "type");
            sKeys.put(14, "withdrawWay");
            sKeys.put(15, "answerType");
            sKeys.put(16, "apiResponse");
            sKeys.put(17, "clickHandler");
            sKeys.put(20, "count");
            sKeys.put(21, "fragment");
            sKeys.put(22, "handler");
            sKeys.put(23, "homeResult");
            sKeys.put(24, "inClick");
            sKeys.put(25, "info");
            sKeys.put(26, "musicOn");
            sKeys.put(27, "proxy");
            sKeys.put(28, "rankClick");
            sKeys.put(29, "response");
            sKeys.put(30, "result");
            sKeys.put(31, "retryable");
            sKeys.put(32, "userRank");
            sKeys.put(33, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            // Keys are the root tags that getDataBinder checks; values are the global layout ids.
            // Each key must equal the tag string in that layout's case.
            sKeys.put("layout/dialog_answer_home_sign_in_0", R.layout.dialog_answer_home_sign_in);
            sKeys.put("layout/dialog_answer_qy_sign_in_0", R.layout.dialog_answer_qy_sign_in);
            sKeys.put("layout/dialog_answer_result_0", R.layout.dialog_answer_result);
            sKeys.put("layout/dialog_energy_over_0", R.layout.dialog_energy_over);
            sKeys.put("layout/dialog_fill_receiver_info_0", R.layout.dialog_fill_receiver_info);
            sKeys.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
            sKeys.put("layout/dialog_limited_time_activity_0", R.layout.dialog_limited_time_activity);
            sKeys.put("layout/dialog_rank_0", R.layout.dialog_rank);
            sKeys.put("layout/dialog_security_verification_0", R.layout.dialog_security_verification);
            sKeys.put("layout/dialog_select_withdraw_way_0", R.layout.dialog_select_withdraw_way);
            sKeys.put("layout/dialog_setup_0", R.layout.dialog_setup);
            sKeys.put("layout/dialog_task_withdraw_success_0", R.layout.dialog_task_withdraw_success);
            sKeys.put("layout/dialog_withdraw_account_0", R.layout.dialog_withdraw_account);
            sKeys.put("layout/fragment_answer_lottery_0", R.layout.fragment_answer_lottery);
            sKeys.put("layout/fragment_answer_qy_0", R.layout.fragment_answer_qy);
            sKeys.put("layout/fragment_user_wallet_0", R.layout.fragment_user_wallet);
            sKeys.put("layout/frament_answer_home_0", R.layout.frament_answer_home);
            sKeys.put("layout/item_rolling_info_0", R.layout.item_rolling_info);
            sKeys.put("layout/item_rolling_info_dialog_0", R.layout.item_rolling_info_dialog);
            sKeys.put("layout/layout_answer_home_background_0", R.layout.layout_answer_home_background);
            sKeys.put("layout/layout_answer_home_top_bar_0", R.layout.layout_answer_home_top_bar);
            sKeys.put("layout/layout_answer_pass_progress_bar_0", R.layout.layout_answer_pass_progress_bar);
            sKeys.put("layout/layout_answer_wallet_title_bar_0", R.layout.layout_answer_wallet_title_bar);
        }
    }
}
