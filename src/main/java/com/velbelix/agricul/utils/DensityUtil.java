/*
 * Converts between dp and px using the current activity's display density; a NullPointerException
 * anywhere in that lookup makes either method return 1.
 */
package com.velbelix.agricul.utils;

import com.velbelix.agricul.base.AppHolder;

public class DensityUtil extends AppHolder {

	/**
	 * dp转为px
	 * @return px
	 */
	public static int dp2px(double dp) {
		try {
			float scale = getActivity().getResources().getDisplayMetrics().density;
			// Adding 0.5 before the cast rounds to the nearest int: 3 dp at density 1.5 gives 4.5
			// + 0.5 = 5.0, which becomes 5.
			return (int) (dp * scale + 0.5);
		} catch (NullPointerException e) {
			return 1;
		}
	}

	/**
	 * px转为dp
	 * @return dp
	 */
	public static int px2dp(double px) {
		try {
			float scale = getActivity().getResources().getDisplayMetrics().density;
			return (int) (px / scale + 0.5);
		} catch (NullPointerException e) {
			return 1;
		}
	}

}
