// Stand-in for NetEase YiDun's UnifyUiConfig (com.netease.nis.quicklogin, not served by the registry): the look of the
// authorisation page; the stand-in shows no page, so it holds nothing.
package com.netease.nis.quicklogin.helper;

public class UnifyUiConfig {
}
