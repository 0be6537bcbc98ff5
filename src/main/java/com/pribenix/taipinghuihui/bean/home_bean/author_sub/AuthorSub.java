/*
 * Wraps one consumer record under the key consumer and exposes it through a getter and setter;
 * ConsumerBean carries the consumer's identity, profile and relation flags. Every field is public,
 * so the accessors and direct field access reach the same values interchangeably.
 */
package com.pribenix.taipinghuihui.bean.home_bean.author_sub;

public class AuthorSub {

    public ConsumerBean consumer;

    /**
     * Returns null until setConsumer runs or the field is written directly.
     */
    public ConsumerBean getConsumer() {
        return consumer;
    }

    public void setConsumer(ConsumerBean consumer) {
        this.consumer = consumer;
    }

    /**
     * is_subscribe and is_friend are ints, not booleans; signature and shopSid have no accessors
     * and are reached only as public fields.
     */
    public static class ConsumerBean {

        public String nick_name;
        public int is_subscribe;
        public String avatar;
        public int invitation_id;
        public String openid;
        public int consumer_id;
        public String typename;
        public int is_friend;
        public String signature;

        public String shopSid;

        public String getAvatar() {
            return avatar;
        }

        public int getConsumer_id() {
            return consumer_id;
        }

        public int getInvitation_id() {
            return invitation_id;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOpenid() {
            return openid;
        }

        public String getTypename() {
            return typename;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setConsumer_id(int consumer_id) {
            this.consumer_id = consumer_id;
        }

        public void setInvitation_id(int invitation_id) {
            this.invitation_id = invitation_id;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
