package com.garrilix.common.bean.qcjb

/**
 * AliPay/authStr: the signed string the Alipay SDK needs to start authorisation.
 */
class AlipayAuthBean {

    /**
     * Nullable: check auth_str before handing it to the SDK; the "" default covers only a missing
     * field.
     */
    data class Result(
        var auth_str: String? = ""
    )
}
