/*
 * Maps a location_rect XML element through Simple XML: two corner points, a page and an order, all
 * as optional string attributes.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * 小题在答题卡上的区域: two corners and the page.
 */
@Root(name = "location_rect")
public class LocationRect implements Serializable {

    /**
     * Optional and kept as strings, so a missing attribute stays null and a reader must parse
     * numbers itself.
     */
    @Attribute(required = false)
    private String x1;
    @Attribute(required = false)
    private String y1;
    @Attribute(required = false)
    private String x2;
    @Attribute(required = false)
    private String y2;
    @Attribute(required = false)
    private String page;
    /** 区域在小题中的序号 */
    @Attribute(required = false)
    private String order;

    public String getX1() {
        return x1;
    }

    public void setX1(String x1) {
        this.x1 = x1;
    }

    public String getY1() {
        return y1;
    }

    public void setY1(String y1) {
        this.y1 = y1;
    }

    public String getX2() {
        return x2;
    }

    public void setX2(String x2) {
        this.x2 = x2;
    }

    public String getY2() {
        return y2;
    }

    public void setY2(String y2) {
        this.y2 = y2;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * order has a getter but no setter, so it is set only from the XML.
     */
    public String getOrder() {
        return order;
    }
}
