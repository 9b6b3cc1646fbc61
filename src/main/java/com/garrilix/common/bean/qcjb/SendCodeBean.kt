package com.garrilix.common.bean.qcjb

/**
 * Yidun/sendCode: the SMS code was sent; the reply carries nothing else.
 */
class SendCodeBean {

    /**
     * No fields: a successful reply is the whole result.
     */
    class Result
}
