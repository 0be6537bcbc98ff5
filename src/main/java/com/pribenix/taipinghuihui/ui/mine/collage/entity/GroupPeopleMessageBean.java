package com.pribenix.taipinghuihui.ui.mine.collage.entity;

/**
 * A message of a group-buy member.
 */
public class GroupPeopleMessageBean {
}
