/*
 * Buffers mobile access records in a shared static list and, once the list holds COUNT entries,
 * hands the whole batch to a background thread for a database insert, so requests never wait on
 * the write.
 */
package com.evletix.intserv.mservice.accesslog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 移动服务接口 访问记录Dao层对象
 */
public class Access_LogDao {

	public static List<Access_Log> recordlist = new ArrayList<>();
	public static Log log = LogFactory.getLog(Access_LogDao.class);
	/**
	 * Flush threshold: with 50, the 50th buffered record triggers the batch insert.
	 */
	public static long COUNT = 50L;// 到达50条后输出一次
	
	//添加的访问信息
	public static synchronized void  addvalue(String username,String urlpath){
		Access_Log access_Log = new Access_Log();
		access_Log.setUsername(username);
		access_Log.setUrlpath(urlpath);
	    access_Log.setDates(new Timestamp(new Date().getTime()));
	    log.info("mobile addvalue==userName:"+username+" path:"+urlpath);
		// The record is added before the size check, so the triggering record is part of the batch
		// it triggers.
		recordlist.add(access_Log);
		
	    //插入数据到表中
		if(isTime2DataBase()){
		   insertData();	
	    }
	}
	
	// 将数据插入到数据库
	public static void insertData() {
		List templist = new ArrayList();
		templist = recordlist;
		log.info("mobile insertData:"+templist.size());
		// A fresh list replaces the old one instead of clearing it, so the thread keeps sole use
		// of the batch while new records go into the new list.
		recordlist = new ArrayList<>();
		new Access_logThread(templist).start();
	}

	public static boolean isTime2DataBase() {
		log.info("mobile isTime2DataBase:"+recordlist.size());
		if (recordlist.size() >= COUNT ) {
			return true;
		} else
			return false;
	}
}
