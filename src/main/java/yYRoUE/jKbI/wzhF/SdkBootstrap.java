/*
 * Calls each agent's init with the given context, TalkingData first and then DataEye.
 */
package yYRoUE.jKbI.wzhF;

import android.content.Context;

import com.dataeye.DCAgent;
import com.tendcloud.tenddata.TCAgent;

/**
 * Starts the analytics agents that Analytics.init does not configure itself.
 */
public class SdkBootstrap {

	public static void Init(Context context) {
		TCAgent.init(context);
		DCAgent.init(context);
	}
}
