package com.garrilix.common.bean.qcjb

/**
 * Users/bindPhone: the phone is bound; the reply carries nothing else.
 */
class BindMobileBean {

    /**
     * No fields: a successful reply is the whole result.
     */
    class Result
}
