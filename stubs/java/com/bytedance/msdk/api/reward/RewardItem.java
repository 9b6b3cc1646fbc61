// Stand-in for GroMore's RewardItem (com.bytedance.msdk, not served by the registry): the reward handed to onRewardVerify.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
