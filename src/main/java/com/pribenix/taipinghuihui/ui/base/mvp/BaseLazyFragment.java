package com.pribenix.taipinghuihui.ui.base.mvp;

/**
 * 懒加载Fragment
 */
public class BaseLazyFragment {
}
