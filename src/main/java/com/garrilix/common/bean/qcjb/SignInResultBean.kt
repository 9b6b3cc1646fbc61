package com.garrilix.common.bean.qcjb

/**
 * chuangguan/signed and Sign/cycgqd: what signing in gave (money on the home page, energy on the
 * idiom page).
 */
class SignInResultBean {

    /**
     * Text in both cases, whether money or an energy count.
     */
    data class Result(
        var gold: String? = "0"
    )
}
