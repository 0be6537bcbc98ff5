/*
 * Each construction schedules another FileSizeTimerTask on one shared daemon timer, with the first
 * run immediate and the next ones every configured number of minutes.
 */
package com.evletix.intserv.mservice.instep.version.job;

import com.evletix.intserv.basic.runtime.Property;

import java.util.Timer;

/**
 * 启动文件大小更新任务：立即执行一次，之后按 is_sys.properties 的 FILE_SIZE_JOB_MINUTES（默认60）分钟执行.
 */
public class TimerManager {

	public static Timer timer = new Timer("FileSizeTimerTask", true);

	public TimerManager() {
		long minutes = 60;
		String value = Property.getProperty(0, "FILE_SIZE_JOB_MINUTES");
		if (value != null && value.trim().matches("\\d+")) {
			minutes = Long.parseLong(value.trim());
		}
		// Example: "15" gives 900,000 ms between runs, and a setting that is not all digits keeps
		// 60.
		timer.schedule(new FileSizeTimerTask(), 0, minutes * 60 * 1000L);
	}
}
