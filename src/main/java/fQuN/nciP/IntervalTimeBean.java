/*
 * A plain holder for one stored row, with both times in milliseconds as compared against
 * System.currentTimeMillis.
 */
package fQuN.nciP;

/**
 * The stored show interval. A showTime of -1 means that no row is stored.
 */
public class IntervalTimeBean {
	public long showTime = -1;
	public long intervalTime;
}
