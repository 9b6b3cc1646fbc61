/*
 * A plain enum with no fields or methods, so each constant is told apart only by its name and
 * ordinal. Inserting or reordering entries shifts the ordinals of every later constant.
 */
package com.garrilix.walk.consdef

enum class ModelRequestType {
    NEW_HEADER_TASK_MODEL_DATA,
    NEW_HOME_STEP_MODEL_DATA,
    NEW_HOME_STEP_MODEL_TIME,
    NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW,
    NEW_NET_FLOW_MODEL_EXCHANGE_GOLD,
    NEW_NET_FLOW_MODEL_SIGN,
    NEW_NET_FLOW_MODEL_FLOW_REWARD,
    NEW_RANDOM_TX_MODEL,
    /**
     * 提现模型
     */
    NEW_WITHDRAW_MONEY_MODEL,
    /**
     * 易盾模型
     */
    NEW_YI_DUN_VERIFY_MODEL,
    /**
     * 易盾验证失败模型
     */
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    NEW_USER_AUTH_MODEL,

    /**
     * 提现状态
     */
    NEW_TI_XIAN_MODEL,

    /**
     * 提现状态
     */
    NEW_MONEY_TI_XIAN_MODEL,

    /**
     * 签到提醒补贴
     */
    SIGN_REMIND_SUBSIDY_MODEL,

    /**
     * New constants appended after this one leave existing ordinals unchanged.
     */
    BAI_YUAN_HUO_DONG_MODEL

}
