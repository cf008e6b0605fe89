/* Stand-in for DataEye's account: login() logs the account in for DCAgent's events. */
package com.dataeye;

public class DCAccount {

	public static void login() {
		DCAgent.record("account login");
	}
}
