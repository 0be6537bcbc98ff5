/*
 * Declares remote message and group operations that callers invoke through this contract alone.
 * Every method takes the caller's ip, cookie and userId first and returns a ResultBO, so request
 * context travels with each call instead of being kept as state. The operations fall into a few
 * kinds. Message groups are saved or updated from a MsgGroupBO and deleted by groupId. Sent
 * messages are saved or edited from a MsgSendBO and loaded by id. The remaining calls are lookups
 * keyed by deptnum, holelayCode, systemClassify or roomCode, and queries that take a raw Map of
 * criteria.
 */
package com.evletix.intserv.message.service;

import com.evletix.intserv.message.bmodel.MsgGroupBO;
import com.evletix.intserv.message.bmodel.MsgSendBO;
import com.evletix.mobile.basic.ResultBO;

import java.util.Map;

/**
 * Queries pass their criteria as an untyped Map and results come back as a ResultBO, so the keys
 * each method reads and the payload inside the result are set by whatever implements this, not by
 * these signatures; callers must match them. Pairs such as saveOrupdateMessageGroupInfo and
 * saveOrupdateGroupInfo, or deleteMessageGroupInfo and deleteGroupInfo, have identical parameter
 * lists, so calling the wrong one still compiles. removeMessageInfo is the only group call that
 * takes a groupName along with the groupId.
 */
public interface IRemoteMessageSendService {
	
		/**
		 * 加载组名称（消息群）
		 */
		public ResultBO querysingleGroupInfo(String ip,String cookie,String userId,Map params);
		
		/**
		 * 消息群成员信息（消息群）
		 */
		public ResultBO queryMsgPerson(String ip,String cookie,String userId,Map params);
		
		/**
		 * 群组类型（消息群）
		 */
		public ResultBO getDeptname(String ip,String cookie,String userId,Map params);

		/**
		 * 获取当前用户登录信息(消息)
		 */
		public ResultBO queryCurUserinfo(String ip,String cookie,String userId);
		
		/**
		 * 消息群添加
		 */
		public ResultBO saveOrupdateMessageGroupInfo(String ip,String cookie,String userId,
				MsgGroupBO msgGroupBO);
		
		/**
		 * 删除消息群组
		 */
		public ResultBO deleteMessageGroupInfo(String ip,String cookie,String userId,String groupId);
		/**
		 * 强制删除消息群组成员
		 */
		public ResultBO removeMessageInfo(String ip,String cookie,String userId,
				String groupId,String groupName);
		/**
		 * 移动端添加群组(弹出页完成)
		 */
		public ResultBO queryGroupInfo(String ip,String cookie,String userId,Map params);
		
		/**
		 * 查询相关群信息(消息群)
		 */
		public ResultBO checkGroupName(String ip,String cookie,String userId,Map params);
			
		
		/**
		 * 添加群组(消息群)
		 */
		public ResultBO saveOrupdateGroupInfo(String ip,String cookie,String userId,
				MsgGroupBO msgGroupBO);
		
		/**
		 * 删除群组(消息群)
		 */
		public ResultBO deleteGroupInfo(String ip,String cookie,String userId,
				String groupId);
		
		/**
		 * 查询我的消息（点击未选中的我的消息）
		 */
		public ResultBO queryMessageList(String ip,String cookie,String userId,Map params);
		
		/**
		 * 获取节点数量(消息)
		 */
		public ResultBO getMessageSendListCounts(String ip,String cookie,String userId,Map params);
			
		/**
		 * 进行修改消息的数据加载
		 */
		public ResultBO getMessageSenddetail(String ip,String cookie,String userId,String id);
	
		
		/**
		 * 查询详细信息(消息)
		 */
		public ResultBO queryMessageDetail(String ip,String cookie,String userId,String id);
			
		
		/**
		 * 查询楼栋(消息)
		 */
		public ResultBO queryHoleLay(String ip,String cookie,String userId,String deptnum);
			
				
		/**
		 * 查询混合编码(消息)
		 */
		public ResultBO queryRoomCode(String ip,String cookie,String userId,String deptnum);
		
		
		
		/**
		 * 查询房间级别消息码(消息)
		 */
		public ResultBO queryRoomCodeType(String ip,String cookie,String userId,String holelayCode);
		
		
		
		/**
		 * 查询房间消息类型对应键值对的信息(消息)
		 */
		public ResultBO queryRoomDegreeCodeType(String ip,String cookie,String userId,String deptnum,String systemClassify,String roomCode);
		
		
		/**
		 * 遍历培训类型属性值(消息)
		 */
		public ResultBO queryTrainType(String ip,String cookie,String userId, Map params);
			
			

		/**
		 * 查询单位级别消息码(消息)
		 */
		public ResultBO queryDeptCodeType(String ip,String cookie,String userId,String deptnum);
		
		
		

		/**
		 * 查询单位消息类型对应键值对的信息(消息)
		 */
		public ResultBO queryDegreeCodeType(String ip,String cookie,String userId,String deptnum);
		
		
		/**
		 * 查询当前外勤登录人员(外勤)
		 */
		public ResultBO queryCurWaiQingInfo(String ip,String cookie,String userId, Map params);
		
		
		/**
		 * 查询当前内勤登录人员(内勤)
		 */
		public ResultBO queryCurNeiQingInfo(String ip,String cookie,String userId, Map params);
		
		
		/**
		 * 获取类别消息(类别)(消息)
		 */
		public ResultBO queryCategroyMsgtype(String ip,String cookie,String userId,Map params);
			

		/**
		 * 查询类别消息(消息)
		 */
		public ResultBO queryCategroyInfo(String ip,String cookie,String userId, Map params);
		
		
		/**
		 * 获取类别消息(房间)(消息)
		 */
		public ResultBO queryClassInfo(String ip,String cookie,String userId,Map params);
		

		/**
		 * 查询当前登录会议信息(内勤)
		 */
		public ResultBO queryCurMeetInfo(String ip,String cookie,String userId,Map params);
		
		
		/**
		 * 查询当前外勤会议信息(外勤m)
		 */
		public ResultBO queryCurClassInfo(String ip,String cookie,String userId,Map params);
		
		
		
		/**
		 * 查询当前登录会议信息
		 */
		public ResultBO queryMeetInfo(String ip,String cookie,String userId,Map params);
		
		
		/**
		 * 新增修改消息
		 */
		public ResultBO saveMessageList(String ip,String cookie,String userId,MsgSendBO msgSendBO);
			
		
		/**
		 * 修改消息
		 */
		public ResultBO editMessageList(String ip,String cookie,String userId,MsgSendBO msgSendBO);
		
		
		
		/**
		 * 查询当前登录会议信息(内勤)
		 */
		public ResultBO queryNeiQingInfo(String ip,String cookie,String userId,Map params);
		
			

		/**
		 * 查询当前外勤登录会议信息(外勤m)
		 */
		public ResultBO queryWaiQingInfo(String ip,String cookie,String userId,Map params);
			
}
