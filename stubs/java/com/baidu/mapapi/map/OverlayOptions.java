// Stand-in for Baidu Map's OverlayOptions (com.baidu.mapapi, not served by the registry): the description of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
