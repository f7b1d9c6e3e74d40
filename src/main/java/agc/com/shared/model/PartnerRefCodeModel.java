/*
 * Stores a partner referral code with the epoch-millisecond time it was added, and checks whether
 * it is still inside an expiry window measured in days.
 */
package agc.com.shared.model;

import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.utils.StringUtils;

import java.util.Calendar;

public class PartnerRefCodeModel {

	public String refCode;
	public long addedTimeInMillis;

	public boolean isValidRefCode() {
		if (StringUtils.isEmpty(refCode)) {
			return false;
		}
		long cacheValidInDays = GoSellCacheHelper.getGoSellCache().isCachedOnSP("PARTNER_COOKIE_EXPIRY_TIME") ? GoSellCacheHelper.getGoSellCache().getLong("PARTNER_COOKIE_EXPIRY_TIME") : 30l;

		// An empty code is never valid. The window is read from the PARTNER_COOKIE_EXPIRY_TIME
		// cache entry if present, else 30 days, which is 2,592,000 seconds.
		return (Calendar.getInstance().getTimeInMillis()/1000 - addedTimeInMillis/1000 <= cacheValidInDays * 24 * 60 * 60);
	}

}
