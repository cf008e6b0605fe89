/*
 * Sends each lifecycle call and custom event to three analytics agents at once, so callers make
 * one call per event. init sets the app key and the CCPLAY channel, fetches online config with
 * debug mode on, and then starts SdkBootstrap.
 */
package jImO.mFfO;

import android.app.Activity;
import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import yYRoUE.jKbI.wzhF.SdkBootstrap;

public class Analytics
{
	public static void init(Context mContext)
	{
		AnalyticsConfig.setAppkey(mContext, "YOUR_ANALYTICS_APP_KEY");
		AnalyticsConfig.setChannel("CCPLAY");
		OnlineConfigAgent.getInstance().updateOnlineConfig(mContext);
		OnlineConfigAgent.getInstance().setDebugMode(true);

		SdkBootstrap.Init(mContext);
	}

	public static void onEvent(Activity mActivity, String eventName)
	{
		// DCAccount.login() runs before every event, with no account argument.
		DCAccount.login();
		DCAgent.onEvent(eventName);
		TCAgent.onEvent(mActivity, eventName);
		MobclickAgent.onEvent(mActivity, eventName);
	}

	/**
	 * This variant takes a Context rather than an Activity and passes the label to all three
	 * agents.
	 */
	public static void onEvent(Context mContext, String eventName, String label)
	{
		DCAccount.login();
		DCAgent.onEvent(eventName, label);
		TCAgent.onEvent(mContext, eventName, label);
		MobclickAgent.onEvent(mContext, eventName, label);
	}

	/**
	 * onPause and onResume forward the same activity to every agent, so callers should pair them
	 * per activity.
	 */
	public static void onPause(Activity mActivity)
	{
		DCAgent.onPause(mActivity);
		TCAgent.onPause(mActivity);
		MobclickAgent.onPause(mActivity);
	}

	public static void onResume(Activity mActivity)
	{
		DCAgent.onResume(mActivity);
		TCAgent.onResume(mActivity);
		MobclickAgent.onResume(mActivity);
	}
}
