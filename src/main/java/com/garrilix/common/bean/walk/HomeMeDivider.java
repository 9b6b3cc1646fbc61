package com.garrilix.common.bean.walk;

/**
 * A divider between groups of rows; it carries no data.
 */
public class HomeMeDivider {
}
