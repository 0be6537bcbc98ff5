// Stand-in for the Meiqia customer-service SDK (com.meiqia.core.bean.MQAgent): a service agent. No agent can be
// reached from here, so none is ever assigned to a chat.
package com.meiqia.core.bean;

public class MQAgent {
}
