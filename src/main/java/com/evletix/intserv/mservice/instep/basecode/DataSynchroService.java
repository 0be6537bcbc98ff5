package com.evletix.intserv.mservice.instep.basecode;

/**
 * 描述：数据手工同步处理类
 */
public class DataSynchroService {

}
