/*
 * Binding variable ids that match the _all, click, parent and vm entries of DataBinderMapperImpl's
 * name table.
 */
package com.garrilix.lqcd;

/**
 * 数据绑定变量 ID 常量
 */
public class BrConstants {

    public static final int BR_PARENT = 9;
    public static final int BR_CLICK = 2;
    public static final int BR_ALL = 0;
    public static final int BR_VM = 13;
}
