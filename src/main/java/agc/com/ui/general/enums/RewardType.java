/*
 * Marks rewards as active or past.
 */
package agc.com.ui.general.enums;

public enum RewardType {
    ACTIVE_REWARD,
    PAST_REWARD
}
